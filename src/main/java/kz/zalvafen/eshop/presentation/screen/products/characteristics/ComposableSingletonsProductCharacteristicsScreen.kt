/*
 * Defines shared composable lambdas: two lazy-list spacer items whose heights come from the
 * current theme's spacing scale, plus a default-state preview of the characteristics screen.
 */
package kz.zalvafen.eshop.presentation.screen.products.characteristics

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

/**
 * The height is read from LocalAppThemeV3 during composition, so it follows whichever theme
 * provider encloses the list.
 */
internal val spacerBrand300Item: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(LocalAppThemeV3.current.spacing.brandSpace300))
}

/**
 * Same pattern, using the brandSpace800 spacing step instead.
 */
internal val spacerBrand800Item: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(LocalAppThemeV3.current.spacing.brandSpace800))
}

/**
 * Screen content with a default state and a no-op action handler.
 */
internal val previewProductCharacteristicsScreen: @Composable () -> Unit = {
    ProductCharacteristicsScreen(
        state = ProductCharacteristicsUiState(),
        onAction = {},
    )
}
