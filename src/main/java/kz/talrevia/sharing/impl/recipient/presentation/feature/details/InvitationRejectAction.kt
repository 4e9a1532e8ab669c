/*
 * Turns an invitation's reject click into a callback that reports the invitation's msisdn.
 */
package kz.talrevia.sharing.impl.recipient.presentation.feature.details

import kz.talrevia.sharing.impl.recipient.domain.model.SharingRecipientInvitationDataModel

internal class InvitationRejectAction(
    private val onAction: (SharingRecipientDetailsAction) -> Unit,
    private val item: SharingRecipientInvitationDataModel
): () -> Unit {
    override fun invoke() {
        // Nothing is sent when msisdn is null, the same as the accept callback.
        item.msisdn?.let { onAction(SharingRecipientDetailsAction.OnRejectButtonClick(it)) }
    }
}
