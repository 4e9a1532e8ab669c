/*
 * Pairs each order status code that the scoring flow recognizes with an enum entry. The UI state
 * matches statusCode against these entries to show the scoring button, and the view model switches
 * on their values to pick the next scoring step.
 */
package kz.zalvafen.eshop.presentation.screen.order.details

private const val SCORING_REQUEST_CREATED = 38
private const val SCORING_WAIT_FOR_SIGNING = 41
private const val SCORING_SIGNING_ERROR = 45
private const val SCORING_SIGNING_SUCCESS = 46
private const val SCORING_PENDING = 51
private const val SCORING_APPROVED = 52

/**
 * Unlike the private scoring codes above, these three are public, so code outside this file can
 * refer to them.
 */
const val ORDER_COMPLETE_PAYMENT = 4
const val ORDER_CONFIRM_PAYMENT = 6
const val ORDER_PAYMENT_ERROR = 61

internal enum class ScoringOrderStatus(val value: Int) {
    OrderCompletePayment(ORDER_COMPLETE_PAYMENT),
    OrderConfirmPayment(ORDER_CONFIRM_PAYMENT),
    ScoringRequestCreated(SCORING_REQUEST_CREATED),
    ScoringWaitForSigning(SCORING_WAIT_FOR_SIGNING),
    ScoringSigningError(SCORING_SIGNING_ERROR),
    ScoringSigningSuccess(SCORING_SIGNING_SUCCESS),
    ScoringPending(SCORING_PENDING),
    ScoringApproved(SCORING_APPROVED),
    OrderPaymentError(ORDER_PAYMENT_ERROR)
}
