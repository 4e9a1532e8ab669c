/*
 * Gson model of one onboarding hint step, read from JSON by the names in its SerializedName
 * annotations.
 */
package kz.zalvafen.communications.engagement.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * Every field is nullable, so a step that lacks any of these keys still parses, with null in that
 * field.
 */
data class OnboardingHintStepApiModel(
    @SerializedName("blockCode")
    val blockCode: String?,
    @SerializedName("order")
    val order: Int?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("position")
    val position: String?,
    @SerializedName("button")
    val button: ButtonApiModel?,
)
