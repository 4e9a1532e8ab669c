/*
 * Gson response model for agreement terms, with an optional button.
 */
package kz.zalvafen.gamification.asyq.impl.data.model.agreement

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * Each field is nullable, so an absent JSON key leaves it null.
 */
internal data class AsyqAgreementTermsApiModel(
    @SerializedName("background")
    val background: String?,

    @SerializedName("text")
    val text: String?,

    @SerializedName("offer")
    val offer: String?,

    @SerializedName("button")
    val button: ButtonApiModel?
)
