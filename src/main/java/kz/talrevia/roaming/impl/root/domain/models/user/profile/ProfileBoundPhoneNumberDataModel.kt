/*
 * Holds one phone number bound to a profile; every field may be null.
 */
package kz.talrevia.roaming.impl.root.domain.models.user.profile

data class ProfileBoundPhoneNumberDataModel(
    val caption: String?,
    val msisdn: String?,
    val name: String?,
    val isMain: Boolean?
)
