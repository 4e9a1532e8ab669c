/*
 * Gson model of one engagement content response: contentType sits beside nullable popup, splash
 * and hint payloads, each read from its own JSON key.
 */
package kz.zalvafen.communications.engagement.impl.data.model

import com.google.gson.annotations.SerializedName

data class EngagementContentApiModel(
    @SerializedName("contentType")
    val contentType: String?,
    @SerializedName("popup")
    val popup: PopupApiModel?,
    @SerializedName("onboardingSplash")
    val onboardingSplashes: OnboardingSplashesApiModel?,
    @SerializedName("onboardingHint")
    val onboardingHints: OnboardingHintsApiModel?,
)
