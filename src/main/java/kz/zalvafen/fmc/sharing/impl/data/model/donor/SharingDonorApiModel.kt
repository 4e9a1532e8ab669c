/*
 * Gson builds this whole donor sharing response from JSON and nests the section, tab, slot,
 * participant, subscription and button models under one object. Each property is mapped by its
 * @SerializedName key and is nullable, so an absent key and a JSON null both come through as null.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.donor

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * Invitations and recipients share ParticipantApiModel, and manageParticipants and
 * manageInvitation share ManageParticipantApiModel, so each pair has the same JSON shape; every
 * list may be null as well as empty.
 */
data class SharingDonorApiModel(
    @SerializedName("donorType") val donorType: String?,
    @SerializedName("caption") val caption: String?,
    @SerializedName("details") val details: DetailsApiModel?,
    @SerializedName("banner") val banner: String?,
    @SerializedName("additionalBanner") val additionalBanner: String?,
    @SerializedName("tab") val tab: List<TabApiModel>?,
    @SerializedName("additionalInfo") val additionalInfo: AdditionalInfoApiModel?,
    @SerializedName("sections") val sections: List<SectionApiModel>?,
    @SerializedName("subscriptionInfo") val subscriptionInfo: List<SubscriptionInfoApiModel>?,
    @SerializedName("deletionConfirmation") val deletionConfirmation: DeletionConfirmationApiModel?,
    @SerializedName("notInvites") val notInvites: NotInvitesApiModel?,
    @SerializedName("slots") val slots: List<SlotApiModel>?,
    @SerializedName("addingParticipants") val addingParticipants: List<AddingParticipantApiModel>?,
    @SerializedName("invitations") val invitations: List<ParticipantApiModel>?,
    @SerializedName("recipients") val recipients: List<ParticipantApiModel>?,
    @SerializedName("invitationDescription") val invitationDescription: String?,
    @SerializedName("debtDescription") val debtDescription: String?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel>?,
    @SerializedName("manageParticipants") val manageParticipants: List<ManageParticipantApiModel>?,
    @SerializedName("manageInvitation") val manageInvitation: List<ManageParticipantApiModel>?
)
