/*
 * Holds a payment block parsed by Gson: title, optional subtitle and warning, and integer paid and
 * total counts.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.model

import com.google.gson.annotations.SerializedName

class PaymentsApiModel(
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("warning") val warning: String?,
    @SerializedName("paid") val paid: Int,
    @SerializedName("total") val total: Int,
)
