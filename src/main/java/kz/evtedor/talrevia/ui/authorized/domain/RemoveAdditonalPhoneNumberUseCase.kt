/*
 * Sends a request to remove the user's additional phone number, built from the phone number in
 * UserDataRepository. The inherited launch helper starts the request, and the server's message
 * goes to the caller's callback.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.domein.CoreNonParamLaunchUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.RemoveAdditionalPhoneNumberRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.ProfileRepository
import kz.evtedor.talrevia.ui.authorized.data.repository.UserDataRepository

class RemoveAdditonalPhoneNumberUseCase(
    private val repository: ProfileRepository,
    private val userDataRepository: UserDataRepository,
) : CoreNonParamLaunchUseCase<MessageApiModel>() {

    override fun execute(result: (MessageApiModel) -> Unit) {
        val msisdn = userDataRepository.phoneNumber
        // The result callback runs only when the success body is non-null, so a null body produces
        // no callback at all.
        launch(
            request = { repository.removeAdditionalPhoneNumber(RemoveAdditionalPhoneNumberRequestDTO(msisdn)) },
            onSuccess = { it?.let(result) }
        )
    }
}
