/*
 * Plain value holder pairing a parking zone number with its distance and price.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.parking

data class NearestParking(
    val zoneNumber: String,
    val distance: Int,
    val price: Int,
)
