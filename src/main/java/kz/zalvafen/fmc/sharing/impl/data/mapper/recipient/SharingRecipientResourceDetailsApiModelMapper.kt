/*
 * Converts a possibly null recipient resource payload into the domain model, so a domain object is
 * always built even when the payload or any of its fields is missing.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.recipient

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.recipient.SharingRecipientResourceDetailsApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.recipient.SharingRecipientResourceDetails

class SharingRecipientResourceDetailsApiModelMapper : Mapper<SharingRecipientResourceDetailsApiModel, SharingRecipientResourceDetails>() {
    /**
     * With a null source, every text field becomes an empty string and remainPercent becomes 0.
     */
    override fun map(from: SharingRecipientResourceDetailsApiModel?) = SharingRecipientResourceDetails(
        remaining = from?.remaining.orEmpty(),
        remainResource = from?.remainResource.orEmpty(),
        total = from?.total.orEmpty(),
        resourceName = from?.resourceName.orEmpty(),
        remainPercent = from?.remainPercent ?: 0,
        fullResource = from?.fullResource.orEmpty(),
        icon = from?.icon.orEmpty()
    )
}
