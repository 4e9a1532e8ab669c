/*
 * Asks the profile repository to remove the notification email, using the same request type as
 * additional-phone removal, filled with the stored phone number. The request runs through the
 * inherited launch helper, and only a non-null success body reaches the callback.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.domein.CoreNonParamLaunchUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.RemoveAdditionalPhoneNumberRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.repository.ProfileRepository
import kz.evtedor.talrevia.ui.authorized.data.repository.UserDataRepository

class RemoveNotificationEmailUseCase(
    private val repository: ProfileRepository,
    private val userDataRepository: UserDataRepository,
) : CoreNonParamLaunchUseCase<MessageApiModel>() {

    override fun execute(result: (MessageApiModel) -> Unit) {
        // The number is read once per execute call, and the request lambda uses this captured
        // value.
        val msisdn = userDataRepository.phoneNumber
        // The email removal request is keyed by the user's phone number
        launch(
            request = { repository.removeNotificationEmail(RemoveAdditionalPhoneNumberRequestDTO(msisdn)) },
            onSuccess = { it?.let(result) }
        )
    }
}
