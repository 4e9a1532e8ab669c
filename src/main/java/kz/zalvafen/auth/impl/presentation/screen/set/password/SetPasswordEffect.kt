/*
 * Models one-off effects of the set-password screen as a sealed set, so a `when` over them is
 * exhaustive; every case is a DebounceEffect.
 */
package kz.zalvafen.auth.impl.presentation.screen.set.password

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.pincode.api.presentation.screen.pincode.PinCodeLauncher

internal sealed interface SetPasswordEffect : DebounceEffect {

    class OpenPinCodeScreen(
        val launcher: PinCodeLauncher,
    ) : SetPasswordEffect

    class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType,
    ) : SetPasswordEffect

    /**
     * Carries no data, so one shared instance serves every emission.
     */
    data object CloseScreen : SetPasswordEffect
}
