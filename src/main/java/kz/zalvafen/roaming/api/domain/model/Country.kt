/*
 * Holds one country entry; isSelected is mutable yet still counts in equals and hashCode.
 */
package kz.zalvafen.roaming.api.domain.model

data class Country(
    val countryCode: String,
    val name: String,
    val icon: String?,
    val price: String? = null,
    var isSelected: Boolean = false
)
