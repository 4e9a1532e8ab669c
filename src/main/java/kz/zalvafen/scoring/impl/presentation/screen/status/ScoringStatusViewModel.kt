/*
 * Tracks the outcome of a scoring request. On creation it polls the scoring repository until the
 * status is no longer awaiting or the attempt limit is hit, then fills the UI state from the
 * template that matches the outcome. User actions arrive through action. The main button's stored
 * action string chooses between signing the agreement, which then emits an effect to open the
 * device e-sign screen, and opening the catalog. Coroutine failures are passed to onError, which
 * puts the screen into an error state.
 */
package kz.zalvafen.scoring.impl.presentation.screen.status

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kz.zalvafen.content.api.domain.model.scoring.status.ScoringStatusContent
import kz.zalvafen.content.api.domain.repository.ScoringTemplateRepository
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.esign.api.domain.model.EsignOrderType
import kz.zalvafen.esign.api.presentation.screen.device.DeviceEsignLauncher
import kz.zalvafen.scoring.api.domain.model.ScoringResult
import kz.zalvafen.scoring.api.domain.model.ScoringStatus
import kz.zalvafen.scoring.api.domain.repository.ScoringRepository
import kz.zalvafen.scoring.api.presentation.screen.scoring.ScoringLauncher
import kz.zalvafen.scoring.impl.R

private const val MAIN_PAGE_ESHOP = "MAIN_PAGE_ESHOP"
/**
 * Placeholder in the approved template's subtitle that is replaced with the first payment amount.
 */
private const val SCORING_FIRST_PAYMENT = "{{amount}}"
/**
 * The limit allows 50 requests, each followed by a 6000 ms wait while still awaiting, so the
 * timeout error comes after roughly 300 s.
 */
private const val SCORING_STATUS_MAX_ATTEMPTS = 50
private const val SCORING_STATUS_REQUEST_DELAY = 6000L
private const val SIGN_DOCUMENT = "SIGN_DOCUMENT"

