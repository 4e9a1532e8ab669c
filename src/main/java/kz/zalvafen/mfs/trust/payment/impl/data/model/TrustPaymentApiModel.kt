/*
 * Gson model of a trust payment offer: a decision string, messages, an image link, texts for
 * amounts below the minimum or above the maximum, and pay options, each nullable.
 */
package kz.zalvafen.mfs.trust.payment.impl.data.model

import com.google.gson.annotations.SerializedName

class TrustPaymentApiModel(
    @SerializedName("decision")
    val decision: String?,
    @SerializedName("messages")
    val messages: List<String>?,
    @SerializedName("promisedPayOptions")
    val payOptions: List<PayOptionApiModel>?,
    @SerializedName("imgLink")
    val imageLink: String?,
    @SerializedName("errorMinAmount")
    val errorMinAmount: String?,
    @SerializedName("errorMaxAmount")
    val errorMaxAmount: String?,
) {
    /**
     * One entry of promisedPayOptions, holding an amount, a commission and a total read from
     * "totalSum"; nothing here checks that the total equals the other two.
     */
    class PayOptionApiModel(
        @SerializedName("amount")
        val amount: Int?,
        @SerializedName("commission")
        val commission: Int?,
        @SerializedName("totalSum")
        val totalAmount: Int?,
    )
}
