/*
 * Callback that sends the reload event, carrying no invitation data.
 */
package kz.talrevia.sharing.impl.recipient.presentation.feature.details

internal class InvitationReloadAction(
    private val onAction: (SharingRecipientDetailsAction) -> Unit
): () -> Unit {
    override fun invoke() {
        onAction(SharingRecipientDetailsAction.OnReloadPage)
    }
}
