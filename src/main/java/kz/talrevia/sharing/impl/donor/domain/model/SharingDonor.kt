/*
 * Groups the donor's sharing content into one immutable value whose equality, hashing and copy()
 * cover every constructor field.
 */
package kz.talrevia.sharing.impl.donor.domain.model

/**
 * Nullable sections may be absent; lists are never null but may be empty; slot uses Slot, not
 * Slots.
 */
data class SharingDonor(
    val caption: String?,
    val details: SharingDetails?,
    val banner: String,
    val additionalBanner: String,
    val tab: List<Tab>,
    val additionalInfo: AdditionalInfo?,
    val subscriptionInfo: List<SubscriptionInfo>,
    val deletionConfirmation: DeletionConfirmation?,
    val notInvites: NotInvites?,
    val availableButtons: List<AvailableButton>,
    val slot: Slot?,
    val addingParticipants: List<AddingParticipant>,
    val invitations: List<Invitation>,
    val recipients: List<Recipient>
)
