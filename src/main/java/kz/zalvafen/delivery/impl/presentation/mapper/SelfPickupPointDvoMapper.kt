/*
 * Converts SelfPickupPointData into the parcelable SelfPickupPointDvo, copying each scalar field
 * as is and turning the nested Coordinate into a CoordinateDvo. The coordinate is converted by a
 * private helper here, not by CoordinateDvoMapper.
 */
package kz.zalvafen.delivery.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.delivery.api.domain.model.delivery.Coordinate
import kz.zalvafen.delivery.api.domain.model.delivery.SelfPickupPointData
import kz.zalvafen.delivery.api.presentation.model.CoordinateDvo
import kz.zalvafen.delivery.impl.presentation.model.SelfPickupPointDvo

class SelfPickupPointDvoMapper : Mapper<SelfPickupPointData, SelfPickupPointDvo>() {

    override fun map(from: SelfPickupPointData): SelfPickupPointDvo {
        return SelfPickupPointDvo(
            id = from.id,
            guid = from.guid,
            name = from.name,
            location = mapCoordinate(from.location),
            code = from.code,
            workEnd = from.workEnd,
            workStart = from.workStart
        )
    }

    /**
     * Passes longitude and latitude by name, so the argument order here does not matter.
     */
    private fun mapCoordinate(location: Coordinate): CoordinateDvo {
        return CoordinateDvo(
            longitude = location.longitude,
            latitude = location.latitude,
        )
    }
}
