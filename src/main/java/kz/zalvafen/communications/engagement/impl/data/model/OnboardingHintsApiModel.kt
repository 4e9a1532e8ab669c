/*
 * Groups hint steps under an onboarding code; a missing steps key leaves steps null rather than
 * empty.
 */
package kz.zalvafen.communications.engagement.impl.data.model

import com.google.gson.annotations.SerializedName

data class OnboardingHintsApiModel(
    @SerializedName("onboardingCode")
    val onboardingCode: String?,
    @SerializedName("steps")
    val steps: List<OnboardingHintStepApiModel>?,
)
