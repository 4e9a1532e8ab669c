/*
 * Maps actions from the current-conditions and tariff-conditions screens to navigation through a
 * Router. Methods build generated Directions from two classes, CurrentConditionsFragmentDirections
 * and TariffConditionsFragmentDirections, wrapping launchers that the caller passes in or that are
 * created here. The bottom sheets share one destination and differ only in the BottomSheetLauncher
 * behavior they carry.
 */
package kz.talrevia.tariff.impl.presentation.navigation

import androidx.navigation.NavOptions

import kz.talrevia.tariff.api.presentation.screen.list.TariffListLauncher
import kz.talrevia.tariff.impl.R
import kz.talrevia.tariff.impl.presentation.screen.conditions.current.CurrentConditionsFragmentDirections
import kz.talrevia.tariff.impl.presentation.screen.conditions.tariff.TariffConditionsFragment
import kz.talrevia.tariff.impl.presentation.screen.conditions.tariff.TariffConditionsFragmentDirections
import kz.talrevia.tariff.impl.presentation.screen.tariff.connection.TariffConnectionBottomSheetBehavior
import kz.talrevia.tariff.impl.presentation.screen.tariff.connection.TariffConnectionInfoDvo
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.nbm.tariff.contract.api.presentation.screen.check.TariffContractCheckLauncher
import kz.zalvafen.nbm.tariff.contract.api.presentation.screen.terms.TariffContractTermsLauncher
import kz.zalvafen.roaming.api.presentation.screen.form.talrevia.RoamingTalreviaScreenLauncher
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

/**
 * childAccountRestrictionBehavior is injected once and handed to every restriction sheet this
 * navigator opens, so the same instance is reused across calls.
 */
internal class ConditionsNavigator(
    private val router: Router,
    private val childAccountRestrictionBehavior: BottomSheetBehavior
) {

    fun openPreviousScreen() {
        router.navigateUp()
    }

    fun openRoamingMainScreen() {
        // The roaming and tariff list launchers are created with no arguments, so those screens
        // open in their default state.
        router.navigate(CurrentConditionsFragmentDirections.toRoamingRepoTalrevia(RoamingTalreviaScreenLauncher()))
    }

    fun openTariffListScreen() {
        router.navigate(CurrentConditionsFragmentDirections.toTariffList(TariffListLauncher()))
    }

    /**
     * The caller owns the sheet's behavior, and this method only routes it through the
     * current-conditions bottom sheet action.
     */
    fun openTariffChangingConfirmationScreen(launcher: BottomSheetLauncher) {
        router.navigate(CurrentConditionsFragmentDirections.toBottomSheetScreen(launcher))
    }

    /**
     * Wraps the connection info in a TariffConnectionBottomSheetBehavior tagged with the simple
     * class name string of TariffConditionsFragment, then opens it in the shared bottom sheet
     * destination.
     */
    fun openConnectionScreen(tariffConnectionInfo: TariffConnectionInfoDvo) {
        router.navigate(
            TariffConditionsFragmentDirections.toBottomSheetScreen(
                BottomSheetLauncher(
                    TariffConnectionBottomSheetBehavior(
                        tariffConnectionInfo,
                        TariffConditionsFragment::class.java.simpleName
                    )
                )
            )
        )
    }

    fun openChildAccountRestrictionScreen() {
        router.navigate(
            TariffConditionsFragmentDirections.toBottomSheetScreen(
                BottomSheetLauncher(childAccountRestrictionBehavior)
            )
        )
    }

    /**
     * Targets R.id.authorized with no arguments; popUpTo with inclusive true asks that the back
     * stack be popped up to and including the existing authorized entry, so the home destination
     * replaces it instead of stacking a second copy.
     */
    fun openHomeScreen() {
        router.navigate(
            R.id.authorized,
            null,
            NavOptions.Builder().setPopUpTo(R.id.authorized, true).build()
        )
    }

    fun openDailyPackScreen() {
        router.navigate(CurrentConditionsFragmentDirections.toDailyPackScreen())
    }

    fun openBrowser(launcher: BrowserLauncher) {
        router.navigate(CurrentConditionsFragmentDirections.toBrowserScreen(launcher))
    }

    fun openSuccessPage(launcher: SuccessLauncher) {
        router.navigate(TariffConditionsFragmentDirections.toSuccessFragment(launcher))
    }

    fun openTariffContractStart(launcher: TariffContractTermsLauncher) {
        router.navigate(TariffConditionsFragmentDirections.toTariffContractStart(launcher))
    }

    fun openTariffContractCheck(launcher: TariffContractCheckLauncher) {
        router.navigate(TariffConditionsFragmentDirections.toTariffContractCheck(launcher))
    }

}
