/*
 * Derives the toolbar's title, background color and content color from the screen state and
 * whether the toolbar is collapsed; each treats only the Content state specially and falls back
 * otherwise.
 */
package kz.talrevia.alga.impl.presentation.screen.connection

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kz.talrevia.alga.impl.R
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

internal fun AlgaConnectionUiState.getToolbarTitle(
    isCollapsedState: Boolean,
): ResourceText {
    return when {
        // Expanded Content shows an empty title; collapsed Content and every non-Content state
        // show the alga_title resource.
        lceState is LCEState.Content && !isCollapsedState -> ResourceText.String(String.empty)
        else -> ResourceText.Res(R.string.alga_title)
    }
}

@Composable
internal fun AlgaConnectionUiState.getToolbarBackgroundColor(
    isCollapsedState: Boolean,
): Color {
    return when {
        // Only collapsed Content gets a solid theme background; in every other case the toolbar
        // stays transparent.
        lceState is LCEState.Content && isCollapsedState -> LocalAppThemeV3.color.backgroundBaseConstant
        else -> Color.Transparent
    }
}

@Composable
internal fun AlgaConnectionUiState.getToolbarContentColor(
    isCollapsedState: Boolean,
): Color {
    return when {
        // Expanded Content, with its transparent background, uses the constant text color; every
        // other case uses the default text color.
        lceState is LCEState.Content && !isCollapsedState -> LocalAppThemeV3.color.textBaseConstant
        else -> LocalAppThemeV3.color.textBaseDefault
    }
}
