/*
 * Gson shape of a bottom sheet; all values are nullable because missing keys stay null.
 */
package kz.zalvafen.success.api.data.model

import com.google.gson.annotations.SerializedName

class BottomSheetApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("fields")
    val fields: List<Field?>?
) {

    /**
     * The icon is read from the JSON key "icon" or from its alternate key "iconUrl".
     */
    class Field(
        @SerializedName("title")
        val title: String?,
        @SerializedName("value")
        val value: String?,
        @SerializedName(value = "icon", alternate = ["iconUrl"])
        val iconUrl: String?
    )
}
