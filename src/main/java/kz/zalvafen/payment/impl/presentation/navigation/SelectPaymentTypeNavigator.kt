/*
 * Closes the payment type picker and hands the chosen result back under a key the caller supplies.
 * The result is sent before the screen pops, so the receiver must listen on that same key.
 */
package kz.zalvafen.payment.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.payment.api.presentation.screen.select.SelectPaymentTypeNavigationResult

class SelectPaymentTypeNavigator(
    private val router: Router,
    private val navigationResultManager: NavigationResultManager,
) {

    fun closeWithResult(key: String, result: SelectPaymentTypeNavigationResult) {
        navigationResultManager.sendResult(result, key)
        router.navigateUp()
    }
}
