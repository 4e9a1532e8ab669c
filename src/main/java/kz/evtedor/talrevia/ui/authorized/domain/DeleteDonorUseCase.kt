/*
 * Removes a sharing donor by calling deleteUnlimSharingRecipientDonor with a SharingRequestDto and
 * returning the repository's ResultApi.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.sharing.SharingRequestDto
import kz.evtedor.talrevia.ui.authorized.data.repository.SharingRepository

class DeleteDonorUseCase(
    private val sharingRespository: SharingRepository
) : CoreUseCase<Pair<String, String>, ResultApi<MessageApiModel>> {

    /**
     * Only params.second is used, as msisdn, and both other numbers go as null; Pair("a", "b")
     * sends msisdn "b" and nothing else.
     */
    override suspend fun execute(params: Pair<String, String>): ResultApi<MessageApiModel> =
        sharingRespository.deleteUnlimSharingRecipientDonor(
            SharingRequestDto(
                donorMsisdn = null,
                msisdn = params.second,
                recipientMsisdn = null
            )
        )
}
