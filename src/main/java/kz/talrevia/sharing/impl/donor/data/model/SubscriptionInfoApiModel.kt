/*
 * Gson model of one subscription info entry, whose title, subtitle and icon are each null when
 * missing.
 */
package kz.talrevia.sharing.impl.donor.data.model

import com.google.gson.annotations.SerializedName

data class SubscriptionInfoApiModel(
    @SerializedName("title")
    val title: String?,

    @SerializedName("subtitle")
    val subtitle: String?,

    @SerializedName("icon")
    val icon: String?
)
