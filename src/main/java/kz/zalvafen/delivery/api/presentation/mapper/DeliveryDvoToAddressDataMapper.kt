package kz.zalvafen.delivery.api.presentation.mapper

import kz.zalvafen.delivery.api.domain.model.delivery.AddressData
import kz.zalvafen.delivery.api.domain.model.delivery.Coordinate
import kz.zalvafen.delivery.api.presentation.model.CoordinateDvo
import kz.zalvafen.delivery.api.presentation.model.DeliveryDvo

class DeliveryDvoToAddressDataMapper {
    fun map(from: DeliveryDvo): AddressData {
        // A missing location stays null rather than becoming a default coordinate; other fields
        // are copied across as they are.
        return AddressData(
            city = from.city,
            street = from.street,
            building = from.building,
            floor = from.floor,
            apartment = from.apartment,
            comment = from.comment,
            location = from.location?.let { mapCoordinate(it) }
        )
    }

    /**
     * Fields are paired by name: longitude goes to longitude and latitude to latitude, so swapping them would
     * misplace the point.
     */
    private fun mapCoordinate(coordinates: CoordinateDvo): Coordinate {
        return Coordinate(
            longitude = coordinates.longitude,
            latitude = coordinates.latitude
        )
    }
}
