/*
 * Defines the events the payment calendar screen sends to its view model as a sealed set, so
 * `when` matches can be exhaustive.
 */
package kz.zalvafen.payment.impl.presentation.screen.calendar.main

import kz.zalvafen.payment.impl.presentation.model.PaymentCalendarItemDvo

internal sealed interface PaymentCalendarAction {
    data object OnRetryClicked : PaymentCalendarAction
    data class OnPaymentClicked(val item: PaymentCalendarItemDvo) : PaymentCalendarAction
    /**
     * The result is typed Any, so receivers must check its type before using it.
     */
    data class OnInterceptionNavigationResult(val result: Any): PaymentCalendarAction
    data object OnBackPressed : PaymentCalendarAction
}
