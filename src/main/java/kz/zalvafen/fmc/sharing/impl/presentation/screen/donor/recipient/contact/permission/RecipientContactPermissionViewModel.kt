/*
 * Drives the contact permission screen. It copies the launcher's four fields into the initial
 * state of the DefaultScreenController it delegates to. It then maps each action to one effect:
 * back becomes Dismiss, and the button records an analytics event before emitting
 * OpenApplicationSettings. The action code never changes the state, so the screen keeps showing
 * the launcher's texts.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.contact.permission

import androidx.lifecycle.ViewModel
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.fmc.sharing.api.presentation.screen.donor.recipient.contact.permission.RecipientContactPermissionLauncher
import kz.zalvafen.fmc.sharing.impl.presentation.analytics.SharingAnalytics

class RecipientContactPermissionViewModel(
    private val launcher: RecipientContactPermissionLauncher,
    private val sharingAnalytics: SharingAnalytics
) : ViewModel(),
    ScreenController<RecipientContactPermissionAction, RecipientContactPermissionUiState, RecipientContactPermissionEffect>
    by DefaultScreenController(
        RecipientContactPermissionUiState(
            title = launcher.title,
            description = launcher.description,
            buttonText = launcher.buttonText,
            iconUrl = launcher.iconUrl
        )
    ) {

    /**
     * Each action produces exactly one effect and never changes the state.
     */
    override fun action(action: RecipientContactPermissionAction) {
        when (action) {
            is RecipientContactPermissionAction.OnBackPressed -> setEffectSafely(
                RecipientContactPermissionEffect.Dismiss
            )

            is RecipientContactPermissionAction.OnButtonClick -> onSettingsButtonClick()
        }
    }

    /**
     * The analytics call runs before the effect is emitted, so the click is logged even if the
     * settings screen never opens.
     */
    private fun onSettingsButtonClick() {
        sharingAnalytics.onSettingsButtonClickWhenPermissionDenied()
        setEffectSafely(RecipientContactPermissionEffect.OpenApplicationSettings)
    }
}
