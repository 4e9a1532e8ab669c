/*
 * Sends an invitation through SharingRepository, building a sharing request from two caller
 * strings. It suspends until the repository returns, then hands back its ResultApi unchanged.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.sharing.SharingRequestDto
import kz.evtedor.talrevia.ui.authorized.data.repository.SharingRepository

class SendInvitationUseCase(
    private val sharingRepository: SharingRepository
) : CoreUseCase<Pair<String, String>, ResultApi<MessageApiModel>> {

    override suspend fun execute(param: Pair<String, String>): ResultApi<MessageApiModel> {
        // The DTO's first argument is always null here, and the Pair's values fill the second and
        // third positions.
        val dto = SharingRequestDto(
            null,
            param.first,
            param.second
        )
        return sharingRepository.sendInvitationToRecipient(dto)
    }

}