internal class ScoringStatusViewModel(
    private val launcher: ScoringLauncher,
    private val scoringRepository: ScoringRepository,
    private val scoringTemplateRepository: ScoringTemplateRepository
) : ReplyViewModel<ScoringStatusAction, ScoringStatusUiState, ScoringStatusEffect>(
    initialUiState = ScoringStatusUiState()
) {

    /**
     * Not reset, so it counts every request made by this ViewModel instance.
     */
    private var scoringStatusAttempts: Int = 0

    init {
        getScoringStatus()
    }

    override fun action(action: ScoringStatusAction) {
        when (action) {
            ScoringStatusAction.OnOpenCatalog -> onOpenCatalog()
            ScoringStatusAction.OnMainButtonClicked -> onMainButtonClicked()
        }
    }

    private fun onOpenCatalog() {
        setEffectSafely(ScoringStatusEffect.OpenCatalog)
    }

    private fun onMainButtonClicked() {
        // A null button or an unrecognised action string does nothing.
        when (uiState.value.button?.action) {
            SIGN_DOCUMENT -> onSignDocument()
            MAIN_PAGE_ESHOP -> setEffectSafely(ScoringStatusEffect.OpenCatalog)
        }
    }

    private fun onSignDocument() {
        // isLoading is cleared again either after signing succeeds or in onError.
        setState(uiState.value.copy(isLoading = true))
        viewModelScope.launchSafe(
            onError = ::onError
        ) {
            scoringRepository.signScoringAgreement(orderId = launcher.orderId)
            setState(uiState.value.copy(isLoading = false))
            // The e-sign screen opens only after the agreement request returns without throwing.
            openDeviceEsignScreen()
        }
    }

    private fun openDeviceEsignScreen() {
        val orderType = if (launcher.isPreorder) {
            EsignOrderType.PREORDER_SCORING_DEVICE
        } else {
            EsignOrderType.DEVICE_SCORING
        }

        // The new local shadows the constructor launcher, but orderId in its initializer still
        // reads the constructor launcher's orderId.
        val launcher = DeviceEsignLauncher(
            orderType = orderType,
            orderId = launcher.orderId
        )
        setEffectSafely(ScoringStatusEffect.OpenDeviceEsignScreen(launcher = launcher))
    }

    private fun getScoringStatus() {
        setState(
            uiState.value.copy(
                lceState = LCEState.ExtendedLoading.LoadingWithTextState(
                    title = ResourceText.Res(R.string.scroing_status_awaiting_title),
                    text = ResourceText.Res(R.string.scroing_status_awaiting_subtitle)
                )
            )
        )
        viewModelScope.launchSafe(onError = ::onError) {
            var scoringStatus: ScoringResult

            // Poll every 6 seconds while the scoring is still awaiting, giving up after 50 attempts
            while (true) {
                // The old count is compared before the increment, so counts 0 through 49 make a
                // request and count 50 gives up.
                if (scoringStatusAttempts++ >= SCORING_STATUS_MAX_ATTEMPTS) {
                    // An empty reason makes the error template keep its own subtitle.
                    onScoringStatusError(rejectReason = String.empty)
                    return@launchSafe
                }

                scoringStatus = scoringRepository.getScoringStatus()
                // Leaving the loop only after an assignment keeps scoringStatus definitely set for
                // the when below.
                if (scoringStatus.status != ScoringStatus.ScoringStatusAwaiting.value) break

                delay(SCORING_STATUS_REQUEST_DELAY)
            }

            // Statuses are matched by their raw values, and any unknown status is treated as an
            // error.
            when (scoringStatus.status) {
                ScoringStatus.ScoringStatusApproved.value -> {
                    onScoringStatusApproved(firstPayment = scoringStatus.firstPayment)
                }

                ScoringStatus.ScoringStatusDeclined.value -> {
                    onScoringStatusDeclined(rejectReason = scoringStatus.rejectReason)
                }

                ScoringStatus.ScoringStatusError.value -> {
                    onScoringStatusError(rejectReason = scoringStatus.rejectReason)
                }

                else -> onScoringStatusError(rejectReason = String.empty)
            }
        }
    }

    private suspend fun onScoringStatusApproved(firstPayment: Int) {
        // If the template or its success part is null, applyTemplateContent receives null and
        // shows empty texts with no button.
        val content = scoringTemplateRepository.getScoringStatusTemplate()?.success
        applyTemplateContent(
            content?.copy(subTitle = content.subTitle.replace(SCORING_FIRST_PAYMENT, firstPayment.toString()))
        )
    }

    private suspend fun onScoringStatusDeclined(rejectReason: String) {
        val content = scoringTemplateRepository.getScoringStatusTemplate()?.rejection
        // A non-empty server reason replaces the template subtitle. An empty one turns into null,
        // so the template subtitle is used.
        applyTemplateContent(content?.copy(subTitle = rejectReason.ifEmpty { null } ?: content.subTitle))
    }

    private suspend fun onScoringStatusError(rejectReason: String) {
        val content = scoringTemplateRepository.getScoringStatusTemplate()?.error
        applyTemplateContent(content?.copy(subTitle = rejectReason.ifEmpty { null } ?: content.subTitle))
    }

    /**
     * Switching to Content ends the awaiting loading state, and the stored button later decides
     * what onMainButtonClicked does.
     */
    private fun applyTemplateContent(content: ScoringStatusContent?) {
        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                iconUrl = content?.iconUrl.orEmpty(),
                title = content?.title.orEmpty(),
                subTitle = content?.subTitle.orEmpty(),
                button = content?.button
            )
        )
    }

    /**
     * Also clears isLoading, so a failed sign request does not leave the button loading.
     */
    private fun onError(throwable: Throwable) {
        setState(
            uiState.value.copy(
                lceState = LCEState.Error(throwable),
                isLoading = false
            )
        )
    }

}
