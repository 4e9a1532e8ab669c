/*
 * Wraps a request to change the notification email: the pair's two strings go, first then second,
 * into ChangeEmailRequestDTO, and the repository's ResultApi is returned unchanged.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.unauthorized.data.models.ChangeEmailDTO
import kz.evtedor.talrevia.ui.unauthorized.data.models.ChangeEmailRequestDTO
import kz.evtedor.talrevia.ui.unauthorized.data.repository.AuthRepository

class ChangeNotificationEmailUseCase (private val repos: AuthRepository): CoreUseCase<Pair<String,String>, ResultApi<ChangeEmailDTO>> {
    override suspend fun execute(param: Pair<String,String>): ResultApi<ChangeEmailDTO> {
        return repos.makeChangeNotificationEmail(ChangeEmailRequestDTO(param.first,param.second))
    }
}
