/*
 * Describes the JSON payload of available tariffs as Gson reads it. A top-level header with icon,
 * title and subtitle carries lists of options, tabs and cards. Each card nests a feature badge, a
 * promotion, a button and a description with resources and services. Every property is nullable,
 * so a key missing from the JSON arrives as null, and callers must check for it rather than rely
 * on Kotlin's non-null guarantees.
 */
package kz.talrevia.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

data class AvailableTariffsApiModel(
    @SerializedName("icon") val icon: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("options") val options: List<Option>?,
    @SerializedName("tabs") val tabs: List<Tab>?,
    @SerializedName("cards") val cards: List<Card>?
) {
    data class Option(
        @SerializedName("title") val title: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("action") val action: String?,
    )

    data class Tab(
        @SerializedName("title") val title: String?,
        @SerializedName("code") val code: String?
    )

    /**
     * price, noPrice and priceInfo stay as raw strings. Nothing here parses or formats them as
     * numbers, so whatever text arrives is kept exactly as sent.
     */
    data class Card(
        @SerializedName("tabCodes") val tabCodes: List<String>?,
        @SerializedName("feature") val feature: Feature?,
        @SerializedName("tariffId") val tariffId: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("promotion") val promotion: Promotion?,
        @SerializedName("noPrice") val noPrice: String?,
        @SerializedName("price") val price: String?,
        @SerializedName("button") val button: Button?,
        @SerializedName("description") val description: Description?,
        @SerializedName("priceInfo") val priceInfo: String?
    ) {
        data class Feature(
            @SerializedName("title") val title: String?,
            @SerializedName("color") val color: String?
        )

        /**
         * oldPrice and newPrice are strings too, so any comparison or arithmetic needs the reader
         * to convert them first.
         */
        data class Promotion(
            @SerializedName("oldPrice") val oldPrice: String?,
            @SerializedName("newPrice") val newPrice: String?
        )

        data class Button(
            @SerializedName("title") val title: String?,
            @SerializedName("action") val action: String?,
            @SerializedName("type") val type: String?
        )

        data class Description(
            @SerializedName("title") val title: String?,
            @SerializedName("subtitle") val subtitle: String?,
            @SerializedName("resources") val resources: List<Resource>?,
            @SerializedName("services") val services: Services?
        ) {
            data class Resource(
                @SerializedName("title") val title: String?,
                @SerializedName("icon") val icon: String?
            )

            /**
             * title and items are separate nullable fields. A heading can therefore arrive with a
             * null or empty items list, and the reverse is also possible.
             */
            data class Services(
                @SerializedName("title") val title: String?,
                @SerializedName("items") val items: List<Service>?
            ) {
                data class Service(
                    @SerializedName("title") val title: String?,
                    @SerializedName("icon") val icon: String?
                )
            }
        }
    }
}
