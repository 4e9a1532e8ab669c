/*
 * Converts the recipient-side sharing API model into SharingRecipientData. map copies the text and
 * button fields unchanged and turns the donors and invitations lists into their domain item types
 * through small private helpers. Each mapped item keeps only its msisdn and title, and both lists
 * keep their order and length.
 */
package kz.evtedor.talrevia.ui.authorized.data.mappers

import kz.evtedor.talrevia.ui.authorized.data.models.sharing.SharingRecipientApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.sharing.SharingRecipientDonorApiModel
import kz.evtedor.talrevia.ui.authorized.data.models.sharing.SharingRecipientInvitationApiModel
import kz.evtedor.talrevia.ui.authorized.domain.models.Mapper
import kz.evtedor.talrevia.ui.authorized.domain.models.SharingRecipientData
import kz.evtedor.talrevia.ui.authorized.domain.models.SharingRecipientDonorData
import kz.evtedor.talrevia.ui.authorized.domain.models.SharingRecipientInvitationData

class SharingRecipientApiModelMapper : Mapper<SharingRecipientApiModel, SharingRecipientData>() {
    override fun map(from: SharingRecipientApiModel): SharingRecipientData {
        return SharingRecipientData(
            caption = from.caption,
            donorsTitle = from.donorsTitle,
            iconEmptyList = from.iconEmptyList,
            donorsEmptyText = from.donorsEmptyText,
            donors = mapDonorsList(from.donors),
            invitationsTitle = from.invitationsTitle,
            invitationsEmptyText = from.invitationsEmptyText,
            invitations = mapInvitationsList(from.invitations),
            acceptButton = from.acceptButton,
            rejectButton = from.rejectButton,
            deleteButton = from.deleteButton
        )
    }

    /**
     * Takes a non-null list, unlike the list helpers in SharingDonorApiModelMapper, so there is no
     * null passthrough here. An empty list maps to an empty list.
     */
    private fun mapDonorsList(from: List<SharingRecipientDonorApiModel>) : List<SharingRecipientDonorData> {
        return from.map { mapDonor(it) }
    }
    private fun mapDonor(from: SharingRecipientDonorApiModel) : SharingRecipientDonorData {
        return SharingRecipientDonorData(
            msisdn = from.msisdn,
            title = from.title
        )
    }
    /**
     * Has the same shape as mapDonorsList. Invitations still map to their own domain type even
     * though both types carry only msisdn and title.
     */
    private fun mapInvitationsList(from: List<SharingRecipientInvitationApiModel>) : List<SharingRecipientInvitationData> {
        return from.map { mapInvitation(it) }
    }
    private fun mapInvitation(from: SharingRecipientInvitationApiModel) : SharingRecipientInvitationData {
        return SharingRecipientInvitationData(
            msisdn = from.msisdn,
            title = from.title
        )
    }
}
