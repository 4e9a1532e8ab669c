/*
 * Holds a profile's country; every field defaults to null, so it can be built with no arguments.
 */
package kz.talrevia.roaming.impl.root.domain.models.user.profile

data class ProfileCountryDataModel(
    val code: String? = null,
    val id: Int? = null,
    val name: String? = null,
    val zoneId: Int? = null,
    val icon: String? = null
)
