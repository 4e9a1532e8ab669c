/*
 * Shows a themed circular spinner centred in a Box that the caller sizes. The Box carries the
 * caller's modifier and test tag, while the spinner's size and stroke always come from theme
 * tokens.
 */
package kz.zalvafen.core.ui.compose.widget.progress

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * An endless spinner in the middle of the space that [modifier] gives it.
 */
@Composable
fun ProgressIndicatorWidget(
    modifier: Modifier = Modifier,
) {
    // With no size from the caller, the Box wraps the spinner, so centring only has a visible
    // effect when the modifier gives the Box more room.
    Box(
        modifier = modifier.testTagAsId("ProgressIndicatorWidget"),
        contentAlignment = Alignment.Center,
    ) {
        // Size and stroke width are theme tokens rather than parameters, so every instance of this
        // spinner looks the same.
        CircularProgressIndicator(
            modifier = Modifier.size(LocalAppThemeV3.sizing.brandSize1200),
            color = LocalAppThemeV3.color.resultStateIconLoading,
            strokeWidth = LocalAppThemeV3.borderWidth.brandBorderWidth100,
        )
    }
}
