/*
 * Stores the given PIN code in the shared user data holder's access PIN field, unchanged.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import kz.evtedor.talrevia.utils.auth.AuthorizedUserDataHolder

class SetAccessPinCodeUseCase(
    private val authorizedUserDataHolder: AuthorizedUserDataHolder
) {
    fun execute(pinCode: String) {
        authorizedUserDataHolder.accessPinCode = pinCode
    }
}
