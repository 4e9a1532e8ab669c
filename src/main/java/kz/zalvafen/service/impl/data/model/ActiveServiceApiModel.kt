/*
 * Gives Gson the shape of the active-services JSON: a list of titled groups, each with items that
 * may open a bottom sheet of ServiceButtonApiModel buttons. Every property and every list element
 * is nullable. A field that is absent or null in the response stays null, so callers must check at
 * each level.
 */
package kz.zalvafen.service.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Active services of the number, grouped; every field may be missing in the response.
 */
internal class ActiveServiceApiModel(
    @SerializedName("services")
    val services: List<Service?>?
) {
    /**
     * One titled group; items may be null, or may contain null entries.
     */
    internal class Service(
        @SerializedName("title")
        val title: String?,
        @SerializedName("items")
        val items: List<Item?>?
    ) {
        /**
         * enabled is Boolean?, so a missing flag stays null rather than false.
         */
        internal class Item(
            @SerializedName("id")
            val id: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("subtitle")
            val subtitle: String?,
            @SerializedName("enabled")
            val enabled: Boolean?,
            @SerializedName("buttonType")
            val buttonType: String?,
            @SerializedName("action")
            val action: String?,
            @SerializedName("bottomSheet")
            val bottomSheet: BottomSheet?
        )

        /**
         * Shown for an item with its own title, subtitle and buttons.
         */
        internal class BottomSheet(
            @SerializedName("title")
            val title: String?,
            @SerializedName("subtitle")
            val subtitle: String?,
            @SerializedName("buttons")
            val buttons: List<ServiceButtonApiModel?>?
        )
    }
}
