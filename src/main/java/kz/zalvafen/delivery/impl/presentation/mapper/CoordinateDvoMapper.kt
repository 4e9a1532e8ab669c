/*
 * Converts a domain Coordinate into the presentation CoordinateDvo by copying latitude and
 * longitude unchanged. Named arguments keep the two values from being swapped.
 */
package kz.zalvafen.delivery.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.delivery.api.domain.model.delivery.Coordinate
import kz.zalvafen.delivery.api.presentation.model.CoordinateDvo

class CoordinateDvoMapper : Mapper<Coordinate, CoordinateDvo>() {

    override fun map(from: Coordinate): CoordinateDvo {
        return CoordinateDvo(
            latitude = from.latitude,
            longitude = from.longitude
        )
    }
}
