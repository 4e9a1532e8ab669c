/*
 * Builds the device order request for the API from the domain order. It decides which tariff and
 * gift fields to send and copies the UTM values from any deeplink metadata.
 */
package kz.zalvafen.eshop.data.mapper.cart

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.isNotNull
import kz.zalvafen.eshop.data.model.order.CreateDeviceOrderRequestApiModel
import kz.zalvafen.eshop.domain.model.cart.CreateDeviceOrderRequest
import kz.zalvafen.libraries.common.data.model.DeeplinkMetadataRequestApiModel
import kz.zalvafen.mobile.number.api.domain.model.DeeplinkMetadata

/**
 * A gift id of 0 means no gift. It is sent when giftId is null, and it makes giftSelected false.
 */
const val DEFAULT_GIFT_ID = 0

class CreateDeviceOrderRequestApiModelMapper : Mapper<CreateDeviceOrderRequest, CreateDeviceOrderRequestApiModel>() {
    override fun map(from: CreateDeviceOrderRequest): CreateDeviceOrderRequestApiModel {
        // When isTariffIncluded is false, both tariffSelected and tariffId become null instead of
        // sending false or an id. A null giftId sends giftId 0 with giftSelected false, and giftId
        // 5 sends 5 with giftSelected true.
        return CreateDeviceOrderRequestApiModel(
            phoneNumber = from.phoneNumber,
            giftId = from.giftId ?: DEFAULT_GIFT_ID,
            tariffSelected = from.isTariffIncluded.takeIf { from.isTariffIncluded },
            tariffId = from.tariffId.takeIf { from.isTariffIncluded },
            giftSelected = from.giftId.isNotNull() && from.giftId != DEFAULT_GIFT_ID,
            deeplinkMetadata = from.deeplinkMetadata?.mapDeeplinkUtm(),
        )
    }

    /**
     * Only the campaign and source UTM values are carried over.
     */
    private fun DeeplinkMetadata.mapDeeplinkUtm() =
        DeeplinkMetadataRequestApiModel(
            utmCampaign = utmCampaign,
            utmSource = utmSource,
        )
}
