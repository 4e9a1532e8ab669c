/*
 * Pops the navigation stack back to the broker main fragment destination.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.result.error

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.credit.broker.impl.R

internal class BrokerErrorResultScreenNavigator(private val router: Router) {

    fun popBackToMainScreen() {
        router.popBackStack(R.id.brokerMainFragment, false)
    }
}
