/*
 * Passes a password change to the repository: the triple's three strings become, first to third,
 * the arguments of ChangePasswordRequestDTO, and the repository's ResultApi, whose payload may be
 * null, is returned unchanged.
 */
package kz.evtedor.talrevia.ui.unauthorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.unauthorized.data.models.ChangePasswordRequestDTO
import kz.evtedor.talrevia.ui.unauthorized.data.repository.AuthRepository

class ChangePasswordUseCase(private val repos: AuthRepository): CoreUseCase<Triple<String,String,String>, ResultApi<MessageApiModel?>> {
    override suspend fun execute(param: Triple<String,String,String>): ResultApi<MessageApiModel?> {
        return repos.makeChangePassword(ChangePasswordRequestDTO(param.first,param.second,param.third))
    }
}
