/*
 * Nested status details from JSON, holding only a nullable firstPayment integer.
 */
package kz.zalvafen.scoring.impl.data.model.payment

import com.google.gson.annotations.SerializedName

data class ScoringStatusDetailsApiModel(
    @SerializedName("firstPayment")
    val firstPayment: Int?
)
