/*
 * Turns auto-refill navigation requests into Router calls: each method builds a generated
 * directions object around its launcher and passes it to router.navigate, except closeScreen,
 * which pops with navigateUp. The directions come from three places: the auto-refill nav graph,
 * the main page fragment and the setup fragment. So each method assumes the current destination is
 * the one whose directions it uses. For example, the card picker and add-card web view are set up
 * from the setup screen, while services and the catalog are set up from the main page.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.refill

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.finance.impl.MfsAutoRefillMainNavGraphDirections
import kz.zalvafen.mfs.finance.impl.presentation.card.web.AddCardWebViewLauncher
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main.AutoRefillMainPageFragmentDirections
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main.AutoRefillMainPageLauncher
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.AutoRefillSetupFragmentDirections
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.AutoRefillSetupLauncher
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.card.AutoRefillPickCardLauncher
import kz.zalvafen.service.api.presentation.model.ServiceCatalogTab
import kz.zalvafen.service.api.presentation.screen.catalog.ServiceCatalogLauncher

class AutoRefillNavigator(
    private val router: Router
) {
    /**
     * A null launcher is still set on the directions as the argument value, so callers without a
     * launcher get the flow's default start.
     */
    fun openAutoRefillFlow(
        launcher: AutoRefillMainPageLauncher? = null
    ) {
        router.navigate(
            directions = MfsAutoRefillMainNavGraphDirections.toMfsAutoRefillNavGraph().setLauncher(launcher)
        )
    }

    fun closeScreen() {
        router.navigateUp()
    }

    fun openAutoRefillSetup(launcher: AutoRefillSetupLauncher) {
        router.navigate(
            directions = AutoRefillMainPageFragmentDirections.toMfsAutoRefillSetupFragment(launcher)
        )
    }

    /**
     * Uses the same AutoRefillSetupLauncher type as openAutoRefillSetup, but targets the services
     * fragment instead.
     */
    fun openAutoRefillServices(launcher: AutoRefillSetupLauncher) {
        router.navigate(
            directions = AutoRefillMainPageFragmentDirections.toMfsAutoRefillServicesFragment(launcher)
        )
    }

    fun openBottomSheet(launcher: BottomSheetLauncher) {
        router.navigate(directions = AutoRefillSetupFragmentDirections.toBottomSheet(launcher))
    }

    fun openCardPicker(launcher: AutoRefillPickCardLauncher) {
        router.navigate(
            directions = AutoRefillSetupFragmentDirections.toAutoRefillPickCardBottomSheetFragment(launcher)
        )
    }

    /**
     * Pairs the link with AUTO_REFILL_ADD_CARD_RESULT_KEY, so whoever listens for the web view's
     * result must use that same key.
     */
    fun openAddCardWebView(link: String) {
        router.navigate(
            directions = AutoRefillSetupFragmentDirections.toAutoRefillAddCardWebViewFragment(
                AddCardWebViewLauncher(
                    link = link,
                    requestKey = AUTO_REFILL_ADD_CARD_RESULT_KEY,
                )
            )
        )
    }

    /**
     * Always opens the catalog on the AllServices tab; callers cannot pick another tab here.
     */
    fun openServicesCatalog() {
        val content = ServiceCatalogLauncher(
            selectedTab = ServiceCatalogTab.AllServices,
        )
        router.navigate(
            directions = AutoRefillMainPageFragmentDirections.toServiceCatalog(content)
        )
    }
}
