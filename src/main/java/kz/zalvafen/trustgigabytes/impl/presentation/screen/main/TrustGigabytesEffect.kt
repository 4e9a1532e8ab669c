/*
 * Defines the effects the main screen emits. The only one asks the UI to show a snackbar with a
 * resource text and a type.
 */
package kz.zalvafen.trustgigabytes.impl.presentation.screen.main

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

sealed interface TrustGigabytesEffect : DebounceEffect {
    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : TrustGigabytesEffect
}
