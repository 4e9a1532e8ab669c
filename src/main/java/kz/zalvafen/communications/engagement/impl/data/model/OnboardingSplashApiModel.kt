/*
 * Gson model of one onboarding splash: header, body, image, category, buttons and an offer
 * reference, all nullable.
 */
package kz.zalvafen.communications.engagement.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * offerId is a nullable Int, so an absent or null JSON value stays null instead of becoming zero.
 */
data class OnboardingSplashApiModel(
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?,
    @SerializedName("category")
    val category: OnboardingSplashCategoryApiModel?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("offerId")
    val offerId: Int?,
    @SerializedName("slug")
    val slug: String?,
    @SerializedName("header")
    val header: String?,
)
