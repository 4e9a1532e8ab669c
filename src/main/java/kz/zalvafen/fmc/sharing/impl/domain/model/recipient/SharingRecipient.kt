/*
 * Holds, as an immutable data class, what a sharing recipient is shown: texts, resource lists,
 * buttons and the confirmations for rejecting and leaving.
 */
package kz.zalvafen.fmc.sharing.impl.domain.model.recipient

import kz.zalvafen.core.domain.model.button.Button

/**
 * Equality and copy cover every field; only rejectConfirmation, leaveConfirmation and
 * debtDescription may be null.
 */
data class SharingRecipient(
    val invitationMsisdn: String,
    val caption: String,
    val showConditionsUrl: String,
    val banner: String,
    val title: String,
    val subtitle: String,
    val resources: List<SharingRecipientResource>,
    val resourcesData: List<SharingRecipientResourceData>,
    val buttons: List<Button>,
    val rejectConfirmation: SharingRecipientConfirmation?,
    val leaveConfirmation: SharingRecipientConfirmation?,
    val debtDescription: String?
)
