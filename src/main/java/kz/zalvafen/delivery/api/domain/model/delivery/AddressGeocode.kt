/*
 * Geocoded address that holds its parts, a coordinate and a uri.
 */
package kz.zalvafen.delivery.api.domain.model.delivery

data class AddressGeocode(
    val description: String,
    val city: String,
    val house: String,
    val uri: String,
    val location: Coordinate,
    val name: String,
    val street: String
) {
    /**
     * Rebuilt on each access, so street "Main" and house "5" give "Main, 5".
     */
    val fullAddress get() = "$street, $house"
}
