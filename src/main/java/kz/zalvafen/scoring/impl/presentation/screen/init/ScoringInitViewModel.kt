/*
 * Drives the IIN entry step of scoring. On creation it puts a policy text with locale-chosen
 * document links into state, then handles screen actions passed to action(). IIN edits are capped
 * at a fixed length, and the button is enabled only at exactly that length. The button sets
 * Loading, calls initScoringOrder with the entered IIN and the launcher's orderId, then emits an
 * effect that opens the status screen. Failures either restore the form and show a snackbar for
 * one backend code, or replace the form with a failure status.
 */
package kz.zalvafen.scoring.impl.presentation.screen.init

import androidx.lifecycle.viewModelScope

import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.scoring.api.domain.repository.ScoringRepository
import kz.zalvafen.scoring.api.presentation.screen.scoring.ScoringLauncher
import kz.zalvafen.scoring.impl.R

// Backend error code for an already active order
private const val ERROR_CODE_OR268 = "OR268"

/**
 * Exact IIN length: shorter input keeps the button disabled, and longer input is rejected in
 * onIinValueChanged.
 */
private const val IIN_LENGTH = 12

class ScoringInitViewModel(
    private val scoringRepository: ScoringRepository,
    private val languageRepository: LanguageRepository,
    private val launcher: ScoringLauncher
) : ReplyViewModel<ScoringInitAction, ScoringInitUiState, ScoringInitEffect>(
    ScoringInitUiState()
) {

    /**
     * Runs once per instance, so the policy links follow the locale that is current at creation.
     */
    init {
        setContent()
    }

    override fun action(action: ScoringInitAction) {
        when (action) {
            is ScoringInitAction.OnMainButtonClicked -> onMainButtonClicked()
            is ScoringInitAction.OnIinValueChanged -> onIinValueChanged(action.value)
            is ScoringInitAction.OnBackPressed -> onBackPressed()
        }
    }

    private fun onBackPressed() {
        setEffectSafely(ScoringInitEffect.OpenCatalog)
    }

    /**
     * Fills policy with a string resource taking two arguments: the personal-data terms link
     * first, then the consent link.
     */
    private fun setContent() {
        setState(
            uiState.value.copy(
                policy = ResourceText.Res(
                    R.string.enter_iin_policy_agreement,
                    getPolicyLink(),
                    getAgreementLink()
                )
            )
        )
    }

    /**
     * Returns the Kazakh document only when the current locale equals Language.KK's code; any
     * other locale gets the Russian one.
     */
    private fun getPolicyLink(): String {
        return if (languageRepository.getCurrentLocale() == Language.KK.code) {
            "https://operator.example/images/eshop/documents/TermsOfUseOfPersonalData_Kaz.pdf"
        } else {
            "https://operator.example/images/eshop/documents/TermsOfUseOfPersonalData_Rus.pdf"
        }
    }

    private fun getAgreementLink(): String {
        return if (languageRepository.getCurrentLocale() == Language.KK.code) {
            "https://operator.example/images/eshop/documents/LanguageConsentToReceive2026_Kaz.pdf"
        } else {
            "https://operator.example/images/eshop/documents/LanguageConsentToReceive2026_Rus.pdf"
        }
    }

    /**
     * Switches to Loading before the request. Failures thrown in the block go to onError, which
     * replaces the Loading state.
     */
    private fun onMainButtonClicked() {
        setState(uiState.value.copy(lceState = LCEState.Loading))
        viewModelScope.launchSafe(
            onError = {
                onError(it)
            }
        ) {
            // Sends the IIN held in state when the coroutine runs, with the launcher's orderId.
            // The status screen opens only if this call returns without throwing.
            scoringRepository.initScoringOrder(uiState.value.iin, launcher.orderId)
            val scoringLauncher = ScoringLauncher(orderId = launcher.orderId, isPreorder = launcher.isPreorder)
            val effect = ScoringInitEffect.OpenScoringStatusScreen(scoringLauncher)
            setEffect(effect)
        }
    }

    private fun onIinValueChanged(value: String) {
        // Example: 11 characters are stored with the button disabled, 12 enable it, and a 13th
        // character is dropped, so the state keeps the previous 12.
        if (value.length > IIN_LENGTH ) return

        setState(uiState.value.copy(iin = value, isButtonEnabled = value.length == IIN_LENGTH))
    }

    /**
     * An ApiError with the active-order code gets a snackbar over the form. Any other throwable,
     * including other ApiErrors, gets the full-screen failure status.
     */
    private fun onError(throwable: Throwable) {
        if (throwable is ApiError) {
            when (throwable.backendErrorCode) {
                ERROR_CODE_OR268 -> {
                    showActiveOrderExistsSnackbar(throwable)
                    return
                }
            }
        }

        showFailedStatus()
    }

    private fun showActiveOrderExistsSnackbar(apiError: ApiError) {
        // Leaves Loading so the form and the entered IIN show again under the snackbar.
        setState(uiState.value.copy(lceState = LCEState.Content))

        // Uses the backend message when it is non-null, otherwise a generic warning resource.
        val text = apiError.message?.let { message ->
            ResourceText.String(message)
        } ?: ResourceText.Res(R.string.something_went_wrong_warning)

        setEffectSafely(
            ScoringInitEffect.ShowSnackbar(
                message = text,
                snackbarType = SnackbarType.Error
            )
        )
    }


    /**
     * Replaces the form with a failure status whose single button carries the back-to-home text.
     * The entered IIN stays in state.
     */
    private fun showFailedStatus() {
        setState(
            uiState.value.copy(
                lceState = LCEState.Status(
                    title = ResourceText.Res(R.string.something_went_wrong_warning),
                    image = ResourceImage.Res(R.drawable.ic_failed),
                    buttons = immutableListOf(
                        LCEState.Status.Button(
                            text = ResourceText.Res(R.string.back_to_home_page_button_text)
                        )
                    )
                )
            )
        )
    }
}
