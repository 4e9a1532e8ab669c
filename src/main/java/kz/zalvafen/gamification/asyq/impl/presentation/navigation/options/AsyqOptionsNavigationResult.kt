/*
 * Carries a message and snackbar style back to the options screen after navigation.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.navigation.options

import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

internal data class AsyqOptionsNavigationResult(
    val message: String,
    val snackbarType: SnackbarType = SnackbarType.Success
)
