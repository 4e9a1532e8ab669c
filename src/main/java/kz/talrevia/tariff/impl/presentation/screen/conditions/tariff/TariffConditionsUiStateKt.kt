/*
 * Works out the toolbar's title, background and content color from the state and whether the
 * toolbar is collapsed. In the Content state with the toolbar expanded, the title is empty and the
 * content color comes from topBar's hex. Collapsed Content gets the base background. Every other
 * case shows the title on a transparent background in the default text color.
 */
@file:JvmName("TariffConditionsUiStateKt")

package kz.talrevia.tariff.impl.presentation.screen.conditions.tariff

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kz.talrevia.core.ui.compose.ext.parse
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

public fun TariffConditionsUiState.getToolbarTitle(
    isCollapsedState: Boolean,
): String {
    return when {
        this.lceState is LCEState.Content && !isCollapsedState -> String.empty
        else -> this.topBar.title
    }
}

/**
 * Marked Composable because it reads theme colors from LocalAppThemeV3.
 */
@Composable
public fun TariffConditionsUiState.getToolbarBackgroundColor(
    isCollapsedState: Boolean,
): Color {
    return when {
        this.lceState is LCEState.Content && isCollapsedState -> LocalAppThemeV3.color.backgroundBaseConstant
        else -> Color.Transparent
    }
}

@Composable
public fun TariffConditionsUiState.getToolbarContentColor(
    isCollapsedState: Boolean,
): Color {
    return when {
        this.lceState is LCEState.Content && !isCollapsedState -> Color.parse(this.topBar.contentColorHex)
        else -> LocalAppThemeV3.color.textBaseDefault
    }
}
