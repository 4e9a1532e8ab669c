/*
 * Converts a possibly null calculated-price response into a DeviceCalculatedPrice with one entry
 * per item plus a total. Each missing value becomes 0, an empty string or an empty list.
 */
package kz.zalvafen.eshop.data.mapper.cart

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.data.model.cart.DeviceCalculatedPriceApiModel
import kz.zalvafen.eshop.data.model.cart.DeviceItemCalculatedPriceApiModel
import kz.zalvafen.eshop.domain.model.cart.DeviceCalculatedPrice
import kz.zalvafen.eshop.domain.model.cart.DeviceItemCalculatedPrice

class DeviceCalculatedPriceApiModelMapper : Mapper<DeviceCalculatedPriceApiModel?, DeviceCalculatedPrice>() {

    override fun map(from: DeviceCalculatedPriceApiModel?): DeviceCalculatedPrice {
        return DeviceCalculatedPrice(
            items = from?.items?.map { mapItems(it) } ?: emptyList(),
            totalPrice = from?.total?.price ?: 0,
            totalTitle = from?.total?.title ?: "",
        )
    }

    /**
     * Each item field defaults on its own, so an item with only a title maps to id 0, an empty
     * type and both prices 0.
     */
    private fun mapItems(from: DeviceItemCalculatedPriceApiModel?) = DeviceItemCalculatedPrice(
        id = from?.id ?: 0,
        type = from?.type ?: "",
        title = from?.title ?: "",
        oldPrice = from?.oldPrice ?: 0,
        newPrice = from?.newPrice ?: 0,
    )
}
