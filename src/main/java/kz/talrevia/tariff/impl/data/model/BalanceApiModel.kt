/*
 * Gson model of a balance: a currency code and an exact BigDecimal amount, both nullable.
 */
package kz.talrevia.tariff.impl.data.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class BalanceApiModel(
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("value")
    val value: BigDecimal?
)
