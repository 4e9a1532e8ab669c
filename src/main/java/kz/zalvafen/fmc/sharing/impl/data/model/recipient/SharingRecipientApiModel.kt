/*
 * Gson model of the recipient's sharing page: the inviting msisdn, texts, conditions URL, banner,
 * resources and their data entries, buttons, reject and leave confirmations, and debt text. Both
 * confirmations use SharingRecipientConfirmationApiModel but come from separate keys. The lists
 * and their elements are nullable.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.recipient

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

data class SharingRecipientApiModel(
    @SerializedName("invitationMsisdn") val invitationMsisdn: String?,
    @SerializedName("caption") val caption: String?,
    @SerializedName("showConditionsUrl") val showConditionsUrl: String?,
    @SerializedName("banner") val banner: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("resources") val resources: List<SharingRecipientResourceApiModel?>?,
    @SerializedName("resourcesData") val resourcesData: List<SharingRecipientResourceDataApiModel?>?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel?>?,
    @SerializedName("rejectConfirmation") val rejectConfirmation: SharingRecipientConfirmationApiModel?,
    @SerializedName("leaveConfirmation") val leaveConfirmation: SharingRecipientConfirmationApiModel?,
    @SerializedName("debtDescription") val debtDescription: String?,
)
