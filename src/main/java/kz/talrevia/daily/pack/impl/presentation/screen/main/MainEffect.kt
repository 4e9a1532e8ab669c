/*
 * One-off commands the main screen logic emits for the UI to carry out: show a snackbar, go back,
 * open home, refill, child account restriction, success or confirmation screens. Every one is a
 * DebounceEffect.
 */
package kz.talrevia.daily.pack.impl.presentation.screen.main

import kz.talrevia.daily.pack.api.presentation.model.DailyPackBottomSheetDvo
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

sealed interface MainEffect : DebounceEffect {

    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : MainEffect

    data object OpenPreviousScreen : MainEffect

    data object OpenHomeScreen : MainEffect

    data object OpenRefillBalanceScreen : MainEffect

    data object OpenChildAccountRestrictionScreen : MainEffect

    /**
     * The success page is opened with the launcher carried in this effect.
     */
    class OpenSuccessPage(val launcher: SuccessLauncher) : MainEffect

    /**
     * Carries the bottom sheet model that the confirmation screen displays.
     */
    class OpenDailyPackConfirmationScreen(val dailyPackBottomSheetDvo: DailyPackBottomSheetDvo) : MainEffect
}
