/*
 * Immutable icon–text pair; data-class equality, hashing and copy cover both strings.
 */
package kz.zalvafen.roaming.impl.domain.model.user.roaming

data class RoamingPeriod(
    val icon: String,
    val text: String
)
