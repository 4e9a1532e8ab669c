/*
 * Stores a phone number in two places: the shared in-memory UserData object and the user data
 * repository.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import kz.evtedor.talrevia.ui.authorized.data.repository.UserDataRepository
import kz.zalvafen.core.domain.UserData

class SetPhoneNumberUseCase(
    private val userDataRepository: UserDataRepository,
    private val userData: UserData
) {
    fun execute(phoneNumber: String){
        userData.phoneNumber = phoneNumber
        userDataRepository.setPhoneNumber(phoneNumber)
    }
}
