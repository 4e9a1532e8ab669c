/*
 * Maps HistoryNavigation commands onto the NavController. navigate dispatches by type; each
 * forward case builds a generated directions action from its launcher and passes it to
 * safeNavigate, and Back calls navigateUp. The actions come from two directions classes, so the
 * routes are defined on two different graph origins.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.main.history

import androidx.navigation.NavController
import kz.zalvafen.calendar.api.presentation.screen.CalendarLauncher
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.mfs.finance.impl.presentation.main.MainPageContainerFragmentDirections
import kz.zalvafen.mfs.finance.impl.presentation.main.history.detail.HistoryDetailsLauncher
import kz.zalvafen.mfs.finance.impl.presentation.main.history.list.HistoryFragmentDirections
import kz.zalvafen.mfs.finance.impl.presentation.main.history.period.SelectPeriodLauncher

class HistoryNavigator(private val navController: NavController) {

    fun navigate(navigation: HistoryNavigation) {
        when (navigation) {
            is HistoryNavigation.OpenSelectDateDialog -> openSelectDateDialog(navigation.launcher)
            is HistoryNavigation.ToHistoryDetails -> toHistoryDetails(navigation.launcher)
            is HistoryNavigation.ToCalendar -> toCalendar(navigation.launcher)
            // Unlike CardNavigator, Back calls navigateUp inline and ignores its boolean result.
            HistoryNavigation.Back -> navController.navigateUp()
        }
    }

    private fun openSelectDateDialog(launcher: SelectPeriodLauncher) {
        val action = HistoryFragmentDirections.toSelectPeriodBottomSheetFragment(launcher)
        navController.safeNavigate(action)
    }

    private fun toHistoryDetails(launcher: HistoryDetailsLauncher) {
        // Uses the container's directions rather than HistoryFragmentDirections, so the details
        // route is defined on the main page container, not on the history list.
        val action = MainPageContainerFragmentDirections.toHistoryDetailsFragment(launcher)
        navController.safeNavigate(action)
    }

    private fun toCalendar(launcher: CalendarLauncher) {
        val action = HistoryFragmentDirections.toCalendarFragment(launcher)
        navController.safeNavigate(action)
    }
}
