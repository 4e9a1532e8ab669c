/*
 * One-off actions the choose-refill screen asks its host to perform: open the detailing or
 * route-resolver screen, start card or trust payment, or close. Cases that carry a launcher are
 * data classes, so two effects are equal only when their launchers are equal.
 */
package kz.zalvafen.chooserefill.impl.presentation.screen.choose

import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher
import kz.zalvafen.refill.api.presentation.autorefill.resolver.RefillRouteResolverLauncher
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher

internal sealed interface ChooseRefillEffect {

    /**
     * Data object cases carry nothing, so every emission of one equals every other.
     */
    data object OpenDetailingScreen : ChooseRefillEffect

    data class OpenRefillRouteResolverScreen(
        val launcher: RefillRouteResolverLauncher
    ) : ChooseRefillEffect

    data class PayWithCardChose(
        val launcher: RefillBalanceLauncher
    ) : ChooseRefillEffect

    data object Close : ChooseRefillEffect

    data class TrustPaymentChose(
        val launcher: TrustPaymentLauncher
    ) : ChooseRefillEffect
}
