/*
 * Builds a fixed screen state from the launcher's title, description, button text and icon URL,
 * and turns user actions into one-shot effects. The delegated DefaultScreenController holds that
 * state, which nothing here changes after construction. Back sends BackToPreviousPage; the button
 * logs analytics and then sends OpenApplicationSettings.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.contact.permission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.talrevia.core.ui.compose.mvi.DefaultScreenController
import kz.talrevia.core.ui.compose.mvi.ScreenController
import kz.talrevia.sharing.impl.common.analytics.SharingAnalytics
import kz.zalvafen.core.ui.extension.launchSafe

internal class RecipientContactPermissionViewModel (
    private val launcher: RecipientContactPermissionLauncher,
    private val sharingAnalytics: SharingAnalytics,
) : ViewModel(),
    ScreenController<RecipientContactPermissionAction, RecipientContactPermissionUiState, RecipientContactPermissionEffect> by DefaultScreenController(
        RecipientContactPermissionUiState(
            title = launcher.title,
            description = launcher.description,
            buttonText = launcher.buttonText,
            iconUrl = launcher.iconUrl
        )
    ) {

    /**
     * Each call starts its own coroutine in viewModelScope, so two quick taps each log analytics
     * and each send an effect.
     */
    override fun action(action: RecipientContactPermissionAction) {
        viewModelScope.launchSafe {
            when (action) {
                is RecipientContactPermissionAction.OnBackPressed -> setEffect(
                    RecipientContactPermissionEffect.BackToPreviousPage
                )

                is RecipientContactPermissionAction.OnButtonClick -> onSettingsButtonClick()
            }
        }
    }

    private suspend fun onSettingsButtonClick() {
        // Logging comes first, so the effect is sent only after this suspend call returns.
        sharingAnalytics.onSettingsButtonClickWhenPermissionDenied()
        setEffect(RecipientContactPermissionEffect.OpenApplicationSettings)
    }
}
