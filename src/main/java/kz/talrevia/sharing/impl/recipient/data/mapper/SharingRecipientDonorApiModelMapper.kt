/*
 * Copies a donor's msisdn and title from the API model into the domain model unchanged. It needs
 * no dependencies.
 */
package kz.talrevia.sharing.impl.recipient.data.mapper

import kz.talrevia.sharing.impl.recipient.data.model.SharingRecipientDonorApiModel
import kz.talrevia.sharing.impl.recipient.domain.model.SharingRecipientDonorDataModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class SharingRecipientDonorApiModelMapper(

): Mapper<SharingRecipientDonorApiModel, SharingRecipientDonorDataModel>() {

    /**
     * Does no validation, so a null or blank value reaches the domain model as it arrived.
     */
    override fun map(from: SharingRecipientDonorApiModel): SharingRecipientDonorDataModel {
        return SharingRecipientDonorDataModel(
            msisdn = from.msisdn,
            title = from.title,
        )
    }

}
