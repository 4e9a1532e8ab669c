/*
 * Draws one row of a product grid, where each element of items is the product list for one row.
 * Each card gets weight 1 so the cards split the width equally. A tap on any card ignores the
 * action value the card passes and reports OnOpenProductDetails with that product's id, leaving
 * navigation to the screen.
 */
package kz.zalvafen.eshop.presentation.screen.products.catalogue

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.eshop.presentation.model.ProductDataDvo
import kz.zalvafen.eshop.presentation.screen.products.catalogue.widget.EshopProductCardWidget

internal class ContentItemContent(
    private val items: List<List<ProductDataDvo>>,
    private val onAction: (EshopProductCatalogueAction) -> Unit,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index picks a whole row, not a single product.
        val products = items[index]

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace400),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
            verticalAlignment = Alignment.Top
        ) {
            products.forEachIndexed { productIndex, product ->
                EshopProductCardWidget(
                    product = product,
                    onAction = remember(onAction, product) {
                        { _ -> onAction(EshopProductCatalogueAction.OnOpenProductDetails(product.id)) }
                    },
                    source = "EshopProductCatalogueScreenWidget_${index}_$productIndex",
                    modifier = Modifier.weight(1F)
                )
            }

            // Fill the empty slots of an incomplete two-column row
            repeat(2 - products.size) {
                Spacer(Modifier.weight(1F))
            }
        }
    }

}
