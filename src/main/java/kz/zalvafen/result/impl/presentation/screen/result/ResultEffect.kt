/*
 * Defines one-off result-screen effects as DebounceEffect; ShowSnackbar carries a message and
 * defaults its type to Success.
 */
package kz.zalvafen.result.impl.presentation.screen.result

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

internal sealed interface ResultEffect : DebounceEffect {
    class ShowSnackbar(
        val message: String,
        val snackbarType: SnackbarType = SnackbarType.Success,
    ) : ResultEffect
}
