/*
 * Withdraws a sharing invitation through the sharing repository. The pair's first and second
 * strings fill the second and third fields of SharingRequestDto, and its first field is always
 * null. The repository's result is returned unchanged.
 */
package kz.evtedor.talrevia.ui.authorized.domain

import com.belrevo.core_application.data.network.ResultApi
import com.belrevo.core_application.domein.CoreUseCase
import kotlin.Pair
import kz.evtedor.talrevia.ui.authorized.data.models.MessageApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.sharing.SharingRequestDto
import kz.evtedor.talrevia.ui.authorized.data.repository.SharingRepository

class WithdrawInvitationUseCase(
    private val sharingRepository: SharingRepository
): CoreUseCase<Pair<String, String>, ResultApi<MessageApiModel>> {
    override suspend fun execute(param: Pair<String, String>): ResultApi<MessageApiModel> {
        return sharingRepository.withdrawDonorInvitation(
            SharingRequestDto(null, param.first, param.second)
        )
    }
}
