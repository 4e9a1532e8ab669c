/*
 * Gson model for cancellation details: title, subtitle, a Long time, a code and a list of buttons.
 */
package kz.talrevia.resource.transfer.impl.data.model.success

import com.google.gson.annotations.SerializedName

class CancelInfoApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("time") val time: Long?,
    @SerializedName("code") val code: String?,
    @SerializedName("buttons") val buttons: List<Button>?,
) {
    /**
     * Each button carries type, action and title strings, and all of them are nullable.
     */
    class Button(
        @SerializedName("type") val type: String?,
        @SerializedName("action") val action: String?,
        @SerializedName("title") val title: String?,
    )
}
