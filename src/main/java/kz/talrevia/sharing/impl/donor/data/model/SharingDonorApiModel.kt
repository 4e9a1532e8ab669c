/*
 * Gson turns the donor sharing JSON into this model, with each key bound by @SerializedName and
 * nested values typed by the API models in this package. Every property is nullable, so a missing
 * key arrives as null, and a null list must be handled apart from an empty one.
 */
package kz.talrevia.sharing.impl.donor.data.model

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName string matches its property name, so renaming a property keeps the JSON key
 * unchanged.
 */
data class SharingDonorApiModel(

    @SerializedName("caption")
    val caption: String?,

    @SerializedName("details")
    val details: DetailsApiModel?,

    @SerializedName("banner")
    val banner: String?,

    @SerializedName("additionalBanner")
    val additionalBanner: String?,

    @SerializedName("tab")
    val tab: List<TabApiModel>?,

    @SerializedName("additionalInfo")
    val additionalInfo: AdditionalInfoApiModel?,

    @SerializedName("subscriptionInfo")
    val subscriptionInfo: List<SubscriptionInfoApiModel>?,

    @SerializedName("deletionConfirmation")
    val deletionConfirmation: DeletionConfirmationApiModel?,

    @SerializedName("notInvites")
    val notInvites: NotInvitesApiModel?,

    @SerializedName("availableButtons")
    val availableButtons: List<AvailableButtonApiModel>?,

    @SerializedName("slots")
    val slots: List<SlotApiModel>?,

    @SerializedName("addingParticipants")
    val addingParticipants: List<AddingParticipantApiModel>?,

    @SerializedName("invitations")
    val invitations: List<InvitationApiModel>?,

    @SerializedName("recipients")
    val recipients: List<RecipientApiModel>?
)
