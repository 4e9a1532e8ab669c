/*
 * Models a header's optional trailing element: a text button with its click handler, or an icon.
 */
package kz.zalvafen.core.ui.compose.widget.header

import androidx.compose.ui.graphics.painter.Painter

sealed interface HeaderComponent {
    data class Button(
        val text: String,
        val onClick: () -> Unit
    ) : HeaderComponent

    data class Icon(
        val painter: Painter
    ) : HeaderComponent
}
