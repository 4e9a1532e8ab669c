/*
 * Holds the one view state of order details: the built row list plus a receipt link, which may be
 * null.
 */
package kz.zalvafen.eshop.presentation.order.details

import kz.zalvafen.eshop.presentation.verification.models.DocumentInfo

sealed class OrderDetailsPageViewState {
    data class OrderDetailsFetched(val orderDetailsList : MutableList<DocumentInfo>, val customerReceiptLink : String?) : OrderDetailsPageViewState()
}
