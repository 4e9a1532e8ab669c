/*
 * Holds a result key, a location type and a list of locations together as one Parcelable value
 * that fits in a Bundle.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.mfs.credit.car.impl.presentation.model.LocationDvo
import kz.zalvafen.mfs.credit.car.impl.presentation.model.LocationType

/**
 * Parcelize generates the Parcelable code, so no hand-written parcel code is needed.
 */
@Parcelize
data class CarLocationLauncher(
    val resultKey: String,
    val locationType: LocationType,
    val locations: List<LocationDvo>,
): Parcelable
