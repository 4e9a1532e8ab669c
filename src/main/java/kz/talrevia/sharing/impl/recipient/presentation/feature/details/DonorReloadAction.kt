/*
 * Callback that asks the details screen to reload, carrying no donor data.
 */
package kz.talrevia.sharing.impl.recipient.presentation.feature.details

internal class DonorReloadAction(
    private val onAction: (SharingRecipientDetailsAction) -> Unit
): () -> Unit {
    override fun invoke() {
        onAction(SharingRecipientDetailsAction.OnReloadPage)
    }
}
