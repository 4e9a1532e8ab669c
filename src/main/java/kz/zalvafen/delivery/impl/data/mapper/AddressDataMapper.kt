package kz.zalvafen.delivery.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.delivery.api.domain.model.delivery.AddressData
import kz.zalvafen.delivery.api.domain.model.delivery.Coordinate
import kz.zalvafen.delivery.impl.data.model.CartDeliveryOptionRequestModel
import kz.zalvafen.delivery.impl.data.model.CoordinateApiModel

class AddressDataMapper : Mapper<AddressData, CartDeliveryOptionRequestModel.DeliveryRequestApiModel>() {
    override fun map(from: AddressData): CartDeliveryOptionRequestModel.DeliveryRequestApiModel {
        // The field names differ between the models: city goes to settlement, building to house,
        // and comment to description. A missing location leaves coordinate null rather than
        // sending a made-up point.
        return CartDeliveryOptionRequestModel.DeliveryRequestApiModel(
            street = from.street,
            settlement = from.city,
            house = from.building,
            floor = from.floor,
            description = from.comment,
            apartment = from.apartment,
            coordinate = from.location?.let { mapCoordinate(it) }
        )
    }

    private fun mapCoordinate(from: Coordinate): CoordinateApiModel {
        return CoordinateApiModel(
            latitude = from.latitude,
            longitude = from.longitude
        )
    }
}
