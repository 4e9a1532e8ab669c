/*
 * Copies a domain mobile-number order field by field into its request model, with no checks or
 * defaults applied.
 */
package kz.zalvafen.mobile.number.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.libraries.common.data.model.DeeplinkMetadataRequestApiModel
import kz.zalvafen.mobile.number.api.domain.model.MobileNumbersOrder
import kz.zalvafen.mobile.number.impl.data.model.MobileNumbersOrderRequestApiModel

class MobileNumbersOrderRequestApiModelMapper : Mapper<MobileNumbersOrder, MobileNumbersOrderRequestApiModel>() {

    override fun map(from: MobileNumbersOrder): MobileNumbersOrderRequestApiModel {
        return MobileNumbersOrderRequestApiModel(
            contactPhone = from.contactPhone,
            isTokenNeeded = from.isTokenNeeded,
            isNumberActivationTypeTariff = from.isNumberActivationTypeTariff,
            deeplinkMetadata = from.deeplinkMetadata?.let{
                // Only the two campaign fields are carried over; when the order has no metadata,
                // the request field stays null.
                DeeplinkMetadataRequestApiModel(
                    utmCampaign = it.utmCampaign,
                    utmSource = it.utmSource
                )
            }
        )
    }
}
