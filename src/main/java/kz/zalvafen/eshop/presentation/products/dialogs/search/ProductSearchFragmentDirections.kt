/*
 * Builds the navigation action from the search screen to the product details screen, carrying the
 * product id as the Int argument "productId". The private constructor leaves the companion factory
 * as the only way to create it.
 */
package kz.zalvafen.eshop.presentation.products.dialogs.search

import android.os.Bundle
import androidx.navigation.NavDirections
import kz.zalvafen.eshop.R

class ProductSearchFragmentDirections private constructor() {
  private data class ActionProductSearchToProductDetailsPage(
    val productId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_product_search_to_product_details_page

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("productId", this.productId)
        return result
      }
  }

  companion object {
    fun actionProductSearchToProductDetailsPage(productId: Int): NavDirections =
        ActionProductSearchToProductDetailsPage(productId)
  }
}
