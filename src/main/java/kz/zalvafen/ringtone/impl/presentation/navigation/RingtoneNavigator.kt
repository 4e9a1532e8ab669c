/*
 * Wraps the NavController so the ringtone screens can move between each other. Most forward moves
 * take a launcher argument, build a generated Directions action with it, and go through
 * safeNavigate. Each action comes from the Directions class of the screen that defines it, so each
 * call is meant for when that screen is the current one. Two methods leave this pattern. One pops
 * back to a root destination and then posts a RingtoneNavigationResult through
 * NavigationResultManager. The other hands balance refill to MfsRefillExternalNavigator.
 */
package kz.zalvafen.ringtone.impl.presentation.navigation

import androidx.navigation.NavController

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.core.ui.navigation.MfsRefillExternalNavigator
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.ringtone.api.presentation.navigation.RingtoneNavigationResult
import kz.zalvafen.ringtone.api.presentation.screen.list.RingtoneListLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.artist.RingtoneArtistLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.main.RingtonesFragmentDirections
import kz.zalvafen.ringtone.impl.presentation.screen.menu.RingtoneMenuFragmentDirections
import kz.zalvafen.ringtone.impl.presentation.screen.menu.RingtoneMenuLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.my.MyRingtoneLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.player.expanded.ExpandedPlayerFragmentDirections
import kz.zalvafen.ringtone.impl.presentation.screen.player.expanded.ExpandedPlayerLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.plug.PlugRingtoneLauncher
import kz.zalvafen.ringtone.impl.presentation.screen.search.RingtoneSearchLauncher

internal class RingtoneNavigator(
    private val navController: NavController,
    private val navigationResultManager: NavigationResultManager,
    private val mfsNavigator: MfsRefillExternalNavigator,
) {

    /**
     * navigateUp follows the graph's up hierarchy and returns false when there is nothing to go up
     * to; that result is ignored here.
     */
    fun navigateBack() {
        navController.navigateUp()
    }

    fun navigateToRingtoneList(
        launcher: RingtoneListLauncher
    ) {
        navController.safeNavigate(
            RingtonesFragmentDirections.toRingtoneListFragment(
                launcher
            )
        )
    }

    fun navigateToRingtoneMenu(
        launcher: RingtoneMenuLauncher
    ) {
        navController.safeNavigate(
            RingtonesFragmentDirections.toRingtoneMenuFragment(
                launcher
            )
        )
    }

    /**
     * The action comes from the menu screen's directions rather than the main ringtones screen, so
     * this applies while the ringtone menu is shown.
     */
    fun navigateToRingtoneArtist(
        launcher: RingtoneArtistLauncher
    ) {
        navController.safeNavigate(
            RingtoneMenuFragmentDirections.toRingtoneArtistFragment(
                launcher
            )
        )
    }

    fun navigateToRingtoneSearch(
        launcher: RingtoneSearchLauncher
    ) {
        navController.safeNavigate(
            RingtonesFragmentDirections.toRingtoneSearchFragment(
                launcher
            )
        )
    }

    fun navigateExpandedPlayer(
        launcher: ExpandedPlayerLauncher
    ) {
        navController.safeNavigate(
            RingtonesFragmentDirections.toExpandedPlayerFragment(
                launcher
            )
        )
    }

    /**
     * The action comes from the expanded player's directions, so this is meant for leaving the
     * expanded player.
     */
    fun navigateToPlugRingtone(
        launcher: PlugRingtoneLauncher
    ) {
        navController.safeNavigate(
            ExpandedPlayerFragmentDirections.toPlugRingtoneFragment(
                launcher
            )
        )
    }

    fun navigateToBottomSheet(launcher: BottomSheetLauncher) {
        navController.safeNavigate(RingtonesFragmentDirections.toBottomSheet(launcher))
    }

    /**
     * Passing false as inclusive keeps the root destination on the stack and removes only what
     * sits above it. If that destination is not in the back stack, nothing is popped but the
     * result is still sent. The result goes out under a fixed string key, so the receiving screen
     * has to read that same key.
     */
    fun navigateToRootScreen(rootDestinationId: Int, message: String) {
        navController.popBackStack(rootDestinationId, false)

        navigationResultManager.sendResult(
            result = RingtoneNavigationResult(message = message),
            key = "RINGTONE_NAV_RESULT_KEY"
        )
    }

    /**
     * The NavController is not used here; the raw destination id goes straight to the external
     * refill navigator.
     */
    fun navigateToRefillBalanceScreen(
        destination: Int
    ) {
        mfsNavigator.openMfsRefillBalance(destination)
    }

    fun navigateToMyRingtone(
        launcher: MyRingtoneLauncher
    ) {
        navController.safeNavigate(
            RingtonesFragmentDirections.toMyRingtoneFragment(
                launcher
            )
        )
    }
}
