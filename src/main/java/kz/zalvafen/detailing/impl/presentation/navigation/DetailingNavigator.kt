/*
 * Turns detailing screen actions into Router calls. closeScreen pops back with navigateUp, and
 * each open or show method navigates along a DetailingFragmentDirections action, passing a
 * launcher as that destination's argument.
 */
package kz.zalvafen.detailing.impl.presentation.navigation

import kz.zalvafen.calendar.api.presentation.screen.CalendarLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.detailing.impl.presentation.screen.cost.detail.DetailingCostDetailLauncher
import kz.zalvafen.detailing.impl.presentation.screen.details.DetailingFragmentDirections

class DetailingNavigator(
    private val router: Router,
    private val mainUserAccessBottomSheetBehavior: BottomSheetBehavior,
) {

    fun closeScreen() {
        router.navigateUp()
    }

    fun openCalendar(launcher: CalendarLauncher) {
        router.navigate(DetailingFragmentDirections.toCalendar(launcher))
    }

    fun openBottomSheet(launcher: BottomSheetLauncher) {
        router.navigate(DetailingFragmentDirections.toBottomSheet(launcher))
    }

    fun openSendToNewEmailBottomSheet(launcher: DetailingSendToNewEmailLauncher) {
        router.navigate(DetailingFragmentDirections.toSendNewEmail(launcher))
    }

    /**
     * Unlike the other navigation methods, this one builds its launcher from the behavior injected
     * through the constructor, so callers pass nothing.
     */
    fun showMainUserAccessBottomSheet() {
        val launcher = BottomSheetLauncher(mainUserAccessBottomSheetBehavior)
        router.navigate(DetailingFragmentDirections.toMainUserAccessBottomSheet(launcher))
    }

    fun openCostDetail(launcher: DetailingCostDetailLauncher) {
        router.navigate(DetailingFragmentDirections.toCostDetailFragment(launcher))
    }
}
