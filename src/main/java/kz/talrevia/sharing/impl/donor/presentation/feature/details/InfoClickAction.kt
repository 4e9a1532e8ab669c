package kz.talrevia.sharing.impl.donor.presentation.feature.details

internal class InfoClickAction(
    private val onAction: (SharingDonorDetailsAction) -> Unit,
) : () -> Unit {
    /**
     * Always sends OnInfoClicked with isInfoUrlClick set to false.
     */
    override fun invoke() {
        onAction(SharingDonorDetailsAction.OnInfoClicked(isInfoUrlClick = false))
    }
}
