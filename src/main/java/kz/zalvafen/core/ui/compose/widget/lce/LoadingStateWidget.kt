/*
 * Shows a circular progress spinner centred in a box. The one-argument overload fills in fixed
 * theme-based size, colour and stroke and adds the ambient content modifier. It then delegates to
 * the fully configurable overload, which does the drawing.
 */
package kz.zalvafen.core.ui.compose.widget.lce

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

@Composable
public fun LoadingStateWidget(
    modifier: Modifier = Modifier,
) {
    // Passes the same values as the other overload's defaults. The only difference is that
    // LocalContentModifier.current is chained after the caller's modifier, so the caller's
    // settings apply first.
    LoadingStateWidget(
        modifier = modifier
            .then(LocalContentModifier.current),
        size = 60.dp,
        color = LocalAppThemeV3.color.resultStateIconLoading,
        strokeWidth = 6.dp,
    )
}

@Composable
public fun LoadingStateWidget(
    modifier: Modifier = Modifier,
    size: Dp = 60.dp,
    color: Color = LocalAppThemeV3.color.resultStateIconLoading,
    strokeWidth: Dp = 6.dp,
) {
    // The modifier shapes the outer box, while the indicator keeps its own explicit size and is
    // centred inside it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(size),
            color = color,
            strokeWidth = strokeWidth,
        )
    }
}
