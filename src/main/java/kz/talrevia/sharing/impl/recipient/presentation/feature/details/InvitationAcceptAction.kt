/*
 * Turns an invitation's accept click into a callback that reports the invitation's msisdn.
 */
package kz.talrevia.sharing.impl.recipient.presentation.feature.details

import kz.talrevia.sharing.impl.recipient.domain.model.SharingRecipientInvitationDataModel

internal class InvitationAcceptAction(
    private val onAction: (SharingRecipientDetailsAction) -> Unit,
    private val item: SharingRecipientInvitationDataModel
): () -> Unit {
    override fun invoke() {
        // If msisdn is null, invoke returns early and no event is sent.
        onAction(SharingRecipientDetailsAction.OnAcceptButtonClick(item.msisdn ?: return))
    }
}
