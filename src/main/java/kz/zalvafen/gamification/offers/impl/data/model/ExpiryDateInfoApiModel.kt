/*
 * Gson model for an expiry-date row made of an icon, a label and a value, each nullable.
 */
package kz.zalvafen.gamification.offers.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class ExpiryDateInfoApiModel(
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("value")
    val value: String?
)
