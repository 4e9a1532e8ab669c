package kz.zalvafen.core.ui.compose.widget.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * Draws [painter] as a square picture of one of the design system's [ImageSize]s, cropped to
 * fill it.
 */
@Composable
fun ImageWidget(
    painter: Painter,
    size: ImageSize,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Crop,
) {
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier.size(size.value),
        contentScale = contentScale,
    )
}
