/*
 * A phone number bound to the profile, filled by Gson; as a data class, equality compares all four
 * fields.
 */
package kz.zalvafen.roaming.impl.data.model.user.profile

import com.google.gson.annotations.SerializedName

data class ProfileBoundPhoneNumberApiModel(
    @SerializedName("caption") val caption: String?,
    @SerializedName("msisdn") val msisdn: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("isMain") val isMain: Boolean?,
)
