package kz.zalvafen.roaming.impl.data.model.instructions

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * One step of the roaming instructions: its text, an image, badges and buttons.
 */
class InstructionApiModel(
    @SerializedName("text") val text: TextApiModel?,
    @SerializedName("image") val image: String?,
    @SerializedName("badges") val badges: List<BadgeApiModel?>?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel?>?,
) {
    class TextApiModel(
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
    )
}
