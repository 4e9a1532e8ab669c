/*
 * Gson model of a history block: header texts, an icon, a total and a list of entries. Every field
 * is nullable, so any key missing from the JSON arrives as null.
 */
package kz.talrevia.alga.impl.data.model.history

import com.google.gson.annotations.SerializedName

class AlgaHistoryInfoApiModel (
    @SerializedName("blockTitle")
    val blockTitle: String?,
    @SerializedName("actionText")
    val actionText: String?,
    @SerializedName("list")
    val list: List<History>?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("total")
    val total: Int?
) {

    /**
     * One entry in the list. Its earned and color fields are plain strings, not numbers or colour
     * values, so they come through exactly as the JSON sends them.
     */
    class History(
        @SerializedName("additionalText")
        val additionalText: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("earned")
        val earned: String?,
        @SerializedName("color")
        val color: String?
    )
}
