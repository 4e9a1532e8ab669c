/*
 * Response model read by Gson for contract details, split into six optional sections. Each section
 * is a nested class that mirrors one JSON object. The pricing and conditions sections hold lists
 * of their own small entry classes, and any section, field or list may be null when its key is
 * missing.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.model

import com.google.gson.annotations.SerializedName

class DetailsApiModel(
    @SerializedName("paymentsProgress")
    val paymentsProgress: PaymentsProgress?,
    @SerializedName("monthlyPayment")
    val monthlyPayment: MonthlyPayment?,
    @SerializedName("term")
    val term: Term?,
    @SerializedName("pricing")
    val pricing: Pricing?,
    @SerializedName("conditions")
    val conditions: Conditions?,
    @SerializedName("document")
    val document: Document?,
){
    /**
     * endDate stays the raw string from the JSON, and nothing in this model parses it as a date.
     */
    class Term(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("endDate")
        val endDate: String?,
    )
    /**
     * paid and total are read as integers, unlike amount in MonthlyPayment, which stays a string.
     * Either count may be null when its key is missing.
     */
    class PaymentsProgress(
        @SerializedName("title")
        val title: String?,
        @SerializedName("paid")
        val paid: Int?,
        @SerializedName("total")
        val total: Int?,
    )
    /**
     * amount is kept as the text that was sent, so any currency sign or formatting inside it is
     * not parsed here.
     */
    class MonthlyPayment(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("warning")
        val warning: String?,
        @SerializedName("amount")
        val amount: String?,
    )
    class Pricing(
        @SerializedName("title")
        val title: String?,
        @SerializedName("payments")
        val payments: List<Payment>?,
    ){
        class Payment(
            @SerializedName("title")
            val title: String?,
            @SerializedName("price")
            val price: String?,
        )
    }
    class Conditions(
        @SerializedName("title")
        val title: String?,
        @SerializedName("faq")
        val faq: List<Faq>?,
    ){
        class Faq(
            @SerializedName("title")
            val title: String?,
            @SerializedName("description")
            val description: String?,
        )
    }
    /**
     * A titled link in which url is a plain string that this model does not check.
     */
    class Document(
        @SerializedName("title")
        val title: String?,
        @SerializedName("url")
        val url: String?,
    )
}
