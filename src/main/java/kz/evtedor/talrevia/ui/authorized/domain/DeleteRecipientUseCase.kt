/*
 * Removes a recipient from sharing by calling deleteDonorRecipient with a SharingRequestDto and
 * returning the repository's ResultApi.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.sharing.SharingRequestDto
import kz.evtedor.talrevia.ui.authorized.data.repository.SharingRepository

class DeleteRecipientUseCase(
    private val sharingRepository: SharingRepository
) : CoreUseCase<Pair<String, String>, ResultApi<MessageApiModel>> {

    /**
     * first goes to msisdn and second to recipientMsisdn, with donorMsisdn null;
     * DeleteDonorUseCase, by contrast, uses only second.
     */
    override suspend fun execute(params: Pair<String, String>): ResultApi<MessageApiModel> =
        sharingRepository.deleteDonorRecipient(
            SharingRequestDto(
                donorMsisdn = null,
                msisdn = params.first,
                recipientMsisdn = params.second
            )
        )

}
