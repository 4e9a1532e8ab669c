/*
 * Carries what connecting the daily pack returns: an optional page code, a Screen and the extra
 * actions.
 */
package kz.talrevia.daily.pack.impl.domain.model.success

import kz.zalvafen.success.api.domain.model.ExtraAction
import kz.zalvafen.success.api.domain.model.Screen

data class DailyPackSuccessPage(
    val pageCode: String?,
    val screen: Screen,
    val extraActions: List<ExtraAction>
)
