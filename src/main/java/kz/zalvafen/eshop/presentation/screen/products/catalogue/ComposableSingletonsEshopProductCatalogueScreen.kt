/*
 * Holds two composable lambdas as values of a singleton object, so each lambda is created once and
 * reused. One draws the out-of-stock row inside a lazy list. The other previews the catalogue
 * screen with a default UI state and a no-op action handler.
 */
package kz.zalvafen.eshop.presentation.screen.products.catalogue

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.eshop.presentation.screen.products.catalogue.widget.EshopProductsOutOfStockWidget

internal object ComposableSingletonsEshopProductCatalogueScreen {
    /**
     * Full-width box with top padding from the theme's spacing scale, centring the out-of-stock
     * widget in the row.
     */
    val outOfStockItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalAppThemeV3.spacing.brandSpace300),
            contentAlignment = Alignment.Center,
            content = {
                EshopProductsOutOfStockWidget()
            },
        )
    }

    val catalogueScreenPreview: @Composable () -> Unit = {
        EshopProductCatalogueScreen(
            uiState = EshopProductCatalogueUiState(),
            onAction = {},
            snackbarHostState = remember {
                // remember keeps the same SnackbarHostState across recompositions of the preview.
                SnackbarHostState()
            },
        )
    }
}
