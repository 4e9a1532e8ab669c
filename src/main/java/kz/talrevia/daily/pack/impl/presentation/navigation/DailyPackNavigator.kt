/*
 * Routes the daily pack screen's navigation requests through one NavController, mostly via
 * MainFragment's generated directions and safeNavigate. Two kinds of bottom sheet share the same
 * destination and differ only in the behavior handed to BottomSheetLauncher: the confirmation
 * sheet gets a new behavior built from the given DVO on each call, and the child-account
 * restriction sheet reuses the behavior passed to the constructor. Going home rebuilds the
 * authorized destination and drops its previous back stack.
 */
package kz.talrevia.daily.pack.impl.presentation.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions

import kz.talrevia.daily.pack.api.presentation.model.DailyPackBottomSheetDvo
import kz.talrevia.daily.pack.impl.R
import kz.talrevia.daily.pack.impl.presentation.screen.behavior.DailyPackConfirmationBottomSheetBehavior
import kz.talrevia.daily.pack.impl.presentation.screen.main.MainFragment
import kz.talrevia.daily.pack.impl.presentation.screen.main.MainFragmentDirections
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

/**
 * childAccountRestrictionBehavior comes from outside and is reused for every restriction sheet
 * opened by this navigator.
 */
class DailyPackNavigator(
    private val navController: NavController,
    private val childAccountRestrictionBehavior: BottomSheetBehavior,
) {

    fun openPreviousScreen() {
        navController.navigateUp()
    }

    /**
     * The key is MainFragment's simple class name, so the sheet sends its button result back under
     * that key.
     */
    fun openDailyPackConfirmationScreen(dailyPackBottomSheetDvo: DailyPackBottomSheetDvo) {
        navController.safeNavigate(
            directions = MainFragmentDirections.toBottomSheetScreen(
                launcher = BottomSheetLauncher(
                    behavior = DailyPackConfirmationBottomSheetBehavior(
                        dailyPackBottomSheetDvo = dailyPackBottomSheetDvo,
                        navigationFragmentKey = MainFragment::class.java.simpleName,
                    ),
                ),
            ),
        )
    }

    fun openRefillBalanceScreen() {
        navController.safeNavigate(MainFragmentDirections.toRefillBalanceScreen())
    }

    fun openChildAccountRestrictionScreen() {
        navController.safeNavigate(
            directions = MainFragmentDirections.toBottomSheetScreen(
                launcher = BottomSheetLauncher(
                    behavior = childAccountRestrictionBehavior,
                ),
            ),
        )
    }

    /**
     * Popping up to R.id.authorized inclusively before navigating to it clears the existing
     * authorized stack and leaves one fresh copy. This call uses plain navigate, not safeNavigate.
     */
    fun openHomeScreen() {
        navController.navigate(
            resId = R.id.authorized,
            args = null,
            navOptions = NavOptions.Builder()
                .setPopUpTo(
                    destinationId = R.id.authorized,
                    inclusive = true,
                )
                .build(),
        )
    }

    /**
     * The launcher is passed through unchanged as the success destination's argument.
     */
    fun openSuccessPage(launcher: SuccessLauncher) {
        navController.safeNavigate(MainFragmentDirections.toSuccessFragment(launcher))
    }
}
