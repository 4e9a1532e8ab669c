/*
 * Holds the icon, title and subtitle that Gson reads into the defaultHistory field of the history
 * response.
 */
package kz.zalvafen.gamification.offers.impl.data.model.offer.history

import com.google.gson.annotations.SerializedName

internal data class EmptyOffersHistoryApiModel(
    @SerializedName("icon")
    val icon: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("subtitle")
    val subtitle: String?
)
