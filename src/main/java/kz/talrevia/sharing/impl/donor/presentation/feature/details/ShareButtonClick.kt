/*
 * Click callback that sends OnShareButtonClick(true) to onAction each time it is invoked.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.details

private class ShareButtonClick(
    private val onAction: (SharingDonorDetailsAction) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onAction(SharingDonorDetailsAction.OnShareButtonClick(true))
    }

}
