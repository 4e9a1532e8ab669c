/*
 * Sealed set of effects this screen can emit: back, plus three navigation cases that each carry
 * the launcher they need.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.history.list

import kz.zalvafen.calendar.api.presentation.screen.CalendarLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.mfs.finance.impl.presentation.main.history.detail.HistoryDetailsLauncher
import kz.zalvafen.mfs.finance.impl.presentation.main.history.period.SelectPeriodLauncher

/**
 * Being sealed, a when over these effects can be exhaustive without an else branch.
 */
sealed interface HistoryEffect : DebounceEffect {

    /**
     * Back has no payload, so one shared object serves every emission.
     */
    data object Back : HistoryEffect

    data class OpenHistoryDetails(val launcher: HistoryDetailsLauncher) : HistoryEffect

    data class OpenCalendar(val launcher: CalendarLauncher) : HistoryEffect

    data class OpenSelectDateDialog(val launcher: SelectPeriodLauncher) : HistoryEffect

}
