/*
 * Rejects a sharing invitation by building a SharingRequestDto from a pair of numbers and
 * returning the repository's ResultApi unchanged.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.sharing.SharingRequestDto
import kz.evtedor.talrevia.ui.authorized.data.repository.SharingRepository

class RejectInvitationUseCase(private val sharingRepository: SharingRepository) :
    CoreUseCase<Pair<String, String>, ResultApi<MessageApiModel>> {
    override suspend fun execute(param: Pair<String, String>): ResultApi<MessageApiModel> {
        // The pair's first value becomes donorMsisdn and its second becomes recipientMsisdn, while
        // msisdn is sent as null. Swapping the pair would send the donor as the recipient, so the
        // donor number must come first.
        return sharingRepository.rejectUnlimSharingRecipientInvite(
            SharingRequestDto(
                donorMsisdn = param.first,
                msisdn = null,
                recipientMsisdn = param.second
            )
        )
    }
}
