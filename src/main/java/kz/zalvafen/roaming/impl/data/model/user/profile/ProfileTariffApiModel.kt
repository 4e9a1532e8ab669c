/*
 * A profile tariff filled by Gson; as a data class, `equals` and `hashCode` cover all four fields.
 */
package kz.zalvafen.roaming.impl.data.model.user.profile

import com.google.gson.annotations.SerializedName

data class ProfileTariffApiModel(
    @SerializedName("zone") val zone: Int?,
    @SerializedName("id") val id: Long?,
    @SerializedName("title") val title: String?,
    @SerializedName("reusable") val reusable: Boolean?,
)
