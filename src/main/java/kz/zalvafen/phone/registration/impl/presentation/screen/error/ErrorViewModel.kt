/*
 * Drives an error screen built from an ErrorLauncher. Its resource ids fill the initial UI state,
 * its flags decide which navigation effect the button and back actions emit, and its status type
 * picks the analytics event sent on each button click.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.error

import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.phone.registration.api.presentation.screen.error.ErrorLauncher
import kz.zalvafen.phone.registration.impl.presentation.analytics.PhoneRegistrationAnalytics

internal class ErrorViewModel(
    private val launcher: ErrorLauncher,
    private val phoneRegistrationAnalytics: PhoneRegistrationAnalytics,
) : DefaultViewModel<ErrorAction, ErrorUiState, ErrorEffect>(
    initialUiState = ErrorUiState(
        icon = ResourceImage.Res(id = launcher.icon),
        title = ResourceText.Res(id = launcher.title),
        description = ResourceText.Res(id = launcher.description),
        buttonText = ResourceText.Res(id = launcher.buttonText),
    ),
) {

    override fun action(action: ErrorAction) {
        when (action) {
            is ErrorAction.OnButtonClicked -> onButtonClicked()
            is ErrorAction.OnBackClicked -> onBackClicked()
        }
    }

    private fun onButtonClicked() {
        sendAnalytics()
        when {
            // isToBack wins if both flags are set, and the button then reuses the back path, which
            // emits CloseScreen.
            launcher.isToBack -> {
                onBackClicked()
            }

            launcher.isToScanScreen -> {
                setEffectSafely(ErrorEffect.OpenFaceScanScreen)
            }

            else -> {
                setEffectSafely(ErrorEffect.OpenMainScreen)
            }
        }
    }

    private fun onBackClicked() {
        // Without isToBack, back leads to the main screen instead of closing, the same as the
        // button's fallback.
        if (launcher.isToBack) {
            setEffectSafely(ErrorEffect.CloseScreen)
        } else {
            setEffectSafely(ErrorEffect.OpenMainScreen)
        }
    }

    private fun sendAnalytics() {
        // A RESHOOT status gets its own event, and any other status is reported as it is.
        when (launcher.statusType) {
            "RESHOOT" -> {
                phoneRegistrationAnalytics.reshootClicked()
            }

            else -> {
                phoneRegistrationAnalytics.onResult(launcher.statusType)
            }
        }
    }
}
