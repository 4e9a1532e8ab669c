/*
 * Holds one option's JSON object as Gson reads it, with the nested data object parsed as
 * OptionBannerApiModel.
 */
package kz.zalvafen.gamification.offers.impl.data.model.gameBanner

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because Gson leaves any key missing from the JSON as null.
 */
internal data class OptionDetailsApiModel(
    @SerializedName("kind")
    val kind: String?,

    @SerializedName("isBlocked")
    val isBlocked: Boolean?,

    @SerializedName("isBlockedReason")
    val isBlockedReason: String?,

    @SerializedName("data")
    val data: OptionBannerApiModel?
)
