/*
 * Holds the insurance fee screen's state, which is the fee, the product title and two checkbox
 * flags that together unlock confirmation.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.fee

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.OrderFeeUi

internal data class OrderFeeUiState(
    val orderFee: OrderFeeUi,
    val productTitle: String = String.empty,
    val isOfferChecked: Boolean = false,
    val isAgreementChecked: Boolean = false,
) {
    /**
     * This is true only when both flags are true, so unchecking either box disables the button
     * again.
     */
    val isConfirmButtonEnabled: Boolean
        get() = isOfferChecked && isAgreementChecked
}
