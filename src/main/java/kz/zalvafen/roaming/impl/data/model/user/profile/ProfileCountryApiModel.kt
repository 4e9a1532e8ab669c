/*
 * A profile country filled by Gson; `id` and `zoneId` are `Int?`, so an absent key gives null, not
 * 0.
 */
package kz.zalvafen.roaming.impl.data.model.user.profile

import com.google.gson.annotations.SerializedName

data class ProfileCountryApiModel(
    @SerializedName("code") val code: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("zoneId") val zoneId: Int?,
    @SerializedName("icon") val icon: String?,
)
