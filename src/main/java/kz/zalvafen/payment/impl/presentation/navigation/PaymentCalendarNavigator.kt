/*
 * Handles screen transitions for the payment calendar flow: going back, opening one payment's
 * details, opening the balance screen, and closing the flow while reporting a payment. The pay
 * result is sent through the shared NavigationResultManager under PAYMENT_CALENDAR_PAY_RESULT_KEY,
 * and only then does the router pop, so a screen listening on that key can receive it.
 */
package kz.zalvafen.payment.impl.presentation.navigation

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.balance.api.presentation.model.BalanceLauncher
import kz.zalvafen.payment.impl.PaymentCalendarNavGraphDirections
import kz.zalvafen.payment.impl.presentation.screen.calendar.details.PaymentCalendarDetailsLauncher
import kz.zalvafen.payment.impl.presentation.screen.calendar.main.PaymentCalendarFragmentDirections

internal class PaymentCalendarNavigator(
    private val router: Router,
    private val navigationResultManager: NavigationResultManager,
) {

    fun navigateBack() {
        router.navigateUp()
    }

    fun openPaymentDetails(launcher: PaymentCalendarDetailsLauncher) {
        router.navigate(
            PaymentCalendarFragmentDirections.toPaymentCalendarDetails(launcher)
        )
    }

    fun closeWithPayResult() {
        navigationResultManager.sendResult(PaymentCalendarPayResult, PAYMENT_CALENDAR_PAY_RESULT_KEY)
        router.navigateUp()
    }

    fun openMfsBalance() {
        // The balance screen is launched with an empty string as its only launcher argument.
        router.navigate(PaymentCalendarNavGraphDirections.toMfsBalance(BalanceLauncher(String.empty)))
    }
}
