/*
 * Preview-only composable that renders BannersWidget with an empty banner list and a no-op click
 * handler inside the preview container.
 */
package kz.zalvafen.gamification.offers.impl.presentation.widget

import androidx.compose.runtime.Composable
import kz.zalvafen.core.ui.compose.list.immutableListOf

@AppThemePreview
@Composable
private fun BannersWidgetPreview() {
    PreviewContainer {
        BannersWidget(
            banners = immutableListOf(),
            onClick = {}
        )
    }
}
