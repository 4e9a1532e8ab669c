/*
 * Holds a JSON object with counts, description and title, as parsed by Gson.
 */
package kz.zalvafen.gamification.offers.impl.data.model.gameBanner

import com.google.gson.annotations.SerializedName

/**
 * The counts key is read into the nested CountsApiModel, and every field may be null.
 */
internal data class TargetOptionsApiModel(
    @SerializedName("counts")
    val counts: CountsApiModel?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("title")
    val title: String?
)
