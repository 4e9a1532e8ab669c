/*
 * Drives the success page by filling the screen state from the launcher once, on creation, and
 * turning a close click into an OpenHomePage effect. State and effect handling are delegated to
 * DefaultScreenController, which starts from an empty RoamingSuccessPageUiState.
 */
package kz.talrevia.roaming.impl.success

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kz.talrevia.core.ui.compose.mvi.DefaultScreenController
import kz.talrevia.core.ui.compose.mvi.ScreenController

class RoamingSuccessPageViewModel(
    launcher: RoamingSuccessPageLauncher
) : ViewModel(), ScreenController<RoamingSuccessPageAction, RoamingSuccessPageUiState, RoamingSuccessPageEffect>
by DefaultScreenController<RoamingSuccessPageAction, RoamingSuccessPageUiState, RoamingSuccessPageEffect>(
    RoamingSuccessPageUiState()
) {
    /**
     * The copy starts from the empty default state and overwrites every field, with buttonName
     * mapped to closeButtonName.
     */
    init {
        setState(
            uiState.value.copy(
                iconUri = launcher.iconUri,
                title = launcher.title,
                subtitle = launcher.subtitle,
                closeButtonName = launcher.buttonName
            )
        )
    }
    override fun action(action: RoamingSuccessPageAction) {
        when (action) {
            RoamingSuccessPageAction.OnClosePageClicked -> {
                // The effect is sent from a coroutine in viewModelScope, so it is cancelled if the
                // view model is cleared first.
                viewModelScope.launch {
                    setEffect(RoamingSuccessPageEffect.OpenHomePage)
                }
            }
        }
    }
}
