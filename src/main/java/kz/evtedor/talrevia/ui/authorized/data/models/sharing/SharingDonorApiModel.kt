/*
 * Gson parses one sharing donor entry into this model: display strings, a nested
 * SharingDetailsApiModel, lists of invitations and recipients, and slot counts. Every field is
 * nullable, so an omitted key yields null and callers must handle each null.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.sharing

import com.google.gson.annotations.SerializedName

/**
 * The used-slot count and slot capacity arrive as independent integers, for example 2 and 5, and
 * are kept as sent; nothing here ties them to each other or to the size of recipients.
 */
data class SharingDonorApiModel(
    @SerializedName("caption")
    val caption: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("detailsText")
    val detailsText: String?,
    @SerializedName("details")
    val details: SharingDetailsApiModel?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subscriptionFeeInfo")
    val subscriptionFeeInfo: String?,
    @SerializedName("subscriptionFeeInfoAdditional")
    val subscriptionFeeInfoAdditional: String?,
    @SerializedName("inviteButton")
    val inviteButton: String?,
    @SerializedName("invitationsTitle")
    val invitationsTitle: String?,
    @SerializedName("invitations")
    val invitations: List<SharingInvitationsApiModel>?,
    @SerializedName("recipientsTitle")
    val recipientsTitle: String?,
    @SerializedName("recipientsUsedSlotsCount")
    val recipientsUsedSlotsCount: Int?,
    @SerializedName("recipientsSlotsCapacity")
    val recipientsSlotsCapacity: Int?,
    @SerializedName("iconSharingSlotUsed")
    val iconSharingSlotUsed: String?,
    @SerializedName("iconSharingSlotFree")
    val iconSharingSlotFree: String?,
    @SerializedName("recipients")
    val recipients: List<SharingRecipientsApiModel>?,
    @SerializedName("subscriptionFee")
    val subscriptionFee: String?
)
