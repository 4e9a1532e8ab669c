/*
 * Copies an invitation's msisdn and title from the API model into the domain model unchanged,
 * field for field.
 */
package kz.talrevia.sharing.impl.recipient.data.mapper

import kz.talrevia.sharing.impl.recipient.data.model.SharingRecipientInvitationApiModel
import kz.talrevia.sharing.impl.recipient.domain.model.SharingRecipientInvitationDataModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class SharingRecipientInvitationApiModelMapper(

): Mapper<SharingRecipientInvitationApiModel, SharingRecipientInvitationDataModel>() {

    /**
     * Does no validation or formatting, so a null or blank value reaches the domain model as it
     * arrived.
     */
    override fun map(from: SharingRecipientInvitationApiModel): SharingRecipientInvitationDataModel {
        return SharingRecipientInvitationDataModel(
            msisdn = from.msisdn,
            title = from.title,
        )
    }

}
