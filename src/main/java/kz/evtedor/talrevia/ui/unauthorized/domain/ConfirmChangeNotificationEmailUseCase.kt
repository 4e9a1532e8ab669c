/*
 * Builds the request to confirm a notification email change from two sources. The phone number
 * comes from UserDataRepository, while the pair supplies the password first and the new email
 * second.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.data.repository.UserDataRepository
import kz.evtedor.talrevia.ui.unauthorized.data.models.ConfirmChangeEmailRequestDTO
import kz.evtedor.talrevia.ui.unauthorized.data.repository.AuthRepository

class ConfirmChangeNotificationEmailUseCase (
    private val userDataRepository: UserDataRepository,
    private val repos: AuthRepository
): CoreUseCase<Pair<String,String>, ResultApi<MessageApiModel?>> {
    override suspend fun execute(param: Pair<String,String>): ResultApi<MessageApiModel?>{
        return repos.makeConfirmChangeNotificationEmail(
            ConfirmChangeEmailRequestDTO(
                phone     = userDataRepository.getPhoneNumber(),
                password  = param.first,
                newEmail  = param.second
            ))
    }
}
