/*
 * Gson-mapped settings response: a list of categories, each holding a title and a list of blocks.
 * Every field is nullable, so absent JSON keys come through as null.
 */
package kz.talrevia.settings.impl.data.model.categories

import com.google.gson.annotations.SerializedName

data class SettingsContentApiModel(
    @SerializedName("categories") val categories: List<Category>?
) {
    data class Category(
        @SerializedName("title") val title: String?,
        @SerializedName("blocks") val blocks: List<Block>?
    ) {
        /**
         * Code, type and action stay raw strings here, left for callers to interpret.
         */
        data class Block(
            @SerializedName("code") val code: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("type") val type: String?,
            @SerializedName("subtitle") val subtitle: String?,
            @SerializedName("icon") val icon: String?,
            @SerializedName("action") val action: String?
        )
    }
}
