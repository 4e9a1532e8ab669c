package kz.zalvafen.core.ui.compose.widget.image

import androidx.compose.ui.graphics.painter.Painter

/**
 * A lambda can be passed here. The painter is read each time invoke runs, so a composable that
 * takes a producer stays stable while the painter behind it changes.
 */
fun interface PainterProducer {
    fun invoke(): Painter
}
