/*
 * Holds one history entry's icon and title as Gson reads them from JSON.
 */
package kz.zalvafen.gamification.offers.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class HistoryApiModel(
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("title")
    val title: String?
)
