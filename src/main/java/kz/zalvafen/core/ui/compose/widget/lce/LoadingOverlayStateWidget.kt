/*
 * Shows a blocking loading overlay: a dialog window holding a small rounded square with a centered
 * loading widget. The composable keeps no visibility state of its own. The overlay stays on screen
 * exactly as long as the caller keeps it in composition, so leaving composition is the only way to
 * close it.
 */
package kz.zalvafen.core.ui.compose.widget.lce

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Back press and outside taps are both disabled, and onDismissRequest does nothing, so user input
 * cannot close the overlay. Setting usePlatformDefaultWidth to false lets the content keep its own
 * 64 dp size instead of taking the platform dialog width.
 */
@Composable
fun LoadingOverlayStateWidget(
    modifier: Modifier = Modifier,
    size: Dp = 28.dp,
    color: Color = LocalAppThemeV3.color.iconBaseSecondary,
    strokeWidth: Dp = 3.dp,
) = Dialog(
    onDismissRequest = { /* canceling is not allowed */ },
    properties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        usePlatformDefaultWidth = false,
        decorFitsSystemWindows = false,
    ),
) {
    // The caller's modifier applies to this 64 dp square, not to the dialog window. Clip runs
    // before background so the fill takes the rounded corners.
    Box(
        modifier = modifier
            .testTagAsId("LoadingOverlayStateWidgetBackground")
            .size(64.dp)
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .background(LocalAppThemeV3.color.iconViewBackgroundInverted),
        contentAlignment = Alignment.Center,
    ) {
        // Size, color and strokeWidth pass through unchanged. With the default 28 dp size, the
        // widget leaves 18 dp of the 64 dp square free on each side.
        LoadingStateWidget(
            Modifier
                .testTagAsId("LoadingOverlayStateWidgetLoading")
                .size(size),
            color = color,
            strokeWidth = strokeWidth,
        )
    }
}
