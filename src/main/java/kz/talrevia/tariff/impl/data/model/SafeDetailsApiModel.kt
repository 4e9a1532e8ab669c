/*
 * Gson-mapped details response with a header (title, subtitle, icon), one resource summary and a
 * history grouped by year, each year holding monthly entries. Every field is nullable, so code
 * that reads it must handle missing keys.
 */
package kz.talrevia.tariff.impl.data.model

import com.google.gson.annotations.SerializedName

data class SafeDetailsApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("resourceInfo")
    val resourceInfo: ResourceInfo?,
    @SerializedName("history")
    val history: List<History>?
) {
    data class ResourceInfo(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("value")
        val value: String?
    )
    /**
     * One year's group of entries, kept in the order the JSON array gives them.
     */
    data class History(
        @SerializedName("year")
        val year: String?,
        @SerializedName("savings")
        val savings: List<Saving>?
    ) {
        /**
         * Month and value stay raw strings, and nothing here parses or checks them as numbers.
         */
        data class Saving(
            @SerializedName("month")
            val month: String?,
            @SerializedName("value")
            val value: String?
        )
    }
}
