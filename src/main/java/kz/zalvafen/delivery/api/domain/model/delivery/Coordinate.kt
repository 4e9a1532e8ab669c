package kz.zalvafen.delivery.api.domain.model.delivery

/**
 * A point on the map; latitude and longitude are kept as the strings the backend sends.
 */
data class Coordinate(
    val latitude: String,
    val longitude: String,
)
