/*
 * Implements the broker navigator: opening the broker main screen hands the generated direction
 * into the broker navigation graph to the injected Router, and the class keeps no state.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.credit.broker.api.presentation.navigation.CreditBrokerNavigator
import kz.zalvafen.mfs.credit.broker.impl.MfsCreditBrokerNavGraphDirections

internal class DefaultCreditBrokerNavigator(
    private val router: Router
) : CreditBrokerNavigator {

    override fun openBrokerMainScreen() {
        router.navigate(MfsCreditBrokerNavGraphDirections.toMfsCreditBrokerNavGraph())
    }
}
