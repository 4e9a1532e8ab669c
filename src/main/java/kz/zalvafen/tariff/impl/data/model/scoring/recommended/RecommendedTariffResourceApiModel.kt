/*
 * Holds one resource of a recommended tariff: a code, an integer amount, an extra string and an
 * unlimited flag, all nullable.
 */
package kz.zalvafen.tariff.impl.data.model.scoring.recommended

import com.google.gson.annotations.SerializedName

data class RecommendedTariffResourceApiModel(
    @SerializedName("code") val code: String?,
    @SerializedName("amount") val amount: Int?,
    @SerializedName("ext") val ext: String?,
    @SerializedName("isUnlim") val isUnlim: Boolean?
)
