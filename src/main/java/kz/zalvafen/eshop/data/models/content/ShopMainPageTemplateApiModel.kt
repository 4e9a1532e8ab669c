/*
 * Gson-mapped template for the main shop page, whose nested show rules switch filters, search and
 * sorting.
 */
package kz.zalvafen.eshop.data.models.content

import com.google.gson.annotations.SerializedName

data class ShopMainPageTemplateApiModel(
    @SerializedName("rules")
    val rules: ShopMainPageRules?,
) {

    data class ShopMainPageRules(
        @SerializedName("show")
        val show: ContentRules?,
    ) {

        /**
         * Each flag is nullable, so a missing key gives null rather than false.
         */
        data class ContentRules(
            @SerializedName("filters")
            val filters: Boolean?,
            @SerializedName("search")
            val search: Boolean?,
            @SerializedName("sorting")
            val sorting: Boolean?,
        )
    }
}
