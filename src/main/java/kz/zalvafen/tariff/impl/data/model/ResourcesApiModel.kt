/*
 * Gson model grouping five resource items. The tariff mapper always builds internet, sms and
 * calls, but builds social and benefit only when present.
 */
package kz.zalvafen.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

data class ResourcesApiModel(
    @SerializedName("internet")
    val internet: ResourceItemApiModel?,
    @SerializedName("sms")
    val sms: ResourceItemApiModel?,
    @SerializedName("calls")
    val calls: ResourceItemApiModel?,
    @SerializedName("social")
    val social: ResourceItemApiModel?,
    @SerializedName("benefit")
    val benefit: ResourceItemApiModel?
)
