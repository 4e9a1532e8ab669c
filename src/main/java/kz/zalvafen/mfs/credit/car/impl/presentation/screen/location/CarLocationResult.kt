/*
 * Pairs a location id with its location type; internal, so it is visible only inside this module.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.location

import kz.zalvafen.mfs.credit.car.impl.presentation.model.LocationType

internal data class CarLocationResult(
    val locationId: String,
    val locationType: LocationType,
)
