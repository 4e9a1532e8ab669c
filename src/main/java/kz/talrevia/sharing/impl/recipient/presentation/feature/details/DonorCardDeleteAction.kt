/*
 * Turns a donor card's delete click into a no-argument callback that reports that donor's msisdn.
 */
package kz.talrevia.sharing.impl.recipient.presentation.feature.details

import kz.talrevia.sharing.impl.recipient.domain.model.SharingRecipientDonorDataModel

internal class DonorCardDeleteAction(
    private val onAction: (SharingRecipientDetailsAction) -> Unit,
    private val item: SharingRecipientDonorDataModel
): () -> Unit {
    override fun invoke() {
        // A null msisdn still sends the event, as an empty string.
        onAction(SharingRecipientDetailsAction.OnDeleteButtonClick(item.msisdn.orEmpty()))
    }
}
