/*
 * Holds everything one recipient page shows: nullable display texts and button labels, plus
 * non-null lists of donors and invitations, each with its own title and empty-state text.
 */
package kz.talrevia.sharing.impl.recipient.domain.model

data class SharingRecipientDataModel(
    val caption: String?,
    val donorsTitle: String?,
    val iconEmptyList: String?,
    val donorsEmptyText : String?,
    val donors: List<SharingRecipientDonorDataModel>,
    val invitationsTitle  : String?,
    val invitationsEmptyText : String?,
    val invitations: List<SharingRecipientInvitationDataModel>,
    val acceptButton: String?,
    val rejectButton: String?,
    val deleteButton: String?
)
