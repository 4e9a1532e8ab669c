/*
 * Holds the nullable fields of a donor sharing screen: its texts, the invitation and recipient
 * lists, the used and total slot counts, and the slot icons.
 */
package kz.evtedor.talrevia.ui.authorized.domain.models

/**
 * A plain class rather than a data class, so instances compare by identity and have no copy
 * method.
 */
class SharingDonorData (
    val caption: String?,
    val icon: String?,
    val description: String?,
    val detailsText: String?,
    val details: SharingDetailsData?,
    val title: String?,
    val subscriptionFeeInfo: String?,
    val subscriptionFeeInfoAdditional: String?,
    val inviteButton: String?,
    val invitationsTitle: String?,
    val invitations: List<SharingInvitationData>?,
    val recipientsTitle: String?,
    val recipientsUsedSlotsCount: Int?,
    val recipientsSlotsCapacity: Int?,
    val iconSharingSlotUsed: String?,
    val iconSharingSlotFree: String?,
    val recipients: List<SharedRecipientData>?,
    val subscriptionFee: String?
)
