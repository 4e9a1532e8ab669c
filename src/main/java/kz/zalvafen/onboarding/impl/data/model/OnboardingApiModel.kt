/*
 * Gson shape of the onboarding response. Every field is nullable because Gson leaves absent keys
 * null, and OnboardingApiModelMapper fills in the defaults.
 */
package kz.zalvafen.onboarding.impl.data.model

import com.google.gson.annotations.SerializedName

internal class OnboardingApiModel(
    @SerializedName("onboardingCode")
    val onboardingCode: String?,
    @SerializedName("steps")
    val steps: List<Step>?
) {
    /**
     * The JSON key order is read into the property step.
     */
    internal class Step(
        @SerializedName("blockCode")
        val blockCode: String?,
        @SerializedName("order")
        val step: Int?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("position")
        val position: String?,
        @SerializedName("button")
        val button: OnboardingApiModelButtonApiModel?
    )

    /**
     * Button text is accepted under the key text or the alternate key title.
     */
    internal class OnboardingApiModelButtonApiModel(
        @SerializedName(value = "text", alternate = ["title"])
        val text: String?,
        @SerializedName("action")
        val action: String?
    )
}
