/*
 * Holds a recipient sharing screen: nullable donor and invitation lists, each with its own title
 * and empty-list text, plus accept, reject and delete button labels.
 */
package kz.evtedor.talrevia.ui.authorized.domain.models

data class SharingRecipientData(
    val caption: String?,
    val donorsTitle: String?,
    val iconEmptyList: String?,
    val donorsEmptyText: String?,
    val donors: List<SharingRecipientDonorData>?,
    val invitationsTitle: String?,
    val invitationsEmptyText: String?,
    val invitations: List<SharingRecipientInvitationData>?,
    val acceptButton: String?,
    val rejectButton: String?,
    val deleteButton: String?
)
