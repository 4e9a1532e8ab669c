/*
 * Draws a full-screen blocking progress overlay: a dim layer, a surface-coloured circle centred on
 * it and a brand-coloured spinner inside the circle. Test tags on each layer let UI tests find the
 * overlay, the circle and the spinner.
 */
package kz.zalvafen.mfs.common.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.extension.clickableWithoutRipple
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Alpha of the black overlay: at 0.3 the screen beneath stays 70% visible.
 */
private const val DIM_ALPHA = 0.3f

/**
 * A dimmed overlay over the whole screen with a progress circle in the middle. The empty click
 * handler consumes taps, so nothing under the overlay can be clicked while it is shown.
 */
@Composable
fun BlockingLoader(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so its constraints apply before the fill, tint and tap
    // blocking added here.
    Box(
        modifier = modifier
            .testTagAsId("BlockingLoader")
            .fillMaxSize()
            .background(Color.Black.copy(alpha = DIM_ALPHA))
            .clickableWithoutRipple { },
        contentAlignment = Alignment.TopStart
    ) {
        // The sizeXL circle aligns itself to the centre, overriding the parent's TopStart
        // alignment.
        Box(
            modifier = Modifier
                .testTagAsId("BlockingLoaderBox")
                .align(Alignment.Center)
                .size(size = LocalAppTheme.sizing.sizeXL)
                .background(
                    color = MaterialTheme.colors.surface,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The spinner is sized sizeL and centred within the circle.
            CircularProgressIndicator(
                modifier = Modifier
                    .testTagAsId("BlockingLoaderProgress")
                    .size(LocalAppTheme.sizing.sizeL)
                    .align(Alignment.Center),
                color = LocalAppTheme.colors.colorBorderBrand
            )
        }
    }
}
