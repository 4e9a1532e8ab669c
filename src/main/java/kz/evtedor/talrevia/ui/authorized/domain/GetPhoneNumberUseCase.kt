/*
 * Reads the stored phone number from UserDataRepository synchronously, with no network request or
 * callback.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import kz.evtedor.talrevia.ui.authorized.data.repository.UserDataRepository

class GetPhoneNumberUseCase(
    private val userDataRepository: UserDataRepository
) {
    fun execute(): String {
        return userDataRepository.phoneNumber
    }
}
