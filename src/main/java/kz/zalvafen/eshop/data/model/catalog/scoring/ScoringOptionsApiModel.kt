/*
 * Describes one prepayment option as an amount with a label and type, all nullable.
 */
package kz.zalvafen.eshop.data.model.catalog.scoring

import com.google.gson.annotations.SerializedName

data class ScoringOptionsApiModel(
    @SerializedName("amount")
    val amount: Int?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("type")
    val type: String?
)
