/*
 * Holds the parsed JSON of the transfer history screen: a header with state, icon, texts and
 * server-described buttons, then titled history groups of entries. Every property is nullable, so
 * a key absent from the JSON leaves null for the mapping code to handle.
 */
package kz.talrevia.resource.transfer.impl.data.model.history

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

data class ResourceTransferHistoryApiModel(
    @SerializedName("state")
    val state: String?,

    @SerializedName("icon")
    val icon: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("subtitle")
    val subtitle: String?,

    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?,

    @SerializedName("history")
    val history: List<History>?
) {
    /**
     * One titled group of entries; the items keep the order of the JSON array.
     */
    data class History(
        @SerializedName("title")
        val title: String?,

        @SerializedName("items")
        val items: List<HistoryItem>?
    ) {
        /**
         * One transfer entry; amount is the only numeric field, while price and time stay raw
         * strings with no parsing or formatting here.
         */
        data class HistoryItem(
            @SerializedName("icon")
            val icon: String?,

            @SerializedName("title")
            val title: String?,

            @SerializedName("msisdn")
            val msisdn: String?,

            @SerializedName("price")
            val price: String?,

            @SerializedName("time")
            val time: String?,

            @SerializedName("amount")
            val amount: Float?,

            @SerializedName("type")
            val type: String?,
        )
    }
}
