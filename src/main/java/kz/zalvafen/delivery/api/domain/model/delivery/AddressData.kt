/*
 * Delivery address in which only the street is required; location defaults to null.
 */
package kz.zalvafen.delivery.api.domain.model.delivery

data class AddressData(
    val street: String,
    val city: String?,
    val building: String?,
    val floor: String?,
    val apartment: String?,
    val comment: String?,
    val location: Coordinate? = null
)
