/*
 * Describes a phone number bound to a profile; all four fields are nullable.
 */
package kz.zalvafen.roaming.impl.domain.model.user.profile

data class ProfileBoundPhoneNumber(
    val caption: String?,
    val msisdn: String?,
    val name: String?,
    val isMain: Boolean?
)
