/*
 * Adapts a key function taking a row index and its product list into an index-only lookup over the
 * rows.
 */
package kz.zalvafen.eshop.presentation.screen.products.catalogue

import kz.zalvafen.eshop.presentation.model.ProductDataDvo

class ContentItemKey(
    private val key: (Int, List<ProductDataDvo>) -> Any,
    private val items: List<List<ProductDataDvo>>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any = key.invoke(index, items[index])

}
