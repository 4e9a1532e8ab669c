/*
 * Turns the back press into a no-argument callback that sends the OnBackPressed action.
 */
package kz.talrevia.sharing.impl.recipient.presentation.feature.details

internal class OnBackPressedHandler(
    private val onAction: (SharingRecipientDetailsAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAction(SharingRecipientDetailsAction.OnBackPressed)
    }
}
