/*
 * Describes a pickup point with its ids, Coordinate location, name and string work times.
 */
package kz.zalvafen.delivery.api.domain.model.delivery

data class SelfPickupPointData(
    val id: Int,
    val code: String,
    val guid: String,
    val location: Coordinate,
    val name: String,
    val workStart: String,
    val workEnd: String
)
