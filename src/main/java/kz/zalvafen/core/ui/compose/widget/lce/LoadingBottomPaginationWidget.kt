/*
 * Draws a full-width row with a circular progress indicator centered in it. The outer Box fills
 * the width, paints the theme's constant background and centers its single child. Caller modifiers
 * come before the fixed test tags and layout calls.
 */
package kz.zalvafen.core.ui.compose.widget.lce

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Two modifiers are exposed: modifier styles the row and indicatorModifier styles the spinner. The
 * size and color defaults are read from the theme when the function is called.
 */
@Composable
fun LoadingBottomPaginationWidget(
    modifier: Modifier = Modifier,
    indicatorModifier: Modifier = Modifier,
    size: Dp = LocalAppThemeV3.sizing.brandSize400,
    color: Color = LocalAppThemeV3.color.iconBaseSecondary,
    strokeWidth: Dp = 2.dp,
) = Box(
    modifier = modifier
        .testTagAsId("LoadingBottomPaginationWidget")
        .fillMaxWidth()
        .background(LocalAppThemeV3.color.backgroundBaseConstant),
    contentAlignment = Alignment.Center,
) {
    // Padding comes before size, so the row's height is the spinner size plus theme spacing on
    // both sides. For example, a 24 dp size with 8 dp spacing would give a 40 dp row.
    CircularProgressIndicator(
        modifier = indicatorModifier
            .testTagAsId("LoadingBottomPaginationWidgetProgressIndicator")
            .padding(LocalAppThemeV3.spacing.brandSpace300)
            .size(size),
        color = color,
        strokeWidth = strokeWidth,
    )
}
