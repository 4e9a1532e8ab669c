/*
 * Holds a profile's tariff; it has no defaults, so callers must pass every field, even as null.
 */
package kz.talrevia.roaming.impl.root.domain.models.user.profile

data class ProfileTariffDataModel(
    val zone: Int?,
    val id: Long?,
    val title: String?,
    val reusable: Boolean?
)
