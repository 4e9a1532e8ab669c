/*
 * One-shot commands from the eSIM main page view model, which the fragment's handleEffect maps to
 * navigator calls or a snackbar. Apart from CloseCurrentScreen, each is a plain class, so two
 * effects with equal fields still compare unequal. The confirmation price and the phone number are
 * passed straight on to their launchers.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.main

import java.math.BigDecimal
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.setup.sim.api.presentation.screen.setup.EsimSetUpPageLauncher

sealed interface EsimMainPageEffect : DebounceEffect {
    class OpenAuthorizationWithOtpScreen(val phoneNumber: String) : EsimMainPageEffect

    data object CloseCurrentScreen : EsimMainPageEffect

    class OpenEsimSetupScreen(val launcher: EsimSetUpPageLauncher) : EsimMainPageEffect

    class OpenConfirmationScreen(val chargePrice: BigDecimal) : EsimMainPageEffect

    class OpenBottomSheet(val launcher: BottomSheetLauncher) : EsimMainPageEffect

    class ShowSnackbarMessage(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : EsimMainPageEffect
}
