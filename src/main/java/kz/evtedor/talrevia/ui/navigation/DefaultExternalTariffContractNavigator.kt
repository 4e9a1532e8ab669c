/*
 * Returns to the tariff screens by popping back to myTariffFragment or tariffListFragment, with
 * inclusive false keeping the target destination itself on the stack.
 */
package kz.evtedor.talrevia.ui.navigation

import kz.evtedor.talrevia.R
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.nbm.tariff.contract.api.presentation.navigation.ExternalTariffContractNavigator

class DefaultExternalTariffContractNavigator(private val router: Router) : ExternalTariffContractNavigator {

    override fun openMyTariff() {
        router.popBackStack(R.id.myTariffFragment, false)
    }

    override fun openTariffList() {
        router.popBackStack(R.id.tariffListFragment, false)
    }
}
