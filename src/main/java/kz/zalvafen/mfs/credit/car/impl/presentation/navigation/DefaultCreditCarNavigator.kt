/*
 * Starts the credit-car flow by passing the generated direction to its nav graph to the injected
 * router; the class adds no other logic.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.navigation

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.credit.car.api.presentation.navigation.CreditCarNavigator
import kz.zalvafen.mfs.credit.car.impl.MfsCreditCarNavGraphDirections

internal class DefaultCreditCarNavigator(
    private val router: Router
) : CreditCarNavigator {

    override fun openCreditCarFlow() {
        router.navigate(MfsCreditCarNavGraphDirections.toMfsCreditCarNavGraph())
    }
}
