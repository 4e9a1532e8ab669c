/*
 * One-off screen commands, each a DebounceEffect: open a link, show a typed snackbar, or close the
 * screen with a result.
 */
package kz.zalvafen.mfs.edit.person.impl.presentation.screen.edit

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType

sealed interface EditPersonEffect: DebounceEffect {
    data class OpenLink(val link: String) : EditPersonEffect
    data class ShowSnackbar(val message: ResourceText, val snackbarType: SnackbarType): EditPersonEffect

    /**
     * The result is typed Any, so whoever receives it must cast it.
     */
    data class CloseScreenWithResult(val result: Any) : EditPersonEffect
}
