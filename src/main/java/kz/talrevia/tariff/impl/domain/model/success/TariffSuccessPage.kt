/*
 * Result returned by tariff connection and reconnection calls: a nullable page code, a screen and
 * extra actions.
 */
package kz.talrevia.tariff.impl.domain.model.success

import kz.zalvafen.success.api.domain.model.ExtraAction
import kz.zalvafen.success.api.domain.model.Screen

data class TariffSuccessPage(
    val pageCode: String?,
    val screen: Screen,
    val extraActions: List<ExtraAction>
)
