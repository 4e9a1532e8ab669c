/*
 * Gson model for a resources page: an optional title and a list of items, each describing one
 * resource with numeric bounds, a price, chip presets and error entries. Every field is nullable,
 * so consumers must handle absent keys.
 */
package kz.talrevia.resource.transfer.impl.data.model.transfer

import com.google.gson.annotations.SerializedName

data class PageInfoResourcesApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("items") val items: List<Item>?
) {

    /**
     * Numeric amounts such as remaining, min, max and remainder are Float while price is Int;
     * remainResource and priceText hold string counterparts beside them.
     */
    data class Item(
        @SerializedName("title") val title: String?,
        @SerializedName("resourceType") val resourceType: String?,
        @SerializedName("state") val state: String?,
        @SerializedName("remaining") val remaining: Float?,
        @SerializedName("remainResource") val remainResource: String?,
        @SerializedName("remainPercent") val remainPercent: Float?,
        @SerializedName("min") val min: Float?,
        @SerializedName("max") val max: Float?,
        @SerializedName("remainder") val remainder: Float?,
        @SerializedName("price") val price: Int?,
        @SerializedName("priceText") val priceText: String?,
        @SerializedName("chips") val chips: List<Chip>?,
        @SerializedName("errors") val errors: List<Error>?,
        @SerializedName("placeholder") val placeholder: String?,
    ) {

        /**
         * A chip pairs a display title with an Int value.
         */
        data class Chip(
            @SerializedName("title") val title: String?,
            @SerializedName("value") val value: Int?,
        )

        /**
         * An error pairs a code string with its text.
         */
        data class Error(
            @SerializedName("code") val code: String?,
            @SerializedName("text") val text: String?,
        )
    }
}
