/*
 * Gson fills this from one JSON object that holds display texts and two nested lists, donors and
 * invitations, each parsed into its own model type.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.sharing

import com.google.gson.annotations.SerializedName

data class SharingRecipientApiModel(
    @SerializedName("caption")
    val caption: String?,
    @SerializedName("donorsTitle")
    val donorsTitle: String?,
    @SerializedName("iconEmptyList")
    val iconEmptyList: String?,
    @SerializedName("donorsEmptyText")
    val donorsEmptyText: String?,
    @SerializedName("donors")
    val donors: List<SharingRecipientDonorApiModel>,
    @SerializedName("invitationsTitle")
    val invitationsTitle: String?,
    @SerializedName("invitationsEmptyText")
    val invitationsEmptyText: String?,
    @SerializedName("invitations")
    val invitations: List<SharingRecipientInvitationApiModel>,
    @SerializedName("acceptButton")
    val acceptButton: String?,
    @SerializedName("rejectButton")
    val rejectButton: String?,
    @SerializedName("deleteButton")
    val deleteButton: String?
)
