/*
 * Holds a profile's country data; every field defaults to null, so any of them may be omitted.
 */
package kz.zalvafen.roaming.impl.domain.model.user.profile

data class ProfileCountry(
    val code: String? = null,
    val id: Int? = null,
    val name: String? = null,
    val zoneId: Int? = null,
    val icon: String? = null,
)
