/*
 * Gson shape of the cost-summary payload: filters, an info string and categories. SerializedName
 * fixes each JSON key, so renaming a property does not break parsing. All values are nullable, and
 * the summary mapper defaults them to empty.
 */
package kz.zalvafen.detailing.impl.data.model

import com.google.gson.annotations.SerializedName

data class DetailingCostsSummaryApiModel(
    @SerializedName("filters")
    val filters: List<FilterApiModel>?,
    @SerializedName("info")
    val info: String?,
    @SerializedName("categories")
    val categories: List<CategoryApiModel>?
) {

    /**
     * Filter dates stay raw strings, and no date format is checked here.
     */
    data class FilterApiModel(
        @SerializedName("type")
        val type: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("dateFrom")
        val dateFrom: String?,
        @SerializedName("dateTo")
        val dateTo: String?
    )

    data class CategoryApiModel(
        @SerializedName("iconUrl")
        val iconUrl: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("details")
        val details: String?
    )
}
