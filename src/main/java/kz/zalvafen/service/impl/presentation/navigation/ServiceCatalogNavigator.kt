/*
 * Maps the service catalog screen's actions to navigation. Most methods build a direction from
 * ServiceCatalogFragmentDirections, using either the caller's launcher or one built here as the
 * destination's argument, and pass it to the Router. Roaming, international calls and the daily
 * package go through the injected ExternalServiceCatalogNavigator instead. The class holds no
 * state besides its two constructor dependencies, so its methods can be called in any order.
 */
package kz.zalvafen.service.impl.presentation.navigation

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.ecosystemsub.api.presentation.screens.main.EcosystemSubLauncher
import kz.zalvafen.service.api.presentation.navigation.ExternalServiceCatalogNavigator
import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher
import kz.zalvafen.service.api.presentation.screen.list.ServiceListLauncher
import kz.zalvafen.service.api.presentation.screen.operation.ServiceOperationLauncher
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogFragmentDirections
import kz.zalvafen.trustoptions.api.presentation.analytics.SourcePage
import kz.zalvafen.trustoptions.api.presentation.screen.main.TrustOptionsLauncher

internal class ServiceCatalogNavigator(
    private val router: Router,
    private val externalNavigator: ExternalServiceCatalogNavigator
) {

    /**
     * Delegates to the Router's up navigation rather than building a direction, so no target is
     * named here.
     */
    fun closeScreen() {
        router.navigateUp()
    }

    fun openServiceSearch() {
        router.navigate(
            directions = ServiceCatalogFragmentDirections.toServiceSearch()
        )
    }

    fun openServiceList(launcher: ServiceListLauncher) {
        router.navigate(
            directions = ServiceCatalogFragmentDirections.toServiceList(
                launcher
            )
        )
    }

    /**
     * Always passes a default EcosystemSubLauncher, so the subscription screen gets no
     * caller-supplied arguments from the catalog.
     */
    fun openEcosystemSub() {
        router.navigate(
            directions = ServiceCatalogFragmentDirections.toEcosystemSubscription(
                EcosystemSubLauncher()
            )
        )
    }

    fun openServiceDetail(launcher: ServiceDetailLauncher) {
        router.navigate(
            directions = ServiceCatalogFragmentDirections.toServiceDetail(
                launcher
            )
        )
    }

    /**
     * The launcher is fixed to SourcePage.MAIN, so every opening from the catalog reports MAIN as
     * the source page.
     */
    fun openMfsTrustOptions() {
        router.navigate(
            directions = ServiceCatalogFragmentDirections.toMfsTrustOptions(
                TrustOptionsLauncher(sourcePage = SourcePage.MAIN)
            )
        )
    }

    fun openMFSRefillBalance(launcher: ChooseRefillLauncher) {
        router.navigate(
            directions = ServiceCatalogFragmentDirections.toMfsChooseRefill(
                launcher
            )
        )
    }

    /**
     * Opens the service operation sheet as a navigation destination and passes the launcher
     * through unchanged.
     */
    fun showBottomSheet(launcher: ServiceOperationLauncher) {
        router.navigate(
            directions = ServiceCatalogFragmentDirections.toServiceOperationBottomSheet(
                launcher
            )
        )
    }

    /**
     * These three destinations have no catalog direction and are left entirely to the external
     * navigator.
     */
    fun openRoaming() {
        externalNavigator.openRoaming()
    }

    fun openInterCalls() {
        externalNavigator.openInterCalls()
    }

    fun openDailyPackage() {
        externalNavigator.openDailyPackage()
    }
}
