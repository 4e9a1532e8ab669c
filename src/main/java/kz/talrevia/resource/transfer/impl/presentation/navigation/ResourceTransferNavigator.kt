/*
 * Wraps Router with one method per destination reachable from the resource transfer screens. Each
 * method turns its request into a generated navigation action, a raw destination id with
 * back-stack options, or an external activity intent. It holds no state of its own, and the Router
 * decides where the call lands.
 */
package kz.talrevia.resource.transfer.impl.presentation.navigation

import androidx.navigation.navOptions

import kz.talrevia.resource.transfer.api.presentation.screen.main.ResourceTransferMainLauncher
import kz.talrevia.resource.transfer.impl.R
import kz.talrevia.resource.transfer.impl.ResourceTransferNavGraphDirections
import kz.talrevia.resource.transfer.impl.presentation.screen.history.ResourceTransferHistoryFragmentDirections
import kz.talrevia.resource.transfer.impl.presentation.screen.main.ResourceTransferMainFragmentDirections
import kz.talrevia.tariff.api.presentation.navigation.MyTariffLauncher
import kz.zalvafen.calendar.api.presentation.screen.CalendarLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.config.AppConfigProvider
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getSendTextIntent
import kz.zalvafen.core.ui.utils.intent.getSystemAppSettingsIntent
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

internal class ResourceTransferNavigator(
    private val router: Router,
    private val appConfigProvider: AppConfigProvider,
) {

    fun openPreviousScreen() {
        router.navigateUp()
    }

    fun openConditionsScreen() {
        router.navigate(ResourceTransferMainFragmentDirections.toConditionsScreen())
    }

    fun openHistoryScreen() {
        router.navigate(ResourceTransferMainFragmentDirections.toHistoryScreen())
    }

    fun openCalendarScreen(launcher: CalendarLauncher) {
        // This action comes from the history screen's generated directions; the other actions here
        // come from the main screen's.
        router.navigate(ResourceTransferHistoryFragmentDirections.toCalendarScreen(launcher))
    }

    fun openBottomSheetScreen(launcher: BottomSheetLauncher) {
        router.navigate(ResourceTransferMainFragmentDirections.toBottomSheetScreen(launcher))
    }

    fun openSystemSettingsScreen() {
        // The intent is built from the application id that AppConfigProvider supplies.
        router.startActivity(getSystemAppSettingsIntent(appConfigProvider.applicationId))
    }

    fun openRefillBalanceScreen() {
        router.navigate(ResourceTransferMainFragmentDirections.toRefillBalanceScreen())
    }

    fun openMyTariff(launcher: MyTariffLauncher) {
        router.navigate(ResourceTransferMainFragmentDirections.toMyTariff(launcher))
    }

    fun openHomeScreen() {
        router.navigate(
            R.id.authorized, null, navOptions {
                // Popping up to authorized inclusively removes the existing authorized destination
                // and everything above it. The back stack then holds one fresh home entry rather
                // than a second copy.
                popUpTo(R.id.authorized) { inclusive = true }
            }
        )
    }

    fun openShareBottomSheet(text: String) {
        router.startActivity(getSendTextIntent(text = text))
    }

    fun openSuccessScreen(launcher: SuccessLauncher) {
        router.navigate(ResourceTransferMainFragmentDirections.toSuccessScreen(launcher))
    }

    fun openResourceTransferMainScreen(launcher: ResourceTransferMainLauncher) {
        router.navigate(
            directions = ResourceTransferNavGraphDirections.toResourceTransferScreen(launcher),
            navOptions = navOptions {
                // The whole resource transfer graph is popped inclusively first, so earlier
                // transfer screens are dropped and Back from the new main screen leaves the flow.
                popUpTo(R.id.resource_transfer_nav_graph) {
                    inclusive = true
                }
            }
        )
    }

    fun openResourceTransferMainWithoutPopup(launcher: ResourceTransferMainLauncher) {
        // Keeps the current back stack, so Back returns to whatever was shown before; the deeplink
        // navigator uses this route.
        router.navigate(ResourceTransferMainFragmentDirections.toResourceTransferScreen(launcher))
    }
}
