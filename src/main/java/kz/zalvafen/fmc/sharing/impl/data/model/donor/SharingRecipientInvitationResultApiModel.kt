/*
 * Gson model of an invitation result: a message and an optional bottom sheet that names the
 * recipient by phone, subscriber id, child account name and the mbbmodel value. The sheet's
 * buttons use the four-field ButtonApiModel nested inside BottomSheetApiModel. That type is
 * separate from the core button model, and Gson fills one of it from each element of the buttons
 * array.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.donor

import com.google.gson.annotations.SerializedName

data class SharingRecipientInvitationResultApiModel(
    @SerializedName("message") val message: String?,
    @SerializedName("bottomSheet") val bottomSheet: BottomSheetApiModel?,
) {
    data class BottomSheetApiModel(
        @SerializedName("code") val code: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("recipientPhone") val recipientPhone: String?,
        @SerializedName("recipientSubscriberId") val recipientSubscriberId: String?,
        @SerializedName("recipientChildAccountName") val recipientChildAccountName: String?,
        @SerializedName("mbbmodel") val mbbmodel: String?,
        @SerializedName("buttons") val buttons: List<ButtonApiModel?>?,
    ) {
        data class ButtonApiModel(
            @SerializedName("code") val code: String?,
            @SerializedName("title") val title: String?,
            @SerializedName("type") val type: String?,
            @SerializedName("url") val url: String?,
        )
    }
}
