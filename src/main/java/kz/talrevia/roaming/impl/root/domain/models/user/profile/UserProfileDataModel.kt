/*
 * Gathers a user's profile into one value, nesting the tariff, the country and the list of bound
 * phone numbers as nullable parts.
 */
package kz.talrevia.roaming.impl.root.domain.models.user.profile

/**
 * Only userInRoamingNow is non-null and has no default, so every construction must supply it,
 * while any other field may be omitted and stays null; equality compares every field, nested
 * models and list included.
 */
data class UserProfileDataModel(
    val session: String? = null,
    val name: String? = null,
    val surname: String? = null,
    val midlename: String? = null,
    val phone: String? = null,
    val individ: Boolean? = null,
    val lang: Int? = null,
    val zone: Int? = null,
    val lastAmount: Int? = null,
    val tariff: ProfileTariffDataModel? = null,
    val lastDate: String? = null,
    val balance: Float? = null,
    val flag: Boolean? = null,
    val country: ProfileCountryDataModel? = null,
    val fee: Int? = null,
    val nextFeeDate: String? = null,
    val authEmail: String? = null,
    val notificationEmail: String? = null,
    val contactPhone: String? = null,
    val boundPhoneNumbers: List<ProfileBoundPhoneNumberDataModel>? = null,
    val userInRoamingNow: Boolean
)
