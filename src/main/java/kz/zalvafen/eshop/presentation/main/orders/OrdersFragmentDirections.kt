/*
 * Builds the navigation directions for leaving the orders page; the private constructor leaves
 * only the companion factories. The catalogue action carries no arguments. The order details
 * action packs an order id and a bank scoring redirect flag into a Bundle.
 */
package kz.zalvafen.eshop.presentation.main.orders

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import kz.zalvafen.eshop.R

class OrdersFragmentDirections private constructor() {
  private data class ActionOrdersPageToOrderDetailsPage(
    val orderId: Long,
    val isRedirectedFromBankScoring: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_orders_page_to_order_details_page

    /**
     * Builds a new Bundle on each read, and its keys must match the argument names the destination
     * reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("orderId", this.orderId)
        result.putBoolean("isRedirectedFromBankScoring", this.isRedirectedFromBankScoring)
        return result
      }
  }

  companion object {
    fun actionOrdersPageToProductCataloguePage(): NavDirections =
        ActionOnlyNavDirections(R.id.action_orders_page_to_product_catalogue_page)

    fun actionOrdersPageToOrderDetailsPage(orderId: Long, isRedirectedFromBankScoring: Boolean):
        NavDirections = ActionOrdersPageToOrderDetailsPage(orderId, isRedirectedFromBankScoring)
  }
}
