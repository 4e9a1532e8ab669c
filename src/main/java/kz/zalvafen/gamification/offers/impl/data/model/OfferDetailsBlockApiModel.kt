/*
 * Holds one details block parsed from JSON by Gson: description, icon and title, each possibly
 * null.
 */
package kz.zalvafen.gamification.offers.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class OfferDetailsBlockApiModel(
    @SerializedName("description")
    val description: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("title")
    val title: String?
)
