/*
 * Leaves the confirmation screen by sending a refresh result to the main broker screen and then
 * popping back to it.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.confirmation

import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.credit.broker.impl.R
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main.BrokerMainViewModel

class BrokerConfirmationNavigator(
    private val router: Router,
    private val navigationResultManager: NavigationResultManager,
) {

    fun popBackToMainScreen() {
        val name = BrokerMainViewModel::class.java.name
        // The result is keyed by the main view model's class name, so a listener registered under
        // that name can pick up the refresh.
        navigationResultManager.sendResult("ACTION_REFRESH", name)
        // inclusive = false keeps brokerMainFragment on the back stack as the new top destination.
        router.popBackStack(R.id.brokerMainFragment, inclusive = false)
    }
}
