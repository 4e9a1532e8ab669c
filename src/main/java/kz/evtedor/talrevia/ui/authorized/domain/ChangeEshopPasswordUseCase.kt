/*
 * Changes the eshop password by packing three strings into a ChangePasswordRequestDTO and
 * returning the repository's ResultApi to the suspending caller as is.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.data.repository.EshopRepository
import kz.evtedor.talrevia.ui.unauthorized.data.models.ChangePasswordRequestDTO

class ChangeEshopPasswordUseCase(
    private val repos: EshopRepository
) : CoreUseCase<Triple<String, String, String>, ResultApi<MessageApiModel>> {
    /**
     * The DTO is filled by position, so first, second and third must already be in the DTO
     * constructor's parameter order.
     */
    override suspend fun execute(params: Triple<String, String, String>): ResultApi<MessageApiModel> =
        repos.changeEshopPassword(
            ChangePasswordRequestDTO(
                params.first,
                params.second,
                params.third
            )
        )
}
