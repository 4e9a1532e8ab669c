/*
 * Routes actions from the service detail screen. Browser, operation sheet, ringtone list,
 * ringtones, contacts, call logs and refill each map to a ServiceDetailFragmentDirections entry
 * sent through the Router, while tariff change is handed to ExternalServiceDetailNavigator.
 * Methods that take a launcher forward it as it is. Contacts takes no argument, and call logs gets
 * a default CallLogsLauncher. Nothing is kept between calls besides the two dependencies.
 */
package kz.zalvafen.service.impl.presentation.navigation

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.calllogs.api.presentation.screen.call.logs.CallLogsLauncher
import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.ringtone.api.presentation.screen.list.RingtoneListLauncher
import kz.zalvafen.ringtone.api.presentation.screen.main.RingtonesLauncher
import kz.zalvafen.service.api.presentation.navigation.ExternalServiceDetailNavigator
import kz.zalvafen.service.api.presentation.screen.operation.ServiceOperationLauncher
import kz.zalvafen.service.impl.presentation.screen.detail.ServiceDetailFragmentDirections

internal class ServiceDetailNavigator(
    private val router: Router,
    private val externalNavigator: ExternalServiceDetailNavigator
) {

    /**
     * Navigates up through the Router without naming a destination.
     */
    fun closeScreen() {
        router.navigateUp()
    }

    fun openBrowser(launcher: BrowserLauncher) {
        router.navigate(
            directions = ServiceDetailFragmentDirections.toBrowser(
                launcher
            )
        )
    }

    fun showServiceOperationBottomSheet(launcher: ServiceOperationLauncher) {
        router.navigate(
            directions = ServiceDetailFragmentDirections.toServiceOperationBottomSheet(
                launcher
            )
        )
    }

    /**
     * A RingtoneListLauncher leads to the ringtone list and a RingtonesLauncher to the ringtones
     * screen. The two methods differ only in which direction they use.
     */
    fun openVasRingtoneList(launcher: RingtoneListLauncher) {
        router.navigate(
            directions = ServiceDetailFragmentDirections.toRingtonesList(
                launcher
            )
        )
    }

    fun openVasRingtones(launcher: RingtonesLauncher) {
        router.navigate(
            directions = ServiceDetailFragmentDirections.toRingtones(
                launcher
            )
        )
    }

    fun openVasContacts() {
        router.navigate(
            directions = ServiceDetailFragmentDirections.toContacts()
        )
    }

    /**
     * Builds a default CallLogsLauncher, so callers cannot pass call log arguments from here.
     */
    fun openVasCallLogs() {
        router.navigate(
            directions = ServiceDetailFragmentDirections.toCallLogs(
                CallLogsLauncher()
            )
        )
    }

    fun openMFSRefillBalance(launcher: ChooseRefillLauncher) {
        router.navigate(
            directions = ServiceDetailFragmentDirections.toMfsChooseRefill(
                launcher
            )
        )
    }

    /**
     * Tariff change has no detail-screen direction and is fully delegated.
     */
    fun openChangeTariff() {
        externalNavigator.openChangeTariff()
    }
}
