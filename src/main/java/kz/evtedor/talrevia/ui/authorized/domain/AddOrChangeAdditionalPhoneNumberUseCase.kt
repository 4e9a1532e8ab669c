/*
 * Adds or changes the additional number used for notifications. The use case pairs the signed-in
 * user's stored number with the number it is given, then sends the request through
 * CoreLaunchUseCase.launch instead of returning a result.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.domein.CoreLaunchUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.AdditionalPhoneNumberRequestDTO
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.data.repository.ProfileRepository
import kz.evtedor.talrevia.ui.authorized.data.repository.UserDataRepository

class AddOrChangeAdditionalPhoneNumberUseCase(
    private val repository: ProfileRepository,
    private val userDataRepository: UserDataRepository
) : CoreLaunchUseCase<String, MessageApiModel>() {

    override fun execute(param: String, result: (MessageApiModel) -> Unit) {
        // The stored number is read synchronously before launch and becomes attachedMsisdn, while
        // the parameter becomes notificationMsisdn.
        val msisdn = userDataRepository.getPhoneNumber()
        // The result callback runs only from onSuccess and only when the value is non-null, so a
        // null body never reaches the caller.
        launch(
            request = {
                repository.addAdditionalPhoneNumber(
                    AdditionalPhoneNumberRequestDTO(
                        attachedMsisdn = msisdn,
                        notificationMsisdn = param
                    )
                )
            },
            onSuccess = { it?.let(result) }
        )
    }
}
