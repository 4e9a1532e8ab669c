/*
 * Bundles the sharing donor data into one value of read-only properties: text fields, optional
 * nested sections, and lists of participants, invitations, slots, sections and buttons.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.donor

import kz.zalvafen.core.domain.model.button.Button

/**
 * As a data class, its equals, hashCode and copy cover every property listed here. Only caption,
 * details, additionalInfo, deletionConfirmation, notInvites and debtDescription accept null; every
 * other field, including each list, must be supplied.
 */
data class SharingDonor(
    val donorType: String,
    val caption: String?,
    val details: SharingDetails?,
    val banner: String,
    val additionalBanner: String,
    val tab: List<Tab>,
    val additionalInfo: AdditionalInfo?,
    val subscriptionInfo: List<SubscriptionInfo>,
    val deletionConfirmation: DeletionConfirmation?,
    val notInvites: NotInvites?,
    val slots: List<Slot>,
    val sections: List<Section>,
    val addingParticipants: List<AddingParticipant>,
    val participants: List<Participant>,
    val invitationDescription: String,
    val debtDescription: String?,
    val buttons: List<Button>,
    val invitations: List<Participant>,
    val manageParticipants: List<ManageParticipant>,
    val manageInvitation: List<ManageParticipant>
)
