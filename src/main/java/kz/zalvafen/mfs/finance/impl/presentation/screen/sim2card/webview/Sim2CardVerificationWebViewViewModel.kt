/*
 * Drives the verification WebView, starting from the launcher's URL and reacting to the screen's
 * actions. Each navigation is checked for a data query parameter that decides between returning to
 * the transfer screen, opening a failure result or doing nothing. Permission requests are granted
 * only to the verification URL's origin. Navigation happens only through one-shot effects.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.webview

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.WebResourceRequest

import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.MfsOperationType
import kz.zalvafen.mfs.finance.impl.presentation.analytics.sim2card.Sim2CardVerificationWebViewAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.navigation.result.ResultNavigation
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultBtn
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher

/**
 * The value "1" of this query parameter means success, and any other value means failure.
 */
private const val DATA_KEY = "data"
private const val SUCCESS_CODE = "1"

internal class Sim2CardVerificationWebViewViewModel(
    launcher: Sim2CardVerificationWebViewLauncher,
    private val resourceManager: ResourceManager,
    private val analytics: Sim2CardVerificationWebViewAnalytics,
) : ReplyViewModel<Sim2CardVerificationWebViewAction, Sim2CardVerificationWebViewUiState, Sim2CardVerificationWebViewEffect>(
    initialUiState = Sim2CardVerificationWebViewUiState(launcher.url),
) {
    private val verificationUrl: String = launcher.url
    override fun action(action: Sim2CardVerificationWebViewAction) {
        when (action) {
            is Sim2CardVerificationWebViewAction.OnBackButtonClicked -> onBackButtonClicked()
            is Sim2CardVerificationWebViewAction.OnShouldOverrideUrlLoading -> onShouldOverrideUrlLoading(action.request)
            is Sim2CardVerificationWebViewAction.OnPermissionRequest -> onPermissionRequest(action.request)
        }
    }

    private fun onBackButtonClicked() {
        setEffectSafely(Sim2CardVerificationWebViewEffect.CloseScreen)
    }

    /**
     * Example: a URL whose query has data=1 pops to the transfer screen and logs a null result. A
     * URL with data=7 opens the failure result and logs "7". A URL without data, or a null
     * request, changes nothing.
     */
    private fun onShouldOverrideUrlLoading(request: WebResourceRequest?) {
        val data = request?.url?.getQueryParameter(DATA_KEY)

        when {
            data == null -> {}
            data == SUCCESS_CODE -> {
                popToSim2CardTransferScreen()
                analytics.onVerificationResult(null)
            }

            else -> {
                openResultScreen()
                analytics.onVerificationResult(data)
            }
        }
    }

    /**
     * A null request is ignored. Otherwise all requested resources are granted on an origin match,
     * and the whole request is denied if the origin does not match.
     */
    private fun onPermissionRequest(request: PermissionRequest?) {
        request ?: return
        if (isVerificationOrigin(request.origin)) {
            request.grant(request.resources)
        } else {
            request.deny()
        }
    }

    /**
     * Scheme and host are compared ignoring case, and the port is compared exactly, where Uri
     * reports -1 if no port is given. If the verification URL lacks a scheme or host, every origin
     * fails. An origin that differs only in letter case passes, but one using http instead of
     * https fails.
     */
    private fun isVerificationOrigin(origin: Uri?): Boolean {
        val expected = Uri.parse(verificationUrl)
        val expectedScheme = expected?.scheme ?: return false
        val expectedHost = expected.host ?: return false
        return origin != null &&
            expectedScheme.equals(origin.scheme, ignoreCase = true) &&
            expectedHost.equals(origin.host, ignoreCase = true) &&
            expected.port == origin.port
    }

    private fun popToSim2CardTransferScreen() {
        setEffectSafely(Sim2CardVerificationWebViewEffect.PopToSim2CardTransferScreen)
    }

    /**
     * Every non-success code ends in the same service-error result, with one button back to the
     * main page; the code itself reaches only analytics.
     */
    private fun openResultScreen() {
        val type = MfsOperationType.SIM_TO_CARD_TRANSFER
        val btn = ResultBtn(
            title = resourceManager.getString(R.string.mfs_result_return_to_main),
            navigation = ResultNavigation.ToMainPage,
        )
        val result = ResultLauncher.Failure.ServiceError(type = type, firstBtn = btn)
        setEffectSafely(Sim2CardVerificationWebViewEffect.OpenResultScreen(result))
    }
}
