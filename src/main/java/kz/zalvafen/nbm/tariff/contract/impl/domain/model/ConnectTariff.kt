/*
 * Result of a tariff change: the screen to show, a page code and follow-up actions.
 */
package kz.zalvafen.nbm.tariff.contract.impl.domain.model

import kz.zalvafen.result.api.domain.model.ExtraAction
import kz.zalvafen.result.api.domain.model.Screen

data class ConnectTariff(
    val screen: Screen,
    val pageCode: String,
    val extraActions: List<ExtraAction>
)
