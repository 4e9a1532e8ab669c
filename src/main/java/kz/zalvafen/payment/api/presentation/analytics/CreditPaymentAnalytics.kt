/*
 * Declares analytics hooks for one screen view and three click events, two of which pass a string.
 */
package kz.zalvafen.payment.api.presentation.analytics

interface CreditPaymentAnalytics {
    fun onPaymentStatusScreenView()
    fun onPaymentStatusClicked(action: String)
    fun onMakePaymentClicked()
    fun onCalendarDetailClicked(status: String)
}
