package kz.talrevia.core.ui.compose.ext

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kz.zalvafen.core.ui.extension.shimmerEffect as coreShimmerEffect

/**
 * While [isLoading], shows the core's moving shimmer placeholder instead of the element's content.
 * Otherwise changes nothing.
 */
fun Modifier.shimmerEffect(isLoading: Boolean = true): Modifier = coreShimmerEffect(isLoading)

/**
 * Pads the element by the keyboard, less the system bars: those are already padded by the hosting
 * view (see BaseComposeFragment), so they are consumed here and not counted twice.
 */
fun Modifier.imePaddingConsumed(): Modifier = composed {
    consumeWindowInsets(WindowInsets.systemBars).imePadding()
}
