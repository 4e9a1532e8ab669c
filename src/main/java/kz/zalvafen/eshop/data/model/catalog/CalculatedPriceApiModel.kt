/*
 * Gson shape of a price breakdown: a localized header text plus a list of line items.
 */
package kz.zalvafen.eshop.data.model.catalog

import com.google.gson.annotations.SerializedName
import kz.zalvafen.libraries.common.data.model.TextApiModel

data class CalculatedPriceApiModel(
    @SerializedName("headerText")
    val headerText: TextApiModel?,
    @SerializedName("items")
    val items: List<Item>?
) {

    /**
     * One line of the breakdown, where sum is a whole-number Int and textType stays an unparsed
     * string.
     */
    data class Item(
        @SerializedName("title")
        val title: String?,
        @SerializedName("text")
        val text: TextApiModel?,
        @SerializedName("sum")
        val sum: Int?,
        @SerializedName("textType")
        val textType: String?
    )
}
