/*
 * Describes a paged history response for Gson to parse: paging counters sit at the top level and
 * the entries arrive as a list of nested detail records. Every property is nullable, so a key
 * missing from the JSON leaves that property null.
 */
package kz.zalvafen.mfs.finance.impl.data.model.main.history

import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys by the SerializedName strings, not by property names, so the "data" array
 * fills historyDetails and renaming a property leaves parsing unchanged.
 */
internal data class HistoryContentApiModel(
    @SerializedName("limit") val limit: Int?,
    @SerializedName("offset") val offset: Int?,
    @SerializedName("total") val total: Int?,
    @SerializedName("data") val historyDetails: List<HistoryDetailsApiModel>?
) {
    /**
     * payAmount arrives as a String while fee is a Double, so amount must be parsed before any
     * arithmetic; service_code is the only snake-case key.
     */
    internal data class HistoryDetailsApiModel(
        @SerializedName("id") val id: String?,
        @SerializedName("originalId") val originalId: String?,
        @SerializedName("created") val created: String?,
        @SerializedName("fee") val fee: Double?,
        @SerializedName("imgLink") val imageLink: String?,
        @SerializedName("imgLinkCategory") val categoryImageLink: String?,
        @SerializedName("payAmount") val amount: String?,
        @SerializedName("payAmountFormatted") val amountFormatted: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subTitle: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("service_code") val serviceCode: String?,
        @SerializedName("qrCode") val qrCode: String?,
        @SerializedName("status") val status: String?,
        @SerializedName("recipient") val recipient: String?,
        @SerializedName("payAmountColor") val amountColor: String?,
        @SerializedName("ticket") val ticketNumber: String?,
        @SerializedName("transport") val transport: String?,
        @SerializedName("availableToFavorite") val availableToFavorite: Boolean?
    )
}
