/*
 * Wraps the Router and logout dispatcher so tariff-list screens navigate by intent instead of by
 * destination. Most methods pass a launcher to a TariffListFragmentDirections action, which is
 * defined on the tariff list destination. openTariffList uses the graph-level
 * TariffListNavGraphDirections instead, so it can be called from outside that fragment, as the
 * deeplink navigator does.
 */
package kz.talrevia.tariff.impl.presentation.navigation

import kz.talrevia.tariff.api.presentation.screen.archive.ArchiveLauncher
import kz.talrevia.tariff.api.presentation.screen.conditions.tariff.TariffConditionsLauncher
import kz.talrevia.tariff.api.presentation.screen.constructor.ConstructorLauncher
import kz.talrevia.tariff.api.presentation.screen.list.TariffListLauncher
import kz.talrevia.tariff.impl.TariffListNavGraphDirections
import kz.talrevia.tariff.impl.presentation.screen.list.TariffListFragmentDirections
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.dispatchers.LogoutEventDispatcher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferLauncher

class TariffListNavigator(
    private val router: Router,
    private val logoutEventDispatcher: LogoutEventDispatcher,
) {

    /**
     * Goes back with navigateUp instead of navigating to a fixed destination.
     */
    fun openPreviousScreen() {
        router.navigateUp()
    }

    /**
     * Does not navigate itself: it dispatches a logout event and leaves reaching the auth screen
     * to whatever handles that event.
     */
    fun openAuthScreen() {
        logoutEventDispatcher.dispatchLogout()
    }

    fun openArchiveScreen(launcher: ArchiveLauncher) {
        router.navigate(TariffListFragmentDirections.toArchiveScreen(launcher))
    }

    fun openBrowserScreen(launcher: BrowserLauncher) {
        router.navigate(TariffListFragmentDirections.toBrowserScreen(launcher))
    }

    fun openConstructorScreen(launcher: ConstructorLauncher) {
        router.navigate(TariffListFragmentDirections.toConstructorScreen(launcher))
    }

    fun openTariffConditionsScreen(launcher: TariffConditionsLauncher) {
        router.navigate(TariffListFragmentDirections.toTariffConditionsScreen(launcher))
    }

    fun openBottomSheet(launcher: BottomSheetLauncher) {
        router.navigate(TariffListFragmentDirections.toBottomSheet(launcher))
    }

    /**
     * This is a graph-level action, so it works from any destination in the graph, including
     * during deeplink handling.
     */
    fun openTariffList(launcher: TariffListLauncher) {
        router.navigate(TariffListNavGraphDirections.toTariffList(launcher))
    }

    fun openOfferScreen(launcher: OfferLauncher) {
        router.navigate(TariffListFragmentDirections.toOfferScreen(launcher))
    }
}
