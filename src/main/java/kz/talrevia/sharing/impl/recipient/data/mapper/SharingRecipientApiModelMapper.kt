/*
 * Converts the recipient sharing API model into its domain model. Text fields are copied as they
 * are, and the donor and invitation lists are converted element by element by the two injected
 * mappers.
 */
package kz.talrevia.sharing.impl.recipient.data.mapper

import kz.talrevia.sharing.impl.recipient.data.model.SharingRecipientApiModel
import kz.talrevia.sharing.impl.recipient.domain.model.SharingRecipientDataModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class SharingRecipientApiModelMapper(
    private val sharingRecipientDonorApiModelMapper: SharingRecipientDonorApiModelMapper,
    private val sharingRecipientInvitationApiModelMapper: SharingRecipientInvitationApiModelMapper,
): Mapper<SharingRecipientApiModel, SharingRecipientDataModel>() {

    /**
     * A null donors or invitations list becomes an empty list, so the domain model never holds a
     * null list; element order is kept.
     */
    override fun map(from: SharingRecipientApiModel): SharingRecipientDataModel {
        return SharingRecipientDataModel(
            caption = from.caption,
            donorsTitle = from.donorsTitle,
            iconEmptyList = from.iconEmptyList,
            donorsEmptyText = from.donorsEmptyText,
            donors = from.donors?.map(sharingRecipientDonorApiModelMapper::map).orEmpty(),
            invitationsTitle = from.invitationsTitle,
            invitationsEmptyText = from.invitationsEmptyText,
            invitations = from.invitations?.map(sharingRecipientInvitationApiModelMapper::map).orEmpty(),
            acceptButton = from.acceptButton,
            rejectButton = from.rejectButton,
            deleteButton = from.deleteButton,
        )
    }

}
