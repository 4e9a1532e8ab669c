/*
 * Backs the error screen: the initial UI state copies title, description and button text from the
 * launcher, and this class never updates that state later. The only action, a button click, is
 * passed on as a ButtonClicked effect.
 */
package kz.zalvafen.liveliness.impl.presentation.screen.scan.error

import androidx.lifecycle.ViewModel
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.setEffectSafely

internal class LivelinessScanErrorViewModel(
    private val launcher: LivelinessScanErrorLauncher,
) : ViewModel(),
    ScreenController<LivelinessScanErrorAction, LivelinessScanErrorUiState, LivelinessScanErrorEffect> by DefaultScreenController(
        initialState = LivelinessScanErrorUiState(
            title = launcher.title,
            description = launcher.description,
            buttonText = launcher.buttonText,
        ),
    ) {

    override fun action(action: LivelinessScanErrorAction) {
        when (action) {
            LivelinessScanErrorAction.OnButtonClicked -> {
                // The click is reported as an effect and does not change the state.
                setEffectSafely(LivelinessScanErrorEffect.ButtonClicked)
            }
        }
    }
}
