/*
 * Drives the identification FAQ screen. When the launcher carries a partner, it checks the user's
 * identity and loads the FAQ at the same time; otherwise it takes the verification URL from the
 * launcher and loads only the FAQ. Loaded content is copied into the UI state, and lceState moves
 * from Loading to Content or Error. User actions are turned into one-shot effects, in this order:
 * a camera permission check, a permission request if needed, then opening the verification URL
 * stored in state.
 */
package kz.zalvafen.identification.impl.presentation.screen.faq

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.identification.api.domain.repository.IdentityRepository
import kz.zalvafen.identification.api.presentation.analytics.IdentificationAnalytics
import kz.zalvafen.identification.api.presentation.screen.faq.IdentificationFaqLauncher
import kz.zalvafen.identification.api.presentation.screen.webview.IdentificationWebViewResult
import kz.zalvafen.identification.impl.R
import kz.zalvafen.identification.impl.domain.model.IdentificationFaq
import kz.zalvafen.identification.impl.domain.repository.IdentificationFaqRepository
import kz.zalvafen.identification.impl.presentation.screen.result.IdentificationResultScreenBehavior
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

internal class IdentificationFaqViewModel(
    private val launcher: IdentificationFaqLauncher,
    private val identificationFaqRepository: IdentificationFaqRepository,
    private val identityRepository: IdentityRepository,
    private val identificationAnalytics: IdentificationAnalytics,
) : ReplyViewModel<IdentificationFaqAction, IdentificationFaqUiState, IdentificationFaqEffect>(
    initialUiState = IdentificationFaqUiState(),
) {

    init {
        identificationAnalytics.onIdentificationFaqScreenOpened()
        // A non-null partner takes the identify path, whose verificationUrl comes from the
        // identity response. A null partner uses launcher.url instead.
        launcher.partner?.let { partner ->
            identify(partner)
        } ?: run {
            setState(uiState.value.copy(verificationUrl = launcher.url))
            loadFaq()
        }
    }

    override fun action(action: IdentificationFaqAction) {
        when (action) {
            IdentificationFaqAction.OnBackClicked -> onBackClicked()
            IdentificationFaqAction.OnActionClicked -> onActionClicked()
            IdentificationFaqAction.OnPrimaryButtonClicked -> onPrimaryButtonClicked()
            is IdentificationFaqAction.OnAgreementCheckChanged -> onAgreementCheckChanged(
                isChecked = action.isChecked,
            )

            is IdentificationFaqAction.OnCameraPermissionChecked -> onCameraPermissionChecked(
                isGranted = action.isGranted,
            )

            is IdentificationFaqAction.OnRequestCameraPermissionResult -> onRequestCameraPermissionResult()

            is IdentificationFaqAction.OnNavigationResult -> onNavigationResult(result = action.result)
        }
    }

    private fun onNavigationResult(result: Any?) {
        // Only a web view result with isSuccess false shows the error snackbar. Successful
        // results, null, and any other result type are ignored.
        if (result is IdentificationWebViewResult && !result.isSuccess) {
            setEffectSafely(
                IdentificationFaqEffect.ShowSnackbar(
                    message = ResourceText.Res(R.string.mfs_identification_result_error),
                    snackbarType = SnackbarType.Error,
                ),
            )
        }
    }

    private fun onActionClicked() {
        setEffectSafely(IdentificationFaqEffect.NavigateBack)
    }

    /**
     * Either failure reaches onError, which replaces lceState with Error. Content already set,
     * such as verificationUrl, is kept.
     */
    private fun identify(partner: String) = viewModelScope.launchSafe(
        onError = {
            setState(
                uiState.value.copy(
                    lceState = LCEState.Error(
                        throwable = it,
                    ),
                ),
            )
        },
        block = {
            setState(
                uiState.value.copy(lceState = LCEState.Loading),
            )
            // Identity check and FAQ loading run in parallel; FAQ is dropped if the user is already identified
            val identityDeferred = async { runCatching { identityRepository.identify(partner) } }
            val faqDeferred = async { runCatching { identificationFaqRepository.getIdentificationFaq() } }

            val identity = identityDeferred.await().getOrThrow()
            if (identity?.identified == true) {
                // The FAQ is never displayed on this path, so its request is cancelled instead of
                // awaited.
                faqDeferred.cancel()
                openResultScreen()
            } else {
                // A null identity also lands here, leaving verificationUrl null, so the start
                // button later opens nothing.
                setState(
                    uiState.value.copy(verificationUrl = identity?.url),
                )
                // If the FAQ request failed, getOrThrow rethrows and the screen shows Error, even
                // though verificationUrl was just set.
                setFaq(identificationFaq = faqDeferred.await().getOrThrow())
            }
        },
    )

    private fun openResultScreen() {
        // The result screen reuses the shared result launcher with the already-identified title
        // and subtitle texts.
        val launcher = ResultLauncher(
            behavior = IdentificationResultScreenBehavior(
                titleRes = R.string.mfs_identity_already_identified_title,
                subtitleRes = R.string.mfs_identity_already_identified_subtitle,
            ),
        )
        setEffectSafely(IdentificationFaqEffect.OpenResultScreen(launcher))
    }

    private fun loadFaq() = viewModelScope.launchSafe(
        onError = {
            setState(
                uiState.value.copy(
                    lceState = LCEState.Error(
                        throwable = it,
                    ),
                ),
            )
        },
        block = {
            setState(
                uiState.value.copy(lceState = LCEState.Loading),
            )
            setFaq(
                identificationFaq = identificationFaqRepository.getIdentificationFaq(),
            )
        },
    )

    /**
     * Runs on both load paths and sets lceState to Content in the same copy as the data, so the
     * screen never shows Content with empty fields.
     */
    private fun setFaq(identificationFaq: IdentificationFaq) {
        setState(
            state = uiState.value.copy(
                lceState = LCEState.Content,
                image = identificationFaq.image,
                title = identificationFaq.title,
                toastTitle = identificationFaq.toast.title,
                toastSubtitle = identificationFaq.toast.subtitle,
                badgeIcon = identificationFaq.badge.icon,
                badgeTitle = identificationFaq.badge.title,
                badgeSubtitle = identificationFaq.badge.subtitle,
                onboardingTitle = identificationFaq.onboarding.title,
                onboardingItems = ImmutableList(identificationFaq.onboarding.items),
                agreement = identificationFaq.agreement,
                buttonText = identificationFaq.buttons.firstOrNull()?.title.orEmpty(),
            ),
        )
    }

    private fun onBackClicked() {
        setEffectSafely(IdentificationFaqEffect.NavigateBack)
    }

    /**
     * Logs analytics before the effect. The UI answers the permission check with
     * OnCameraPermissionChecked.
     */
    private fun onPrimaryButtonClicked() {
        identificationAnalytics.onStartIdentificationBtnClicked()
        setEffectSafely(IdentificationFaqEffect.CheckCameraPermission)
    }

    private fun onCameraPermissionChecked(isGranted: Boolean) {
        if (isGranted) {
            openVerificationUrl()
        } else {
            // The UI answers with OnRequestCameraPermissionResult, which carries no outcome.
            setEffectSafely(IdentificationFaqEffect.RequestCameraPermission)
        }
    }

    private fun onRequestCameraPermissionResult() {
        // Opens the URL whatever the user chose in the permission dialog.
        openVerificationUrl()
    }

    private fun openVerificationUrl() {
        val verificationUrl = uiState.value.verificationUrl
        // With a null URL the click emits no effect and the screen stays as it is.
        if (verificationUrl != null) {
            setEffectSafely(
                IdentificationFaqEffect.OpenVerificationUrl(
                    url = verificationUrl,
                    from = launcher.from,
                ),
            )
        }
    }

    private fun onAgreementCheckChanged(isChecked: Boolean) {
        // The checkbox value is only stored here; openVerificationUrl does not read it.
        setState(uiState.value.copy(isAgreementChecked = isChecked))
    }
}
