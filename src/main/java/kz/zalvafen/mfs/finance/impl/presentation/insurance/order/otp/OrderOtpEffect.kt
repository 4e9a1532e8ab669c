/*
 * One-shot effects the OTP order screen emits. They close the screen, open the result screen with
 * a given launcher, or show a snackbar whose text is a ResourceText and whose style comes from a
 * SnackbarType.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.otp

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher

sealed interface OrderOtpEffect : DebounceEffect {

    data object CloseScreen : OrderOtpEffect

    data class OpenResultScreen(
        val launcher: ResultLauncher
    ) : OrderOtpEffect

    data class ShowSnackbar(
        val message: ResourceText,
        val snackbarType: SnackbarType
    ) : OrderOtpEffect
}
