/*
 * Describes one invitation entry; msisdn and title are both nullable, unlike the list that holds
 * it.
 */
package kz.talrevia.sharing.impl.recipient.domain.model

data class SharingRecipientInvitationDataModel(
    val msisdn: String?,
    val title: String?,
)
