/*
 * Forwards a click to the callback as a share-button action, always passing false.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

internal class ShareButtonClickHandler(
    private val onAction: (SharingDonorDetailsAction) -> Unit
) : () -> Unit {
    override fun invoke() = onAction(SharingDonorDetailsAction.OnShareButtonClick(false))
}
