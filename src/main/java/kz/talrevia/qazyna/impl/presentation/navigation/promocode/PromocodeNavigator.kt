/*
 * Routes the promo code entry flow through one Router: the main screen's action opens the entry
 * screen, whose own action opens the result, while offer detail uses a graph-level action.
 */
package kz.talrevia.qazyna.impl.presentation.navigation.promocode

import kz.talrevia.qazyna.impl.EnterPromocodeNavGraphDirections
import kz.talrevia.qazyna.impl.presentation.screen.main.MainFragmentDirections
import kz.talrevia.qazyna.impl.presentation.screen.promocode.enter.EnterPromocodeFragmentDirections
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.gamification.offers.api.presentation.screen.offers.detail.DetailsLauncher
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

internal class PromocodeNavigator(
    private val router: Router
) {

    fun closeScreen() {
        router.navigateUp()
    }

    fun openEnterPromocode() {
        router.navigate(MainFragmentDirections.toEnterPromocode())
    }

    fun openResult(launcher: SuccessLauncher) {
        router.navigate(EnterPromocodeFragmentDirections.toResult(launcher = launcher))
    }

    fun openOfferDetail(launcher: DetailsLauncher) {
        // Uses the enter-promocode graph's action, unlike openResult above, which uses the entry
        // screen's own action.
        router.navigate(EnterPromocodeNavGraphDirections.toOfferDetail(launcher = launcher))
    }
}
