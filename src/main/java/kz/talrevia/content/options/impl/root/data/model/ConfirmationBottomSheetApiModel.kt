/*
 * Holds a confirmation bottom sheet and its buttons as read by Gson from the annotated JSON keys.
 * Every field is nullable, and defaults are applied later by the mappers.
 */
package kz.talrevia.content.options.impl.root.data.model

import com.google.gson.annotations.SerializedName

data class ConfirmationBottomSheetApiModel(

    @SerializedName(value = "icon")
    val icon: String?,

    @SerializedName(value = "title")
    val title: String?,

    @SerializedName(value = "subtitle")
    val subtitle: String?,

    @SerializedName(value = "buttons")
    val buttons: List<ButtonApiModel>?

) {

    /**
     * Type and action arrive as free-form strings. ButtonApiModelMapper uppercases them and
     * converts them to enums, with UNKNOWN as the fallback.
     */
    data class ButtonApiModel(

        @SerializedName(value = "title")
        val title: String?,

        @SerializedName(value = "type")
        val type: String?,

        @SerializedName(value = "action")
        val action: String?

    )

}
