/*
 * Closed set of history-screen navigation commands consumed by HistoryNavigator; each forward case
 * carries the launcher passed as the destination's argument.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.main.history

import kz.zalvafen.calendar.api.presentation.screen.CalendarLauncher
import kz.zalvafen.mfs.finance.impl.presentation.main.history.detail.HistoryDetailsLauncher
import kz.zalvafen.mfs.finance.impl.presentation.main.history.period.SelectPeriodLauncher

sealed interface HistoryNavigation {

    data class OpenSelectDateDialog(val launcher: SelectPeriodLauncher) : HistoryNavigation

    data class ToHistoryDetails(val launcher: HistoryDetailsLauncher) : HistoryNavigation

    data class ToCalendar(val launcher: CalendarLauncher) : HistoryNavigation

    /**
     * Carries no data; handled as a plain up navigation.
     */
    data object Back: HistoryNavigation
}
