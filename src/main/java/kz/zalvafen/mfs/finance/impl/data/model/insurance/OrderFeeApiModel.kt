/*
 * Gson model of an order's price breakdown. Several JSON keys are renamed: term becomes
 * numberOfDays, count becomes numberOfHolders, total becomes totalPrice, and offer and agreement
 * become link fields. Every value is nullable.
 */
package kz.zalvafen.mfs.finance.impl.data.model.insurance

import com.google.gson.annotations.SerializedName

class OrderFeeApiModel(
    @SerializedName("tariff")
    val tariffPrice: Int?,
    @SerializedName("period")
    val period: String?,
    @SerializedName("term")
    val numberOfDays: Int?,
    @SerializedName("count")
    val numberOfHolders: Int?,
    @SerializedName("total")
    val totalPrice: Int?,
    @SerializedName("offer")
    val offerLink: String?,
    @SerializedName("agreement")
    val agreementLink: String?
)
