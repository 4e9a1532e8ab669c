package kz.zalvafen.core.ui.compose.widget.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.painter

/**
 * Draws [image] (a resource, a URL or a vector). The parameters are stable, so the image is not
 * recomposed while they stay equal.
 */
@Composable
fun ImageStable(
    image: ResourceImage,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) {
    Image(
        painter = image.painter(),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}

/**
 * Draws the painter of [producer]. The painter, colour filter and alpha are read from their
 * producers when drawn, so a change of them does not make the caller recompose.
 */
@Composable
fun ImageStable(
    producer: PainterProducer,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilterProducer: ColorFilterProducer? = null,
    alphaProducer: AlphaProducer? = null,
) {
    Image(
        painter = producer.invoke(),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = colorFilterProducer?.invoke(),
        alpha = alphaProducer?.invoke() ?: 1f,
    )
}
