/*
 * Describes the JSON of the auto refill main page as nested Gson models: the page holds tabs, each
 * tab holds sections, and each section holds items, while a tab also carries its own button and
 * screen. The classes hold data only; nothing here checks, defaults or sorts the lists, so null
 * entries inside any list reach whatever code reads them.
 */
package kz.zalvafen.mfs.finance.impl.data.model.refill.autorefill

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * The auto refill main page: its tabs, each with sections of items, a button and an empty-state
 * screen. Every field is nullable because Gson fills absent or null JSON keys with null.
 */
data class AutoRefillMainPageApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("tabs")
    val tabs: List<TabApiModel?>?
) {

    /**
     * One tab; type is kept as the raw string the server sends.
     */
    data class TabApiModel(
        @SerializedName("type")
        val type: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("sections")
        val sections: List<SectionApiModel?>?,
        @SerializedName("button")
        val button: ButtonApiModel?,
        @SerializedName("screen")
        val screen: ScreenApiModel?
    )

    data class SectionApiModel(
        @SerializedName("title")
        val title: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("items")
        val items: List<ItemApiModel?>?
    )

    /**
     * amount arrives as a string and is not parsed into a number here.
     */
    data class ItemApiModel(
        @SerializedName("id")
        val id: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("amount")
        val amount: String?,
        @SerializedName("subscriptionId")
        val subscriptionId: String?
    )

    data class ScreenApiModel(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("iconUrl")
        val iconUrl: String?,
        @SerializedName("button")
        val button: ButtonApiModel?
    )
}
