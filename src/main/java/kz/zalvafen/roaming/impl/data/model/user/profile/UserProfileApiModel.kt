/*
 * Holds a user profile as it arrives in JSON, with each key bound to a property through Gson's
 * SerializedName and the nested tariff, country and bound-number objects parsed into their own
 * models.
 */
package kz.zalvafen.roaming.impl.data.model.user.profile

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key that is missing or sent as null gives null instead of
 * failing. The SerializedName strings, midlename included, must match the server's keys exactly,
 * while the Kotlin property names can change freely.
 */
data class UserProfileApiModel(
    @SerializedName("session") val session: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("surname") val surname: String?,
    @SerializedName("midlename") val midlename: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("individ") val individ: Boolean?,
    @SerializedName("lang") val lang: Int?,
    @SerializedName("zone") val zone: Int?,
    @SerializedName("lastAmount") val lastAmount: Int?,
    @SerializedName("tariff") val tariff: ProfileTariffApiModel?,
    @SerializedName("lastDate") val lastDate: String?,
    @SerializedName("balance") val balance: Float?,
    @SerializedName("flag") val flag: Boolean?,
    @SerializedName("country") val country: ProfileCountryApiModel?,
    @SerializedName("fee") val fee: Int?,
    @SerializedName("nextFeeDate") val nextFeeDate: String?,
    @SerializedName("authEmail") val authEmail: String?,
    @SerializedName("notificationEmail") val notificationEmail: String?,
    @SerializedName("contactPhone") val contactPhone: String?,
    @SerializedName("boundPhoneNumbers") val boundPhoneNumbers: List<ProfileBoundPhoneNumberApiModel>?,
    @SerializedName("userInRoamingNow") val userInRoamingNow: Boolean?,
)
