/*
 * Unwraps the data envelope of an invitation response and copies its message and bottom sheet into
 * SharingRecipientInvitationResult.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.donor

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.donor.SharingRecipientInvitationResultApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.SharingRecipientInvitationResult

internal class SharingRecipientInvitationResultApiModelMapper(
    private val invitationBottomSheetApiModelMapper: InvitationBottomSheetApiModelMapper
) : Mapper<DataApiModel<SharingRecipientInvitationResultApiModel>, SharingRecipientInvitationResult>() {
    /**
     * A null envelope or null data yields a result with both fields null rather than an error. The
     * bottom sheet is mapped only when it is present.
     */
    override fun map(from: DataApiModel<SharingRecipientInvitationResultApiModel>?) =
        SharingRecipientInvitationResult(
            message = from?.data?.message,
            bottomSheet = from?.data?.bottomSheet?.let(invitationBottomSheetApiModelMapper::map)
        )
}
