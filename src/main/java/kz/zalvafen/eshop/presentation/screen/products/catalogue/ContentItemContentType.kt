/*
 * Gives the content type for each product row position, and returns null for every index.
 */
package kz.zalvafen.eshop.presentation.screen.products.catalogue

import kz.zalvafen.eshop.presentation.model.ProductDataDvo

class ContentItemContentType(
    private val items: List<List<ProductDataDvo>>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }

}
