/*
 * Builds a SharingRequestDto from two phone numbers and passes it to
 * SharingRepository.acceptUnlimSharingRecipientInvite, returning that call's ResultApi unchanged.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.sharing.SharingRequestDto
import kz.evtedor.talrevia.ui.authorized.data.repository.SharingRepository

class AcceptInvitiationUseCase(
    private val sharingRepository: SharingRepository
) : CoreUseCase<Pair<String, String>, ResultApi<MessageApiModel>>{

    /**
     * Pair order matters: first is the donor, second the recipient, and msisdn is always null. For
     * example, ("A", "B") sends donorMsisdn A and recipientMsisdn B.
     */
    override suspend fun execute(param: Pair<String, String>): ResultApi<MessageApiModel> = sharingRepository.acceptUnlimSharingRecipientInvite(
        SharingRequestDto(
            donorMsisdn = param.first,
            msisdn = null,
            recipientMsisdn = param.second
        )
    )

}
