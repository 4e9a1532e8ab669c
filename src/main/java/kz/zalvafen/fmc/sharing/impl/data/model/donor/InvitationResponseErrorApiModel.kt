/*
 * Gson model of a failed-invitation body: a code, a message and a data object whose bottom sheet
 * carries texts and buttons. The nested ButtonApiModel is this class's own four-field type, not
 * the core button model. It is also the type that the buttons list of BottomSheetApiModel resolves
 * to.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.donor

import com.google.gson.annotations.SerializedName

/**
 * Error body of a failed invitation (HTTP 400), read by SharingDonorApiErrorHandler.
 */
data class InvitationResponseErrorApiModel(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: DataApiModel?,
) {
    data class DataApiModel(
        @SerializedName("bottomSheet") val bottomSheet: BottomSheetApiModel?,
    )

    data class BottomSheetApiModel(
        @SerializedName("code") val code: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("message") val message: String?,
        @SerializedName("buttons") val buttons: List<ButtonApiModel?>?,
    )

    data class ButtonApiModel(
        @SerializedName("code") val code: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("url") val url: String?,
    )
}
