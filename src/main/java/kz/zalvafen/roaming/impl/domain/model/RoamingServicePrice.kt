/*
 * A price entry in which icon, price and description may each be null.
 */
package kz.zalvafen.roaming.impl.domain.model

data class RoamingServicePrice(
    val icon: String?,
    val price: String?,
    val description: String?,
)
