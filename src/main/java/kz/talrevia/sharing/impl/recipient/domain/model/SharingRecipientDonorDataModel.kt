/*
 * Describes one donor entry; msisdn and title are both nullable, so callers must handle missing
 * values.
 */
package kz.talrevia.sharing.impl.recipient.domain.model

data class SharingRecipientDonorDataModel(
    val msisdn: String?,
    val title: String?,
)
