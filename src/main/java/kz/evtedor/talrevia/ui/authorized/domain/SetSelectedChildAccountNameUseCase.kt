/*
 * Passes a child account name straight to the user data repository, with no checks and no
 * in-memory copy.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import kz.evtedor.talrevia.ui.authorized.data.repository.UserDataRepository

class SetSelectedChildAccountNameUseCase(
    private val userDataRepository: UserDataRepository
) {
    fun execute(accountName: String) {
        userDataRepository.setSelectedChildAccountName(accountName)
    }
}
