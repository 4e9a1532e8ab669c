/*
 * Turns screen intents into Router calls. toChooseRefillPage enters the choose-refill nav graph
 * from the current screen, and close pops one step with navigateUp. The other three methods leave
 * the bottom sheet for the balance, trust payment or refill route screens. They use actions
 * generated for ChooseRefillBottomSheetFragment, so they are defined relative to that sheet as the
 * starting destination.
 */
package kz.zalvafen.chooserefill.impl.presentation.navigation

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.chooserefill.impl.MfsChooseRefillNavGraphDirections
import kz.zalvafen.chooserefill.impl.presentation.screen.choose.ChooseRefillBottomSheetFragmentDirections
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.common.presentation.model.entry.FromPage
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher
import kz.zalvafen.refill.api.presentation.autorefill.resolver.RefillRouteResolverLauncher
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher

class ChooseRefillNavigator(
    private val router: Router,
) {
    fun close() {
        router.navigateUp()
    }

    fun toChooseRefillPage(fromPage: FromPage) {
        // With no current destination this does nothing. Otherwise its id is passed as
        // destinationToReturn.
        router.getCurrentDestination()?.let {
            router.navigate(
                directions = ChooseRefillLauncher(
                    destinationToReturn = it.id,
                    fromPageName = fromPage.name
                ).run {
                    MfsChooseRefillNavGraphDirections.toMfsChooseRefillNavGraph(this)
                }
            )
        }
    }

    fun toRefillBalancePage(launcher: RefillBalanceLauncher) {
        // The launcher is passed through unchanged as the navigation argument.
        router.navigate(
            directions = ChooseRefillBottomSheetFragmentDirections.toRefillBalanceFragment(
                launcher
            )
        )
    }

    fun toTrustPage(launcher: TrustPaymentLauncher) {
        router.navigate(
            directions = ChooseRefillBottomSheetFragmentDirections.toTrustPaymentFragment(
                launcher
            )
        )
    }

    fun toRefillRouteResolver(launcher: RefillRouteResolverLauncher) {
        router.navigate(
            directions = ChooseRefillBottomSheetFragmentDirections.toRefillFragment(
                launcher
            )
        )
    }
}
