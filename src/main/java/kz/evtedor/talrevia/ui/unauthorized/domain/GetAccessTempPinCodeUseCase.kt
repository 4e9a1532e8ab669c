/*
 * Reads the temporary access PIN code from AuthorizedUserDataHolder, typed here as a non-null
 * String.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import kz.evtedor.talrevia.utils.auth.AuthorizedUserDataHolder

class GetAccessTempPinCodeUseCase(private val authorizedUserDataHolder: AuthorizedUserDataHolder) {
    fun execute(): String = authorizedUserDataHolder.accessTempPinCode
}
