package kz.talrevia.roaming.impl.service.detail.presentation

import androidx.compose.material.SnackbarData

private class SnackbarDismissClick(
    private val snackbarData: SnackbarData,
    private val onAction: (ServiceDetailAction) -> Unit,
) : () -> Unit {

    override fun invoke() = dismissAndClose()

    /**
     * Dismisses the snackbar and reports that the message was closed.
     */
    private fun dismissAndClose() {
        // Dismisses the snackbar first and then reports OnCloseMessage, so the action arrives
        // after the message is gone.
        snackbarData.dismiss()
        onAction(ServiceDetailAction.OnCloseMessage)
    }
}
