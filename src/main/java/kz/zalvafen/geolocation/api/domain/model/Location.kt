/*
 * Holds a coordinate pair, longitude first, as two Double values.
 */
package kz.zalvafen.geolocation.api.domain.model

data class Location(
    val longitude: Double,
    val latitude: Double
)
