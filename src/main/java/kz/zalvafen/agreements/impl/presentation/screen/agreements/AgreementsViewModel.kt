/*
 * Drives the agreements screen: on creation it loads the agreed status for the launcher's status
 * code and copies its details into the UI state. A button click stores agreement, notifies the
 * launcher's behavior, then emits an effect carrying the loaded action. Status-load and
 * button-click failures set the state to Error.
 */
package kz.zalvafen.agreements.impl.presentation.screen.agreements

import androidx.lifecycle.viewModelScope
import kz.zalvafen.agreements.api.domain.model.AgreedStatus
import kz.zalvafen.agreements.api.domain.model.StatusCode
import kz.zalvafen.agreements.api.domain.repository.AgreementsRepository
import kz.zalvafen.agreements.api.presentation.navigation.AgreementsLauncher
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel

internal class AgreementsViewModel(
    private val launcher: AgreementsLauncher,
    private val agreementsRepository: AgreementsRepository,
) : DefaultViewModel<AgreementsAction, AgreementsUiState, AgreementsEffect>(AgreementsUiState()) {

    init {
        // This first load is not forced; only the refresh action passes force = true.
        getAgreedStatus(force = false)
    }

    override fun action(action: AgreementsAction) {
        when (action) {
            is AgreementsAction.OnButtonClicked -> onButtonClicked()
            is AgreementsAction.OnRefreshClicked -> getAgreedStatus(force = true)
            AgreementsAction.OnCancelClicked -> setEffectSafely(AgreementsEffect.CancelButtonClicked)
            AgreementsAction.OnCanceled -> onCanceled()
        }
    }

    private fun onButtonClicked() = viewModelScope.launchSafe(
        onError = this::handleError,
    ) {
        // Agreement is stored before the effect is sent, so a failed update goes to handleError
        // and no ButtonClicked effect is emitted.
        agree()
        handleUpdateSuccess()
    }

    private suspend fun agree() {
        val statusCode = launcher.behavior.statusCode
        agreementsRepository.updateAgreedStatus(statusCode, true)
        // Runs only after the repository update returns without throwing.
        launcher.behavior.onUserAgreed()
    }

    private fun handleUpdateSuccess() {
        // The action comes from the loaded status details; if none were loaded, the state's
        // initial value is sent.
        setEffectSafely(AgreementsEffect.ButtonClicked(uiState.value.action))
    }

    private fun getAgreedStatus(force: Boolean) {
        // Loading is set before the request starts, so onCanceled will not agree while it runs.
        setState(uiState.value.copy(lceState = LCEState.Loading))

        viewModelScope.launchSafe(
            onError = this::handleError,
        ) {
            agreementsRepository.getAgreedStatus(launcher.behavior.statusCode, force)
                .let(::handleStatusSuccess)
        }
    }

    // Leaves the state untouched when the status carries no details
    private fun handleStatusSuccess(data: AgreedStatus) {
        data.details?.run {
            setState(
                uiState.value.copy(
                    iconUrl = iconUrl,
                    title = title,
                    text = text,
                    buttonText = buttonText,
                    action = action,
                    isCancelButtonVisible = checkCancelButtonVisibility(),
                    lceState = LCEState.Content,
                )
            )
        }
    }

    /**
     * Only the Match3 and Loyalty status codes show the cancel button.
     */
    private fun checkCancelButtonVisibility() = launcher.behavior.statusCode == StatusCode.Match3
            || launcher.behavior.statusCode == StatusCode.Loyalty

    private fun onCanceled() = viewModelScope.launchSafe {
        // Agreeing is skipped while loading or after an error, when no details are on screen.
        if (uiState.value.lceState is LCEState.Content) {
            agree()
        }
    }

    private fun handleError(throwable: Throwable) =
        setState(uiState.value.copy(lceState = LCEState.Error(throwable)))
}
