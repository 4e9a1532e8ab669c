/*
 * Gives Gson the shape of the service detail JSON: a list of items, each bundling display text,
 * icons, price, status, resources, conditions, buttons, bottom sheets and widgets. Unlike the
 * internal models beside it, these classes are public. Every field and list element is nullable,
 * so absent keys arrive as null. The nested types only nest data and hold no logic.
 */
package kz.zalvafen.service.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Details of a service: one item per service variant.
 */
class ServiceDetailApiModel(
    @SerializedName("items")
    val items: List<Item?>?
) {
    /**
     * Holds both a single bottomSheet and a bottomSheets list, each read from its own key.
     */
    class Item(
        @SerializedName("id")
        val id: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("bannerIconUrl")
        val bannerIconUrl: String?,
        @SerializedName("socialNetworkIconUrl")
        val socialNetworkIconUrl: String?,
        @SerializedName("alert")
        val alert: Alert?,
        @SerializedName("statusInfo")
        val statusInfo: StatusInfo?,
        @SerializedName("servicePrice")
        val servicePrice: ServicePrice?,
        @SerializedName("scrollInfo")
        val scrollInfo: ScrollInfo?,
        @SerializedName("resources")
        val resources: List<Resource?>?,
        @SerializedName("condition")
        val condition: Condition?,
        @SerializedName("buttons")
        val buttons: List<ServiceButtonApiModel?>?,
        @SerializedName("bottomSheet")
        val bottomSheet: BottomSheet?,
        @SerializedName("bottomSheets")
        val bottomSheets: List<BottomSheet?>?,
        @SerializedName("widgets")
        val widgets: List<Widget?>?
    )

    /**
     * A titled notice with a type string.
     */
    class Alert(
        @SerializedName("title")
        val title: String?,
        @SerializedName("type")
        val type: String?
    )

    /**
     * Pairs display text with a status string.
     */
    class StatusInfo(
        @SerializedName("text")
        val text: String?,
        @SerializedName("status")
        val status: String?
    )

    /**
     * The price is a String, so no number is parsed here.
     */
    class ServicePrice(
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("price")
        val price: String?,
        @SerializedName("description")
        val description: String?
    )

    /**
     * A title and subtitle pair.
     */
    class ScrollInfo(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?
    )

    /**
     * One icon with its text; an item lists several under resources.
     */
    class Resource(
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("text")
        val text: String?
    )

    /**
     * A condition title with a url string.
     */
    class Condition(
        @SerializedName("title")
        val title: String?,
        @SerializedName("url")
        val url: String?
    )

    /**
     * Unlike the sheet in ActiveServiceApiModel, this one carries a type string as well.
     */
    class BottomSheet(
        @SerializedName("type")
        val type: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("buttons")
        val buttons: List<ServiceButtonApiModel?>?
    )

    /**
     * Widgets nest blocks, and blocks nest data rows, giving three levels that may each be null.
     */
    class Widget(
        @SerializedName("type")
        val type: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("blocks")
        val blocks: List<Block?>?
    ) {
        // A block may carry action, link, icon and image strings at once, plus a list of data
        // rows.
        class Block(
            @SerializedName("type")
            val type: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("action")
            val action: String?,
            @SerializedName("icon")
            val icon: String?,
            @SerializedName("link")
            val link: String?,
            @SerializedName("imgUrl")
            val imgUrl: String?,
            @SerializedName("data")
            val data: List<Data?>?
        )

        // Each row holds an id, a code and a value, all as strings.
        class Data(
            @SerializedName("id")
            val id: String?,
            @SerializedName("code")
            val code: String?,
            @SerializedName("value")
            val value: String?
        )
    }
}
