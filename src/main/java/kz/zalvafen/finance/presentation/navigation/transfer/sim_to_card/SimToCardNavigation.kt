/*
 * A fixed, sealed set of navigation events for the sim-to-card transfer flow. Some events carry
 * the data the next page needs.
 */
package kz.zalvafen.finance.presentation.navigation.transfer.sim_to_card

import kz.zalvafen.finance.presentation.model.Operation
import kz.zalvafen.finance.presentation.model.transfer.sim_to_card.SimToCardTransferUi
import kz.zalvafen.finance.presentation.warning.WarningLauncher

/**
 * Because the class is sealed, a when over these cases can be exhaustive without an else branch.
 * Back and ToFailurePage are singletons with no payload.
 */
sealed class SimToCardNavigation {
    object Back : SimToCardNavigation()
    data class ToCodeValidationPage(
        val operation: Operation,
        val operationTitle: String
    ) : SimToCardNavigation()

    object ToFailurePage : SimToCardNavigation()

    data class ToSimToCardWebViewPage(
        val simToCardTransferUi: SimToCardTransferUi,
        val operation: Operation
    ) : SimToCardNavigation()

    data class ToWarningPage(val launcher: WarningLauncher) : SimToCardNavigation()
}
