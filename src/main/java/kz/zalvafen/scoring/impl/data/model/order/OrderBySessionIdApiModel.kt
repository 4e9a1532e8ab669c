/*
 * Gson model of an order fetched by session. Every field is nullable, so a missing JSON key leaves
 * that field null and callers must handle it.
 */
package kz.zalvafen.scoring.impl.data.model.order

import com.google.gson.annotations.SerializedName

import kz.zalvafen.scoring.impl.data.model.payment.ScoringStatusDetailsApiModel

data class OrderBySessionIdApiModel(
    @SerializedName("statusCode")
    val statusCode: Int?,
    @SerializedName("details")
    val details: ScoringStatusDetailsApiModel?,
    @SerializedName("cart")
    val cart: List<CartOrderApiModel>?,
    @SerializedName("rejectInfo")
    val rejectInfo: ScoringRejectApiModel?
)
