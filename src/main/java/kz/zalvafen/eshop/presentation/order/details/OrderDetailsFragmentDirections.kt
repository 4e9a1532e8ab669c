/*
 * Supplies the navigation action from order details to the main page, which takes no arguments;
 * the private constructor leaves only the companion factory.
 */
package kz.zalvafen.eshop.presentation.order.details

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import kz.zalvafen.eshop.R

class OrderDetailsFragmentDirections private constructor() {
  companion object {
    fun actionOrderDetailsPageToMainPage(): NavDirections =
        ActionOnlyNavDirections(R.id.action_order_details_page_to_main_page)
  }
}
