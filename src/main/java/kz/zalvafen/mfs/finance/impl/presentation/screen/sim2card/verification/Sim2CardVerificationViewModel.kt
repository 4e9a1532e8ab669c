/*
 * Drives the verification screen as a reply view model. The initial state comes from the
 * launcher's data, and actions become state copies or one-shot effects. The camera permission is
 * handled as a round trip: a primary click emits CheckCameraPermission, and the UI answers with
 * OnCameraPermissionChecked. A denial emits RequestCameraPermission, whose answer comes back as
 * OnRequestCameraPermissionResult.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.verification

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.mfs.finance.impl.presentation.analytics.sim2card.Sim2CardVerificationAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.webview.Sim2CardVerificationWebViewLauncher

class Sim2CardVerificationViewModel(
    private val launcher: Sim2CardVerificationLauncher,
    private val analytics: Sim2CardVerificationAnalytics
) : ReplyViewModel<Sim2CardVerificationAction, Sim2CardVerificationUiState, Sim2CardVerificationEffect>(
    initialUiState = Sim2CardVerificationUiState(
        title = launcher.sim2CardVerificationDvo.title,
        subtitle = launcher.sim2CardVerificationDvo.subtitle,
        agreement = launcher.sim2CardVerificationDvo.agreement,
        buttonText = launcher.sim2CardVerificationDvo.buttonText,
        instructions = ImmutableList(launcher.sim2CardVerificationDvo.instructions),
    )
) {

    init {
        // Runs once per view model instance, so the open event follows its lifetime rather than
        // each recomposition.
        analytics.onScreenOpened()
    }

    override fun action(action: Sim2CardVerificationAction) {
        when (action) {
            is Sim2CardVerificationAction.OnBackButtonClicked -> onBackButtonClicked()
            is Sim2CardVerificationAction.OnPrimaryButtonClicked -> onPrimaryButtonClicked()
            is Sim2CardVerificationAction.OnAgreementCheckChanged -> onAgreementCheckChanged(action.isChecked)
            is Sim2CardVerificationAction.OnCameraPermissionChecked -> onCameraPermissionChecked(action.isGranted)
            is Sim2CardVerificationAction.OnRequestCameraPermissionResult -> onRequestCameraPermissionResult()
        }
    }

    private fun onBackButtonClicked() {
        setEffectSafely(Sim2CardVerificationEffect.CloseScreen)
    }

    private fun onPrimaryButtonClicked() {
        // Tracked before the effect, so the click is counted whatever the permission outcome.
        analytics.onIdentificationButtonClicked()

        setEffectSafely(Sim2CardVerificationEffect.CheckCameraPermission)
    }

    private fun onAgreementCheckChanged(isChecked: Boolean) {
        // Copying the current value keeps the texts and instructions while only the checkbox flag
        // changes.
        setState(uiState.value.copy(isAgreementChecked = isChecked))
    }

    private fun onCameraPermissionChecked(isGranted: Boolean) {
        // A grant skips the request dialog; otherwise the UI is asked to request the permission
        // and report back.
        if (isGranted) {
            openSim2CardVerificationWebViewScreen()
        } else {
            setEffectSafely(Sim2CardVerificationEffect.RequestCameraPermission)
        }
    }

    private fun onRequestCameraPermissionResult() {
        // This action carries no grant flag, so the web view opens without checking the outcome.
        openSim2CardVerificationWebViewScreen()
    }

    private fun openSim2CardVerificationWebViewScreen() {
        // The web view launcher receives only the verification link from the launcher's data.
        setEffectSafely(
            Sim2CardVerificationEffect.OpenSim2CardVerificationWebViewScreen(
                Sim2CardVerificationWebViewLauncher(
                    launcher.sim2CardVerificationDvo.verificationLink
                )
            )
        )
    }
}
