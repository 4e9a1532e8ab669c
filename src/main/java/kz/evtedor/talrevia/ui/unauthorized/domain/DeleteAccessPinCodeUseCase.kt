/*
 * Removes the access PIN code through AuthorizedUserDataHolder and returns whatever that delete
 * call returns.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import kz.evtedor.talrevia.utils.auth.AuthorizedUserDataHolder

class DeleteAccessPinCodeUseCase(private val authorizedUserDataHolder: AuthorizedUserDataHolder) {
    fun execute() = authorizedUserDataHolder.deleteAccessPinCode()
}
