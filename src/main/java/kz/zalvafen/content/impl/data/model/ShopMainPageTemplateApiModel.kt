/*
 * Gson model for shop screen settings. A rules object holds on/off switches for filters, search
 * and sorting, and a catalog block holds an integer installment-plan value.
 */
package kz.zalvafen.content.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Контент для экрана магазин
 */
data class ShopMainPageTemplateApiModel(
    @SerializedName("rules")
    val rules: ShopMainPageRules?
) {
    /**
     * The JSON key "show" maps to the ContentRules object, not to a single boolean.
     */
    data class ShopMainPageRules(
        @SerializedName("show")
        val show: ContentRules?,
        @SerializedName("catalog")
        val catalog: Catalog?
    ) {
        data class ContentRules(
            @SerializedName("filters")
            val filters: Boolean?,
            @SerializedName("search")
            val search: Boolean?,
            @SerializedName("sorting")
            val sorting: Boolean?
        )

        /**
         * installmentPlan is a nullable Int, so an absent key gives null rather than zero.
         */
        data class Catalog(
            @SerializedName("installmentPlan")
            val installmentPlan: Int?
        )
    }
}
