/*
 * Lists the one-shot effects the services screen emits: show a snackbar, go back with a save
 * message, or close the screen.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.services

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

sealed interface AutoRefillServicesEffect : DebounceEffect {
    /**
     * These are plain classes, so two effects with equal messages are still distinct objects. The
     * type defaults to Success.
     */
    class ShowSnackbar(val message: String, val snackbarType: SnackbarType = SnackbarType.Success) : AutoRefillServicesEffect
    class BackWithSaveResult(val message: ResourceText) : AutoRefillServicesEffect
    data object OnCloseScreen : AutoRefillServicesEffect
}
