/*
 * Describes the JSON shape of the history response for Gson. Its data object carries a title, an
 * optional message and an optional list of entries.
 */
package kz.talrevia.alga.feature.detail.data.models

import com.google.gson.annotations.SerializedName

class AlgaHistoryApiModel(
    @SerializedName("data") val data: Data
) {
    class Data(
        @SerializedName("title") val title: String,
        @SerializedName("message") val message: String?,
        @SerializedName("items") val items: List<Item>?
    ) {
        /**
         * AlgaHistoryModelMapper copies each entry field by field into HistoryItem and renames
         * subtitle to subTitle.
         */
        class Item(
            @SerializedName("title") val title: String,
            @SerializedName("subtitle") val subtitle: String,
            @SerializedName("date") val date: String,
            @SerializedName("resource") val resource: String,
            @SerializedName("win") val win: Boolean
        )
    }
}
