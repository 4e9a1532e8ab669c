/*
 * Models the one loaded state of the order details page: document rows plus an optional receipt
 * link and billing service id.
 */
package kz.zalvafen.eshop.presentation.mnp.main.order

import kz.zalvafen.eshop.presentation.verification.models.DocumentInfo

sealed class MobileNumbersDetailsPageViewState {

    data class MobileNumbersDetailsFetched(
        val orderDetailsList: List<DocumentInfo>,
        val customerReceiptLink: String?,
        val billingServiceId: String?
    ) : MobileNumbersDetailsPageViewState()
}
