/*
 * Holds a user's profile values as an immutable data class, so equality, hashing and copy all come
 * from its properties.
 */
package kz.zalvafen.roaming.impl.domain.model.user.profile

/**
 * Every property defaults to null except userInRoamingNow, which has no default and must always be
 * passed, so a partial profile can be built by naming only the known fields.
 */
data class UserProfile(
    val session: String? = null,
    val name: String? = null,
    val surname: String? = null,
    val midlename: String? = null,
    val phone: String? = null,
    val individ: Boolean? = null,
    val lang: Int? = null,
    val zone: Int? = null,
    val lastAmount: Int? = null,
    val tariff: ProfileTariff? = null,
    val lastDate: String? = null,
    val balance: Float? = null,
    val flag: Boolean? = null,
    val country: ProfileCountry? = null,
    val fee: Int? = null,
    val nextFeeDate: String? = null,
    val authEmail: String? = null,
    val notificationEmail: String? = null,
    val contactPhone: String? = null,
    val boundPhoneNumbers: List<ProfileBoundPhoneNumber>? = null,
    val userInRoamingNow: Boolean,
)
