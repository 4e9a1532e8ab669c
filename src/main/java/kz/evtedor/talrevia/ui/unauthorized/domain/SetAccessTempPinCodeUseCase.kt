/*
 * Stores the given PIN code in the holder's temporary access PIN field, leaving the access PIN
 * untouched.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import kz.evtedor.talrevia.utils.auth.AuthorizedUserDataHolder

class SetAccessTempPinCodeUseCase(
    private val authorizedUserDataHolder: AuthorizedUserDataHolder
) {
    fun execute(pinCode: String) {
        authorizedUserDataHolder.accessTempPinCode = pinCode
    }
}
