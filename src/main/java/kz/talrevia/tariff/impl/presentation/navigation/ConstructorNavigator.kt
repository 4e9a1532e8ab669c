/*
 * Maps constructor screen actions to navigation on a NavController and opens login through the
 * hosting activity when that activity implements ActivityNavigator. The bottom sheets for tariff
 * connection and child-account restriction share one destination and differ only by the behavior
 * in their BottomSheetLauncher.
 */
package kz.talrevia.tariff.impl.presentation.navigation

import android.app.Activity

import androidx.navigation.NavController
import androidx.navigation.NavOptions

import kz.talrevia.core.ui.navigation.ActivityNavigator
import kz.talrevia.tariff.impl.R
import kz.talrevia.tariff.impl.presentation.screen.constructor.ConstructorFragment
import kz.talrevia.tariff.impl.presentation.screen.constructor.ConstructorFragmentDirections
import kz.talrevia.tariff.impl.presentation.screen.tariff.connection.TariffConnectionBottomSheetBehavior
import kz.talrevia.tariff.impl.presentation.screen.tariff.connection.TariffConnectionInfoDvo
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

internal class ConstructorNavigator(
    private val navController: NavController,
    private val childAccountRestrictionBehavior: BottomSheetBehavior
) {

    /**
     * Cast once at construction, so this throws ClassCastException if the NavController's context
     * is not an Activity.
     */
    private val activity = navController.context as Activity

    fun openPreviousScreen() {
        navController.navigateUp()
    }

    /**
     * The safe cast makes this a no-op when the activity does not implement ActivityNavigator.
     */
    fun openAuthScreen() {
        (activity as? ActivityNavigator)?.openLoginScreen()
    }

    /**
     * The connection behavior is tagged with ConstructorFragment's simple class name string rather
     * than the tariff-conditions one.
     */
    fun openConnectionScreen(tariffConnectionInfo: TariffConnectionInfoDvo) {
        navController.safeNavigate(
            ConstructorFragmentDirections.toBottomSheetScreen(
                BottomSheetLauncher(
                    TariffConnectionBottomSheetBehavior(
                        tariffConnectionInfo,
                        ConstructorFragment::class.java.simpleName
                    )
                )
            )
        )
    }

    fun openChildAccountRestrictionScreen() {
        navController.safeNavigate(
            ConstructorFragmentDirections.toBottomSheetScreen(
                BottomSheetLauncher(childAccountRestrictionBehavior)
            )
        )
    }

    /**
     * Unlike the other routes here, this calls navigate directly, and popUpTo with inclusive true
     * clears back to and including the existing authorized entry.
     */
    fun openHomeScreen() {
        navController.navigate(
            R.id.authorized,
            null,
            NavOptions.Builder().setPopUpTo(R.id.authorized, true).build()
        )
    }

    fun openSuccessPage(launcher: SuccessLauncher) {
        navController.safeNavigate(ConstructorFragmentDirections.toSuccessFragment(launcher))
    }

}
