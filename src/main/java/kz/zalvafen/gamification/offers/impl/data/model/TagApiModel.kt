package kz.zalvafen.gamification.offers.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * The badge of an offer card; each field stays null when its key is missing.
 */
internal data class TagApiModel(
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String?,
)
