/*
 * Turns the two screen actions into a boolean choice, reports it to analytics, then emits a
 * dismiss effect that carries it; the state never changes.
 */
package kz.zalvafen.pincode.impl.presentation.screen.biometric

import kz.zalvafen.auth.api.presentation.analytics.AuthAnalytics
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

internal class BiometricPermissionViewModel(private val authAnalytics: AuthAnalytics) :
    ReplyViewModel<BiometricPermissionAction, BiometricPermissionUiState, BiometricPermissionEffect>(
        BiometricPermissionUiState()
    ) {

    /**
     * The when has no else branch, so any new action type must get a case here.
     */
    override fun action(action: BiometricPermissionAction) = when (action) {
        is BiometricPermissionAction.OnTurnOnButtonClick -> dismissWithResult(true)
        is BiometricPermissionAction.OnCancelButtonClick -> dismissWithResult(false)
    }

    private fun dismissWithResult(granted: Boolean) {
        authAnalytics.onBiometricAccessGranted(granted)
        // Analytics runs first, so the choice is reported before the dismiss effect is sent.
        setEffectSafely(BiometricPermissionEffect.DismissWithPermissionResult(granted))
    }
}
