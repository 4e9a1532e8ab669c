/*
 * Holds a server-driven page widget as Gson reads it, to be passed to WidgetApiModelMapper.map for
 * the domain Page.Widget. The JSON forms a tree: a widget holds blocks, a block holds elements,
 * and each of the three levels may carry a list of code and value pairs. A null item inside a JSON
 * array stays null in these lists.
 */
package kz.zalvafen.page.api.data.model

import com.google.gson.annotations.SerializedName

/**
 * A widget of a server-driven page. Every field is nullable because Gson leaves any key missing
 * from the JSON as null.
 */
class WidgetApiModel(
    @SerializedName("type") val type: String?,
    @SerializedName("blocks") val blocks: List<Block?>?,
    @SerializedName("code") val code: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("imgUrl") val imgUrl: String?,
    @SerializedName("data") val data: List<Block.Data?>?
) {

    /**
     * One block of the widget; of the three levels, only blocks have an icon key.
     */
    class Block(
        @SerializedName("type") val type: String?,
        @SerializedName("imgUrl") val imgUrl: String?,
        @SerializedName("link") val link: String?,
        @SerializedName("elements") val elements: List<Element?>?,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("action") val action: String?,
        @SerializedName("data") val data: List<Data?>?,
        @SerializedName("icon") val icon: String?,
        @SerializedName("code") val code: String?
    ) {

        /**
         * A code and value pair, reused by the data lists of the widget, its blocks and their
         * elements.
         */
        class Data(
            @SerializedName("code") val code: String?,
            @SerializedName("value") val value: String?
        )

        class Element(
            @SerializedName("type") val type: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("code") val code: String?,
            @SerializedName("action") val action: String?,
            @SerializedName("description") val description: String?,
            @SerializedName("imgUrl") val imgUrl: String?,
            @SerializedName("data") val data: List<Data?>?
        )
    }
}
