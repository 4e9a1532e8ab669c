/*
 * Maps the verification screen for a SIM-to-card transfer: title, subtitle, buttons, instruction
 * items and agreement text. The JSON key items fills the instructions list, and each item has its
 * own title and subtitle.
 */
package kz.zalvafen.mfs.finance.impl.data.model.transfer.sim2card

import com.google.gson.annotations.SerializedName

import kz.zalvafen.core.api.model.button.ButtonApiModel

class Sim2CardVerificationApiModel(
    @SerializedName("screen")
    val screen: ScreenApiModel
){
    class ScreenApiModel(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("buttons")
        val buttons: List<ButtonApiModel>,
        @SerializedName("items")
        val instructions: List<InstructionApiModel>,
        @SerializedName("agreement")
        val agreement: String?
    ) {
        class InstructionApiModel(
            @SerializedName("title")
            val title: String?,
            @SerializedName("subtitle")
            val subtitle: String?
        )
    }
}
