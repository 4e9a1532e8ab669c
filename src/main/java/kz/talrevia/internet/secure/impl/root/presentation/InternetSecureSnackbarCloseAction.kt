/*
 * Builds the snackbar close callback.
 */
package kz.talrevia.internet.secure.impl.root.presentation

import androidx.compose.material.SnackbarData

/**
 * It dismisses the snackbar in its host first, then tells the screen through OnCloseMessage.
 */
internal fun InternetSecureSnackbarCloseAction(
    snackbarData: SnackbarData,
    onAction: (InternetSecureAction) -> Unit,
): () -> Unit = {
    snackbarData.dismiss()
    onAction.invoke(InternetSecureAction.OnCloseMessage)
}
