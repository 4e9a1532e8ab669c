/*
 * Defines the events that DetailingScreen reports through its listener, as one sealed interface so
 * that a when over them can be exhaustive. Some actions carry UI models or launchers, and others
 * are bare signals.
 */
package kz.zalvafen.detailing.impl.presentation.screen.details

import androidx.compose.runtime.Immutable
import kz.zalvafen.detailing.impl.presentation.model.DetailingTooltipDvo
import kz.zalvafen.detailing.impl.presentation.screen.cost.detail.DetailingCostDetailLauncher

@Immutable
sealed interface DetailingAction {

    /**
     * Both dates and the type are passed on as raw strings, and nothing here parses or checks
     * them.
     */
    class OnPeriodSelected(
        val dateFrom: String,
        val dateTo: String,
        val type: String
    ) : DetailingAction

    class OnCategoryClicked(val type: String) : DetailingAction
    class OnTooltipButtonClicked(val tooltipDvo: DetailingTooltipDvo) : DetailingAction
    class OnTooltipCloseButtonClicked(val tooltipDvo: DetailingTooltipDvo) : DetailingAction
    class OnHistoryCostClicked(val launcher: DetailingCostDetailLauncher) : DetailingAction
    /**
     * The result is typed Any, so its handler has to test its type before using it.
     */
    class OnInterceptionNavigationResult(val result: Any) : DetailingAction

    data object OnTooltipContentScrolled : DetailingAction
    data object OnCalendarChipCleaned : DetailingAction
    data object OnRefreshClicked : DetailingAction
    data object OnCloseScreen : DetailingAction
    data object OnSendDetailingReport : DetailingAction
    /**
     * This is the only data class that has a payload, so two instances with equal lists are equal;
     * the plain classes above compare by identity.
     */
    data class OnShortMonthsLoaded(val shortMonths: List<String>) : DetailingAction
}
