/*
 * Shows a fixed empty-state message for the product catalogue: a title and a subtitle from string
 * resources, centered in all the space available and styled through LocalAppThemeV3. It takes no
 * parameters and sends no actions, so it only displays text.
 */
package kz.zalvafen.eshop.presentation.screen.products.catalogue.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.R

@Composable
fun EshopProductsOutOfStockWidget() {
    // The top padding of brandSpace600 is added on top of centering, so it moves the centered
    // block down by half that amount. The test tag lets UI tests find the whole block.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .padding(top = LocalAppThemeV3.spacing.brandSpace600)
            .testTagAsId("ProductCatalogueProductsOutOfStock"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each Text has its own test tag, so UI tests can check the title and the subtitle
        // separately.
        Text(
            text = stringResource(R.string.eshop_product_catalogue_empty_title),
            color = LocalAppThemeV3.color.emptyStateTextTitle,
            style = LocalAppThemeV3.typography.titleBrandMedium,
            modifier = Modifier.testTagAsId("ProductCatalogueProductsOutOfStockTitle")
        )

        // Only the subtitle sets TextAlign.Center, so its wrapped lines stay centered. Its top
        // padding places it brandSpace300 below the title.
        Text(
            text = stringResource(R.string.eshop_product_catalogue_empty_subtitle),
            color = LocalAppThemeV3.color.emptyStateTextSubTitle,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace300)
                .testTagAsId("ProductCatalogueProductsOutOfStockSubTitle")
        )
    }
}
