package kz.talrevia.daily.pack.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * The confirmation sheet that a daily pack button opens before its action runs.
 */
data class DailyPackConfirmationBottomSheetApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("buttons") val buttons: List<Button?>?,
) {
    data class Button(
        @SerializedName("title") val title: String?,
        @SerializedName("action") val action: String?,
        @SerializedName("type") val type: String?,
    )
}
