/*
 * Gson-parsed balance payload, whose fields are nullable because the JSON may omit them.
 */
package kz.talrevia.tariff.impl.balance.data.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class BalanceApiModel(
	@SerializedName("currency") val currency: String?,
	@SerializedName("value") val value: BigDecimal?,
)
