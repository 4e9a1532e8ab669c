/*
 * Holds the update-prompt screen state, built once from the launcher's title, description, button
 * texts and force flag, and turns button taps into one-shot effects. The primary button emits an
 * effect carrying both store links, and the secondary button emits a back-navigation effect. State
 * and effect handling are delegated to DefaultScreenController, and action itself never changes
 * the state.
 */
package kz.zalvafen.checkversion.impl.presentation.feature.checkversion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.checkversion.api.presentation.feature.CheckVersionLauncher
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe

internal class CheckVersionViewModel(
    private val launcher: CheckVersionLauncher,
) : ViewModel(), ScreenController<CheckVersionAction, CheckVersionUiState, CheckVersionEffect> by DefaultScreenController(
    initialState = CheckVersionUiState(
        title = launcher.title,
        description = launcher.description,
        primaryButtonText = launcher.primaryButton,
        secondaryButtonText = launcher.secondaryButton,
        isForce = launcher.isForce,
    ),
) {
    override fun action(action: CheckVersionAction) {
        // Each action is handled in a coroutine in viewModelScope, so effects stop being emitted
        // once the ViewModel is cleared.
        viewModelScope.launchSafe {
            when (action) {
                is CheckVersionAction.OnPrimaryButtonClicked -> {
                    // Both links travel in the effect so the receiver can pick the store; isForce
                    // is not part of this effect.
                    setEffect(
                        effect = CheckVersionEffect.OpenAppStore(
                            googlePlayLink = launcher.googlePlayLink,
                            appGalleryLink = launcher.appGalleryLink,
                        )
                    )
                }

                is CheckVersionAction.OnSecondaryButtonClicked -> setEffect(
                    effect = CheckVersionEffect.BackToPreviousPage
                )
            }
        }
    }
}
