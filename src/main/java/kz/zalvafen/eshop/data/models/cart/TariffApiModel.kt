/*
 * Describes one tariff read from JSON, where each Gson SerializedName key maps a JSON field onto a
 * nullable property. Nested classes mirror the nested objects for resources and terms. Some Kotlin
 * names differ from their keys: "terms" becomes termsOfService, "enabled" becomes isEnabled, and
 * "header" becomes name.
 */
package kz.zalvafen.eshop.data.models.cart

import com.google.gson.annotations.SerializedName
import kz.zalvafen.libraries.common.data.model.TextApiModel

data class TariffApiModel(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: TextApiModel?,
        @SerializedName("price")
        val price: Int?,
        @SerializedName("period")
        val period: Int?,
        @SerializedName("terms")
        val termsOfService: TermsOfService?,
        @SerializedName("enabled")
        val isEnabled: Boolean?,
        @SerializedName("isRecommended")
        val isRecommended: Boolean?,
        @SerializedName("resources")
        val resources: Resources?,
        @SerializedName("type")
        val type: String?,
) {
    /**
     * Holds four allowance categories, and each one may be null on its own, so callers check every
     * entry separately.
     */
    data class Resources(
            @SerializedName("internet")
            val internet: ResourceItem?,
            @SerializedName("sms")
            val sms: ResourceItem?,
            @SerializedName("calls")
            val calls: ResourceItem?,
            @SerializedName("social")
            val social: ResourceItem?,
    ) {
        /**
         * Describes one allowance entry, with image kept as a plain string.
         */
        data class ResourceItem(
                @SerializedName("name")
                val name: TextApiModel?,
                @SerializedName("size")
                val size: ResourceSize?,
                @SerializedName("description")
                val description: TextApiModel?,
                @SerializedName("image")
                val image: String?,
        )

        /**
         * Splits a size into an integer amount and a separate text part under the key "ext".
         */
        data class ResourceSize(
                @SerializedName("amount")
                val amount: Int?,
                @SerializedName("ext")
                val ext: TextApiModel?,
        )
    }

    /**
     * Its name property reads the JSON key "header", not "name".
     */
    data class TermsOfService(
            @SerializedName("header")
            val name: TextApiModel?,
            @SerializedName("description")
            val description: TextApiModel?,
    )
}
