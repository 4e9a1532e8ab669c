/*
 * Builds the check-version screen's state once from the launcher and turns button clicks into
 * one-off effects. The initial CheckVersionUiState goes to DefaultScreenController, to which the
 * view model delegates its state and effect handling. action runs on viewModelScope through
 * launchSafe.
 */
package kz.talrevia.check.version.impl.root.presentation.feature

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.talrevia.check.version.api.root.presentation.feature.CheckVersionLauncher
import kz.talrevia.core.ui.compose.mvi.DefaultScreenController
import kz.talrevia.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe

internal class CheckVersionViewModel(
    private val launcher: CheckVersionLauncher
) : ViewModel(),
    ScreenController<CheckVersionAction, CheckVersionUiState, CheckVersionEffect> by DefaultScreenController(
        CheckVersionUiState(
            title = launcher.title,
            description = launcher.description,
            primaryButtonText = launcher.primaryButton,
            secondaryButtonText = launcher.secondaryButton
        )
    ) {

    override fun action(action: CheckVersionAction) {
        viewModelScope.launchSafe {
            // A primary click emits OpenAppStore carrying both store links from the launcher, and
            // a secondary click emits BackToPreviousPage. Any other action type emits nothing.
            if (action is CheckVersionAction.OnPrimaryButtonClicked) {
                setEffect(
                    CheckVersionEffect.OpenAppStore(
                        googlePlayLink = launcher.googlePlayLink,
                        appGalleryLink = launcher.appGalleryLink
                    )
                )
            } else if (action is CheckVersionAction.OnSecondaryButtonClicked) {
                setEffect(CheckVersionEffect.BackToPreviousPage)
            }
        }
    }
}
