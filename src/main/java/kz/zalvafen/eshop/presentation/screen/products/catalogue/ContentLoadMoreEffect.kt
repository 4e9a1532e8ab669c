/*
 * Sends OnLoadMore only if shouldLoadMore is true when called; it reads the value once.
 */
package kz.zalvafen.eshop.presentation.screen.products.catalogue

import androidx.compose.runtime.State

internal suspend fun contentLoadMoreEffect(
    onAction: (EshopProductCatalogueAction) -> Unit,
    shouldLoadMore: State<Boolean>,
) {
    if (shouldLoadMore.value) onAction(EshopProductCatalogueAction.OnLoadMore)
}
