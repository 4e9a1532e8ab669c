/*
 * Describes a snackbar action as either a text label or an icon painter, and both kinds share the
 * onClick callback.
 */
package kz.zalvafen.core.ui.compose.widget.snackbar

import androidx.compose.ui.graphics.painter.Painter

sealed interface SnackbarAction {
    val onClick: () -> Unit

    data class Action(val text: String, override val onClick: () -> Unit) : SnackbarAction
    data class Icon(val painter: Painter, override val onClick: () -> Unit) : SnackbarAction
}
