/*
 * Runs the biometric verification step of a rent flow: it loads screen content, launches a
 * liveliness face scan, sends the scan's best frame for verification and then moves on to payment.
 * Creating the view model starts the content load. User actions arrive through action(), and the
 * scan result comes back through OnInterceptionNavigationResult. Progress and failures are shown
 * through lceState in the UI state. Navigation goes out as one-off effects.
 */
package kz.zalvafen.eshop.presentation.screen.verification.permission

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.repository.RentRouterLocalStorageRepository
import kz.zalvafen.eshop.domain.repository.VerificationRepository
import kz.zalvafen.eshop.presentation.analytics.verification.VerificationAnalytics
import kz.zalvafen.liveliness.api.presentation.screen.scan.LivelinessScanLauncher
import kz.zalvafen.liveliness.api.presentation.screen.scan.result.LivelinessNavigationErrorResult
import kz.zalvafen.liveliness.api.presentation.screen.scan.result.LivelinessNavigationResult
import kz.zalvafen.mobile.number.api.domain.exception.UserVerificationFailedException

/**
 * Button action strings are shared by the status-screen buttons built here and by
 * onMainButtonClicked, so a status button routes back into this view model.
 */
private const val NAVIGATE_TO_MAIN = "navigateToMain"

private const val RETAKE_ACTION = "retake"

private const val OPEN_CAMERA = "openCamera"

/**
 * Key passed to getRentRouterContent to pick the biometry content.
 */
private const val RENT_BIOMETRY_CONTENT = "biometry"

class VerificationPermissionViewModel(
    private val verificationRepository: VerificationRepository,
    private val verificationAnalytics: VerificationAnalytics,
    private val rentRouterLocalStorageRepository: RentRouterLocalStorageRepository
) : ReplyViewModel<VerificationPermissionAction, VerificationPermissionUiState, VerificationPermissionEffect>(
    VerificationPermissionUiState()
) {
    /**
     * Starting at construction means the default state stays on screen until the content arrives
     * or an error replaces it.
     */
    init {
        getContent()
    }

    override fun action(action: VerificationPermissionAction) = when (action) {
        is VerificationPermissionAction.OnBackPressed -> onBackPressed()
        is VerificationPermissionAction.OnMainButtonClicked -> onMainButtonClicked(action.buttonAction)
        is VerificationPermissionAction.OnInterceptionNavigationResult ->
            onInterceptionNavigationResult(action.result)
    }

    private fun onBackPressed() {
        setEffectSafely(VerificationPermissionEffect.CloseCurrentScreen)
    }

    /**
     * Action strings other than the three constants fall through the when and are ignored.
     */
    private fun onMainButtonClicked(buttonAction: String) {
        when (buttonAction) {
            OPEN_CAMERA, RETAKE_ACTION -> onNavigateToLiveliness()
            NAVIGATE_TO_MAIN -> onNavigateBack()
        }
    }

    /**
     * The result arrives untyped. Types other than the two liveliness results are ignored.
     */
    private fun onInterceptionNavigationResult(result: Any) {
        when (result) {
            is LivelinessNavigationResult -> onLivelinessResultSuccess(result.scanResult.bestFrame)
            is LivelinessNavigationErrorResult -> setVerificationErrorState()
        }
    }

    private fun getContent() {
        // A failed content load shows the generic failure status, whose only button closes the
        // screen.
        viewModelScope.launchSafe(onError = { setDefaultErrorState() }) {
            val content = verificationRepository.getRentRouterContent(RENT_BIOMETRY_CONTENT)
            setState(uiState.value.copy(lceState = LCEState.Content, rentContent = content))
        }
    }

    /**
     * Loading is set before the coroutine starts, so the status screen is replaced while
     * verifyClient runs.
     */
    private fun onLivelinessResultSuccess(bestFrame: String) {
        setState(uiState.value.copy(lceState = LCEState.Loading))
        // UserVerificationFailedException gets the retake screen. Every other error gets the
        // generic failure with a back-to-home button.
        viewModelScope.launchSafe(
            onError = { throwable ->
                when (throwable) {
                    is UserVerificationFailedException -> setVerificationErrorState()
                    else -> setDefaultErrorState()
                }
            }
        ) {
            // openPaymentScreen runs only after verifyClient returns. An exception skips it and
            // goes to onError instead.
            verificationRepository.verifyClient(bestFrame)
            openPaymentScreen()
        }
    }

    private fun openPaymentScreen() {
        // Content is restored before the payment effect, so the screen is not left on Loading if
        // the user comes back.
        setState(uiState.value.copy(lceState = LCEState.Content))
        setEffectSafely(VerificationPermissionEffect.OpenStartPaymentScreen)
    }

    private fun onNavigateToLiveliness() {
        // The camera-open analytics event is recorded for both the first scan and a retake,
        // because both actions route here.
        verificationAnalytics.rentOpenCameraClicked()
        val launcher = LivelinessScanLauncher(
            String.empty,
            true,
            null
        )
        setEffectSafely(
            VerificationPermissionEffect.OpenFaceVerificationScreen(launcher)
        )
    }

    private fun onNavigateBack() {
        setEffectSafely(VerificationPermissionEffect.CloseCurrentScreen)
    }

    /**
     * Logs the failure with the stored user phone and the back-to-home button action, then shows a
     * status whose button sends NAVIGATE_TO_MAIN, which closes the screen.
     */
    private fun setDefaultErrorState() {
        verificationAnalytics.rentVerificationFailed(rentRouterLocalStorageRepository.getUserPhone())
        verificationAnalytics.rentSwitchButtonClicked(NAVIGATE_TO_MAIN)
        setState(
            uiState.value.copy(
                lceState = LCEState.Status(
                    title = ResourceText.Res(R.string.eshop_failure_state_title),
                    description = ResourceText.Res(R.string.eshop_failure_state_subtitle),
                    image = ResourceImage.Res(R.drawable.ic_verification_warning),
                    buttons = immutableListOf(
                        LCEState.Status.Button(
                            text = ResourceText.Res(R.string.back_to_home_page_button_text),
                            action = NAVIGATE_TO_MAIN
                        )
                    )
                )
            )
        )
    }

    /**
     * Same logging pattern as setDefaultErrorState, but the button sends RETAKE_ACTION, so
     * pressing it relaunches the liveliness scan.
     */
    private fun setVerificationErrorState() {
        verificationAnalytics.rentVerificationFailed(rentRouterLocalStorageRepository.getUserPhone())
        verificationAnalytics.rentSwitchButtonClicked(RETAKE_ACTION)
        setState(
            uiState.value.copy(
                lceState = LCEState.Status(
                    title = ResourceText.Res(R.string.fragment_user_verification_failure_title),
                    description = ResourceText.Res(R.string.fragment_user_verification_failure_subtitle),
                    image = ResourceImage.Res(R.drawable.ic_verification_warning),
                    buttons = immutableListOf(
                        LCEState.Status.Button(
                            text = ResourceText.Res(R.string.eshop_scoring_result_button_error),
                            action = RETAKE_ACTION
                        )
                    )
                )
            )
        )
    }
}
