/*
 * Gson model pairing a FAQ title with a name; both may be null.
 */
package kz.zalvafen.gamification.offers.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class FaqNavigateApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("name")
    val name: String?
)
