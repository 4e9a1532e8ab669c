/*
 * Defines the states of the mobile numbers order details page: the fetched details with optional
 * receipt link, billing service id and order session id, plus requests to open payment type
 * selection or the payment process.
 */
package kz.zalvafen.eshop.presentation.screen.mnp.main.order

import kz.zalvafen.eshop.presentation.model.DocumentInfoDvo
import kz.zalvafen.payment.api.presentation.model.PaymentTypeDvo
import kz.zalvafen.payment.api.presentation.screen.process.PaymentProcessLauncher

internal sealed class MobileNumbersDetailsPageViewState {
    /**
     * Only the three string fields may be null, and orderSessionId defaults to null when left out.
     */
    data class MobileNumbersDetailsFetched(
        val orderDetailsList: List<DocumentInfoDvo>,
        val customerReceiptLink: String?,
        val billingServiceId: String?,
        val orderSessionId: String? = null,

        ) : MobileNumbersDetailsPageViewState()

    data class OpenPaymentTypes(val paymentTypes: List<PaymentTypeDvo>, val selectedPaymentType: PaymentTypeDvo?) : MobileNumbersDetailsPageViewState()
    class OpenPaymentScreen(val launcher: PaymentProcessLauncher) : MobileNumbersDetailsPageViewState()
}
