/*
 * Turns screen requests in the service auto-refill flow into generated navigation actions and
 * hands each one to the injected Router. The flow graph is entered through its graph-level action.
 * The refill page is reached from the sections screen's directions. The bottom sheet, result,
 * card-picking, confirm and add-card web view screens use actions from the refill screen's
 * directions, so callers open the flow, then the page, then its dialogs.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.refill.service

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.finance.impl.MfsRefillServiceNavGraphDirections
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.service.ServiceRefillFragmentDirections
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.service.ServiceRefillLauncher
import kz.zalvafen.mfs.finance.impl.presentation.autorefill.service.sections.ServiceRefillSectionsFragmentDirections
import kz.zalvafen.mfs.finance.impl.presentation.card.web.AddCardWebViewLauncher
import kz.zalvafen.mfs.finance.impl.presentation.confirm.ConfirmLauncher
import kz.zalvafen.mfs.finance.impl.presentation.refill.balance.card.PickCardLauncher
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher

class ServiceRefillNavigator(private val router: Router) {
    fun openRefillServiceFlow() {
        router.navigate(MfsRefillServiceNavGraphDirections.toMfsRefillServiceNavGraph())
    }

    /**
     * Delegates to Router.navigateUp and passes its return value through unchanged.
     */
    fun back() = router.navigateUp()

    fun openServiceRefillPage(launcher: ServiceRefillLauncher) {
        // The launcher becomes the navigation argument of the action taken from the sections
        // screen's directions.
        router.navigate(ServiceRefillSectionsFragmentDirections.toServiceRefillFragment(launcher))
    }

    fun openBottomSheet(launcher: BottomSheetLauncher) {
        router.navigate(ServiceRefillFragmentDirections.toBottomSheet(launcher))
    }

    fun openResultPage(launcher: ResultLauncher) {
        router.navigate(ServiceRefillFragmentDirections.toMfsResultFragment(launcher))
    }

    fun openPickCardPage(launcher: PickCardLauncher) {
        router.navigate(ServiceRefillFragmentDirections.toPickCardBottomSheetFragment(launcher))
    }

    fun openAddNewCardConfirmDialog(launcher: ConfirmLauncher) {
        router.navigate(ServiceRefillFragmentDirections.toConfirmFragment(launcher))
    }

    fun openAddCardWebViewPage(launcher: AddCardWebViewLauncher) {
        router.navigate(ServiceRefillFragmentDirections.toAddCardWebViewFragment(launcher))
    }
}
