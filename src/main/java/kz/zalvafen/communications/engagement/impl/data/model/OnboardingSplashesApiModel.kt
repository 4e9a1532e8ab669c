/*
 * Wraps the splash list that EngagementContentApiModel reads under onboardingSplash, taken from
 * items.
 */
package kz.zalvafen.communications.engagement.impl.data.model

import com.google.gson.annotations.SerializedName

data class OnboardingSplashesApiModel(
    @SerializedName("items")
    val items: List<OnboardingSplashApiModel>?,
)
