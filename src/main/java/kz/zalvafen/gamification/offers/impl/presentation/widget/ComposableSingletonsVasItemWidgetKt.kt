/*
 * Preview-only composable rendering VasItemWidget for one sample Vas with fixed id, name and
 * description, and a no-op click handler.
 */
package kz.zalvafen.gamification.offers.impl.presentation.widget

import androidx.compose.runtime.Composable
import kz.zalvafen.gamification.offers.api.domain.model.Vas

@AppThemePreview
@Composable
private fun VasItemWidgetPreview() {
    PreviewContainer {
        VasItemWidget(
            item = Vas(
                id = "1",
                name = "Vas 1",
                description = "https://operator.example"
            ),
            onClick = {},
        )
    }
}
