package kz.talrevia.settings.impl.data.model.email.content

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * The notification e-mail page: its status (EMAIL_INFO or EMAIL_EDIT), texts, buttons and an
 * optional bottom sheet. Gson leaves absent keys null; the mapper checks them.
 */
data class NotificationEmailContentApiModel(
    @SerializedName("status") val status: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("errorText") val errorText: String?,
    @SerializedName("placeholderText") val placeholderText: String?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel>?,
    @SerializedName("bottomSheet") val bottomSheet: BottomSheet?,
) {

    data class BottomSheet(
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("buttons") val buttons: List<ButtonApiModel>?,
    )
}
