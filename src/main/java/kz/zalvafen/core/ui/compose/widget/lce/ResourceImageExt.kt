package kz.zalvafen.core.ui.compose.widget.lce

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import coil.compose.rememberAsyncImagePainter

/**
 * The painter that draws this image; a URL image is loaded asynchronously and draws nothing until
 * it has arrived.
 */
@Composable
fun ResourceImage.painter(): Painter = when (this) {
    is ResourceImage.Res -> painterResource(id)
    is ResourceImage.Url -> rememberAsyncImagePainter(model = url)
    is ResourceImage.Vector -> rememberVectorPainter(image)
}
