/*
 * Turns screen-level navigation requests from the feature into calls on a shared Router. In-app
 * destinations are reached through generated navigation directions: two come from the feature's
 * nav graph, and the rest are actions declared on a particular screen (route resolver, connection,
 * details or leaderboard), so each is meant to be used from that screen. Actions outside the app,
 * such as system settings, an external browser or the share sheet, are built as intents and passed
 * to the router's startActivity. The class keeps no state of its own beyond the router and the
 * config provider.
 */
package kz.talrevia.alga.impl.presentation.navigation

import android.net.Uri
import kz.talrevia.alga.api.presentation.navigation.sharing.AlgaSharingLauncher
import kz.talrevia.alga.impl.AlgaNavGraphDirections
import kz.talrevia.alga.impl.presentation.screen.connection.AlgaConnectionFragmentDirections
import kz.talrevia.alga.impl.presentation.screen.details.AlgaDetailsFragmentDirections
import kz.talrevia.alga.impl.presentation.screen.details.AlgaDetailsLauncher
import kz.talrevia.alga.impl.presentation.screen.leaderboard.AlgaLeaderboardFragmentDirections
import kz.talrevia.alga.impl.presentation.screen.router.resolver.AlgaRouteResolverFragmentDirections
import kz.talrevia.tariff.api.presentation.screen.list.TariffListLauncher
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.config.AppConfigProvider
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getExternalBrowserIntent
import kz.zalvafen.core.ui.utils.intent.getSendImageIntent
import kz.zalvafen.core.ui.utils.intent.getSystemAppSettingsIntent

/**
 * Holds only the router that performs every transition and the config provider, which is read only
 * for the application id.
 */
internal class AlgaNavigator(
    private val router: Router,
    private val appConfigProvider: AppConfigProvider
) {

    /**
     * Goes back one step, the same way a toolbar Up action would.
     */
    fun openPreviousScreen() {
        router.navigateUp()
    }

    /**
     * Uses a graph-level direction, so it is not tied to the action set of one particular screen.
     */
    fun openDetailsScreen(launcher: AlgaDetailsLauncher) {
        router.navigate(
            directions = AlgaNavGraphDirections.toAlgaDetailsScreen(launcher)
        )
    }

    fun openBottomSheet(launcher: BottomSheetLauncher) {
        router.navigate(
            directions = AlgaNavGraphDirections.toBottomSheet(launcher)
        )
    }

    /**
     * This action belongs to the route resolver screen, which hands off to the connection screen.
     */
    fun openConnectionScreen() {
        router.navigate(
            directions = AlgaRouteResolverFragmentDirections.toConnectionScreen()
        )
    }

    /**
     * The launcher is created with no arguments, so the tariff list opens in its default mode.
     */
    fun openTariffListScreen() {
        router.navigate(
            directions = AlgaConnectionFragmentDirections.toTariffList(
                launcher = TariffListLauncher()
            )
        )
    }

    fun openRefillBalanceScreen() {
        router.navigate(
            directions = AlgaConnectionFragmentDirections.toRefillBalanceScreen()
        )
    }

    /**
     * Opens the app's own page in system settings, identified by the application id from the
     * config provider.
     */
    fun openSystemSettingsScreen() {
        router.startActivity(
            intent = getSystemAppSettingsIntent(appConfigProvider.applicationId)
        )
    }

    fun openFaqScreen() {
        router.navigate(
            directions = AlgaDetailsFragmentDirections.toFaqScreen()
        )
    }

    /**
     * Opens the in-app browser described by the launcher, unlike openExternalBrowser, which leaves
     * the app.
     */
    fun openBrowserScreen(launcher: BrowserLauncher) {
        router.navigate(
            directions = AlgaDetailsFragmentDirections.toBrowserScreen(launcher = launcher)
        )
    }

    fun openHistoryScreen() {
        router.navigate(
            directions = AlgaDetailsFragmentDirections.toHistoryScreen()
        )
    }

    /**
     * Hands the URL to an outside browser app through an intent instead of navigating within the
     * graph.
     */
    fun openExternalBrowser(url: String) {
        router.startActivity(
            intent = getExternalBrowserIntent(url)
        )
    }

    fun openLeaderboardScreen() {
        router.navigate(
            directions = AlgaDetailsFragmentDirections.toLeaderboardScreen()
        )
    }

    fun openSharingScreen(launcher: AlgaSharingLauncher) {
        router.navigate(
            directions = AlgaLeaderboardFragmentDirections.toAlgaSharingScreen(
                launcher = launcher
            )
        )
    }

    /**
     * Shows the system share dialog with only the image, since the accompanying text is empty.
     */
    fun openSystemDialogForImageSharing(imageUri: Uri) {
        router.startActivity(
            intent = getSendImageIntent(
                imageUri = imageUri,
                shareText = String.empty
            )
        )
    }

}
