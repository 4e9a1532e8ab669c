/*
 * Immutable title–value pair; data-class equality compares both strings.
 */
package kz.zalvafen.roaming.impl.domain.model.user.roaming

data class RoamingOptions(
    val title: String,
    val value: String
)
