/*
 * Gson-bound model for promocode activation: an offer id plus an optional screen to show, with a
 * title, an icon URL, a message and a list of buttons.
 */
package kz.talrevia.qazyna.impl.data.model.promocode

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

internal class ActivatePromocodeApiModel(
    @SerializedName("offerId")
    val offerId: Int?,
    @SerializedName("screen")
    val screen: Screen?
) {

    /**
     * Every field is nullable, so a missing JSON key leaves it null.
     */
    class Screen(
        @SerializedName("title")
        val title: String?,
        @SerializedName("iconUrl")
        val iconUrl: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("buttons")
        val buttons: List<ButtonApiModel>?
    )
}
