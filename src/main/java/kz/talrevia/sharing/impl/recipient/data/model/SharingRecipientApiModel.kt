/*
 * Maps one JSON object onto a data class through Gson: text fields for captions, button labels,
 * empty-list texts and an icon, plus one list of donor entries and one list of invitation entries.
 */
package kz.talrevia.sharing.impl.recipient.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves its property null, and readers
 * must handle that.
 */
data class SharingRecipientApiModel(
    @SerializedName("caption") val caption: String?,
    @SerializedName("donorsTitle") val donorsTitle: String?,
    @SerializedName("iconEmptyList") val iconEmptyList: String?,
    @SerializedName("donorsEmptyText") val donorsEmptyText: String?,
    @SerializedName("donors") val donors: List<SharingRecipientDonorApiModel>?,
    @SerializedName("invitationsTitle") val invitationsTitle: String?,
    @SerializedName("invitationsEmptyText") val invitationsEmptyText: String?,
    @SerializedName("invitations") val invitations: List<SharingRecipientInvitationApiModel>?,
    @SerializedName("acceptButton") val acceptButton: String?,
    @SerializedName("rejectButton") val rejectButton: String?,
    @SerializedName("deleteButton") val deleteButton: String?
)
