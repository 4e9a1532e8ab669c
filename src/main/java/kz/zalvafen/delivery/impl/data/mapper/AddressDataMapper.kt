/*
 * Converts a domain address into the delivery request model sent to the API. Street, city,
 * building, floor, comment and apartment are copied unchanged, and the optional coordinate is
 * converted through a private helper.
 */
package kz.zalvafen.delivery.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.delivery.api.domain.model.delivery.AddressData
import kz.zalvafen.delivery.api.domain.model.delivery.Coordinate
import kz.zalvafen.delivery.impl.data.model.CartDeliveryOptionRequestModel
import kz.zalvafen.delivery.impl.data.model.CoordinateApiModel

class AddressDataMapper : Mapper<AddressData, CartDeliveryOptionRequestModel.DeliveryRequestApiModel>() {
    /**
     * The result holds only the address fields, with nothing added or derived.
     */
    override fun map(from: AddressData): CartDeliveryOptionRequestModel.DeliveryRequestApiModel {
        // A missing location leaves the request's location null rather than sending a made-up
        // point.
        return CartDeliveryOptionRequestModel.DeliveryRequestApiModel(
            street = from.street,
            city = from.city,
            building = from.building,
            floor = from.floor,
            comment = from.comment,
            apartment = from.apartment,
            location = from.location?.let { mapCoordinate(it) }
        )
    }

    /**
     * Copies latitude and longitude one-to-one; it is only called when the address has a location.
     */
    private fun mapCoordinate(from: Coordinate): CoordinateApiModel {
        return CoordinateApiModel(
            latitude = from.latitude,
            longitude = from.longitude
        )
    }
}
