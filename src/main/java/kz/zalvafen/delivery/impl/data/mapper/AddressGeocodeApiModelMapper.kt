/*
 * Turns a possibly null geocoding API result into a domain AddressGeocode. Every missing text
 * field is replaced with an empty string, so the result is never null.
 */
package kz.zalvafen.delivery.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.delivery.api.domain.model.delivery.AddressGeocode
import kz.zalvafen.delivery.api.domain.model.delivery.Coordinate
import kz.zalvafen.delivery.impl.data.model.AddressGeocodeApiModel
import kz.zalvafen.delivery.impl.data.model.CoordinateApiModel

class AddressGeocodeApiModelMapper : Mapper<AddressGeocodeApiModel?, AddressGeocode>() {
    /**
     * A null response still yields an object, with every field empty and a coordinate made of two
     * empty strings.
     */
    override fun map(from: AddressGeocodeApiModel?): AddressGeocode {
        return AddressGeocode(
            description = from?.description.orEmpty(),
            city = from?.city.orEmpty(),
            house = from?.house.orEmpty(),
            uri = from?.uri.orEmpty(),
            location = mapCoordinates(from?.location),
            name = from?.name.orEmpty(),
            street = from?.street.orEmpty()
        )
    }

    /**
     * Missing coordinates map to empty latitude and longitude strings rather than null.
     */
    private fun mapCoordinates(from: CoordinateApiModel?): Coordinate {
        return Coordinate(
            latitude = from?.latitude.orEmpty(),
            longitude = from?.longitude.orEmpty()
        )
    }
}
