/*
 * Holds one city's identifiers, name, active flag, sort order and expiry value.
 */
package kz.zalvafen.geolocation.api.domain.model

data class City(
    val id: Int,
    val code: String,
    val name: String,
    val extId: String,
    val extCode: String,
    val isActive: Boolean,
    val sort: Int,
    val expiredAt: Long
)
