/*
 * Adds a loading placeholder for the ringtones header to a lazy list, and declares two previews of
 * the screen. The placeholder stands in for an image and two text lines. The previews wrap the
 * same preview body in the theme and differ only in the argument passed to it.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.main

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.AppThemeV3
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.image.ImageSize
import kz.zalvafen.core.ui.extension.shimmerEffect

/**
 * Shimmer placeholder item: an image block followed by two text line blocks.
 */
internal fun LazyListScope.ringtonesHeaderShimmer() {
    // One list item, so the whole placeholder takes a single index and scrolls as one unit.
    item {
        Column {
            // A single size value sets width and height alike, so this block is square.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                    .size(ImageSize.M.value)
                    .shimmerEffect()
            )
            Spacer(modifier = Modifier.height(18.dp))
            // As wide as the image block and 22 dp tall; clipping comes before the shimmer, so the
            // shimmer stays inside the rounded corners.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                    .size(ImageSize.M.value, 22.dp)
                    .shimmerEffect()
            )
            // The gap between the text lines comes from the theme, unlike the fixed 18 dp gap
            // above.
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace100))
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                    .size(ImageSize.M.value, 22.dp)
                    .shimmerEffect()
            )
        }
    }
}

@Suppress("UnusedPrivateMember", "FunctionNaming")
@Preview(showBackground = true)
@Composable
private fun RingtonesScreenLightPreview() {
    AppThemeV3 {
        RingtonesScreenPreview()
    }
}

@Suppress("UnusedPrivateMember", "FunctionNaming")
@Preview(showBackground = true)
@Composable
private fun RingtonesScreenDarkPreview() {
    AppThemeV3(true) {
        RingtonesScreenPreview()
    }
}
