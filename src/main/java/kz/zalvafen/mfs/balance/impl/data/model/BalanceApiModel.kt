/*
 * Gson shape of the balance response; the JSON key infoTrustService fills trustPaymentInforming,
 * and either field may be null.
 */
package kz.zalvafen.mfs.balance.impl.data.model

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class BalanceApiModel(
    @SerializedName("balance") val balance: BigDecimal?,
    @SerializedName("infoTrustService") val trustPaymentInforming: String?
)
