/*
 * Reads the access PIN code from AuthorizedUserDataHolder. A null value is passed straight on to
 * the caller.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import kz.evtedor.talrevia.utils.auth.AuthorizedUserDataHolder

class GetAccessPinCodeUseCase(private val authorizedUserDataHolder: AuthorizedUserDataHolder) {
    fun execute(): String? = authorizedUserDataHolder.accessPinCode
}
