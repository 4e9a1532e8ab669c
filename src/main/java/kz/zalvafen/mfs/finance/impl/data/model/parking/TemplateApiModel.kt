/*
 * Maps a payment service template from JSON through Gson: service and provider codes, a localized
 * name, then pages of input items. Each item carries its validation limits, error texts and
 * optional chips. Every field is nullable, so a key absent from the JSON is left null.
 */
package kz.zalvafen.mfs.finance.impl.data.model.parking

import com.google.gson.annotations.SerializedName
import kz.zalvafen.mfs.finance.impl.data.model.text.TextApiModel

class TemplateApiModel(
    @SerializedName("serviceCode")
    val serviceCode: String?,
    @SerializedName("serviceName")
    val serviceName: TextApiModel?,
    @SerializedName("providerCode")
    val providerCode: String?,
    @SerializedName("providerServiceCode")
    val providerServiceCode: String?,
    @SerializedName("pages")
    val pages: List<PageApiModel>?
) {
    /**
     * One page of the form, with its input items taken from the "items" key.
     */
    class PageApiModel(
        @SerializedName("items")
        val items: List<ItemApiModel>?,
    ) {
        /**
         * An input field: code names it, and regex, length and amount bounds limit its value, each
         * paired with a text for failure; the JSON key "tooShort" fills minLengthError.
         */
        class ItemApiModel(
            @SerializedName("code")
            val code: String?,
            @SerializedName("regex")
            val regex: String?,
            @SerializedName("title")
            val title: TextApiModel?,
            @SerializedName("subtitle")
            val subtitle: TextApiModel?,
            @SerializedName("valueType")
            val valueType: String?,
            @SerializedName("minLength")
            val minLength: Int?,
            @SerializedName("maxLength")
            val maxLength: Int?,
            @SerializedName("minAmount")
            val minAmount: Int?,
            @SerializedName("maxAmount")
            val maxAmount: Int?,
            @SerializedName("regexError")
            val regexError: TextApiModel?,
            @SerializedName("tooShort")
            val minLengthError: TextApiModel?,
            @SerializedName("minAmountError")
            val minAmountError: TextApiModel?,
            @SerializedName("maxAmountError")
            val maxAmountError: TextApiModel?,
            @SerializedName("chips")
            val chips: List<ChipApiModel>?,
        ) {
            /**
             * A preset choice for an item, pairing a title with a count of minutes.
             */
            class ChipApiModel(
                @SerializedName("title")
                val title: TextApiModel?,
                @SerializedName("minutes")
                val minutes: Int?,
            )
        }
    }
}
