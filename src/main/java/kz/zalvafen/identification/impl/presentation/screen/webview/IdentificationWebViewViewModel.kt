/*
 * Turns screen actions into effects for the identification WebView, starting from a state that
 * holds the launcher's URL. When a navigated URL carries a "data" query parameter, the outcome is
 * sent to analytics. Depending on the launcher's origin, the view model then closes the whole
 * flow, shows a success result page, or closes this screen with a failed result. Web permission
 * requests are granted only when their origin has the same scheme, host and port as the launched
 * URL, and are denied otherwise.
 */
package kz.zalvafen.identification.impl.presentation.screen.webview

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.WebResourceRequest
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.identification.api.presentation.analytics.IdentificationAnalytics
import kz.zalvafen.identification.api.presentation.screen.faq.IdentificationFaqLauncher
import kz.zalvafen.identification.api.presentation.screen.webview.IdentificationWebViewLauncher
import kz.zalvafen.identification.api.presentation.screen.webview.IdentificationWebViewResult
import kz.zalvafen.identification.impl.R
import kz.zalvafen.identification.impl.presentation.screen.result.IdentificationResultScreenBehavior
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

/**
 * Name of the query parameter that carries the identification outcome in a navigated URL.
 */
private const val DATA_KEY = "data"
/**
 * Only this exact value counts as success; any other value of the parameter counts as failure.
 */
private const val SUCCESS_CODE = "1"

internal class IdentificationWebViewViewModel(
    launcher: IdentificationWebViewLauncher,
    private val identificationAnalytics: IdentificationAnalytics,
) : ReplyViewModel<IdentificationWebViewAction, IdentificationWebViewUiState, IdentificationWebViewEffect>(
    initialUiState = IdentificationWebViewUiState(url = launcher.url)
) {

    private val from = launcher.from

    /**
     * Parsed once and used as the reference that every permission-request origin is compared
     * against.
     */
    private val pageOrigin: Uri = Uri.parse(launcher.url)

    override fun action(action: IdentificationWebViewAction) {
        when (action) {
            is IdentificationWebViewAction.OnBackButtonClicked -> {
                onBackButtonClicked()
            }

            is IdentificationWebViewAction.OnShouldOverrideUrlLoading -> {
                onShouldOverrideUrlLoading(action.request)
            }

            is IdentificationWebViewAction.OnPermissionRequest -> {
                onPermissionRequest(action.request)
            }
        }
    }

    private fun onBackButtonClicked() {
        setEffectSafely(IdentificationWebViewEffect.CloseScreen)
    }

    private fun onShouldOverrideUrlLoading(request: WebResourceRequest?) {
        // A navigation with no request, no URL or no data parameter is ignored: no analytics and
        // no effect. For example, ...?data=1 gives success, and ...?data=0 gives failure.
        val data = request?.url?.getQueryParameter(DATA_KEY) ?: return
        val isSuccessful = data == SUCCESS_CODE
        identificationAnalytics.onIdentificationResult(isSuccessful)
        // Payment closes the whole flow with the result in both outcomes. Other shows a success
        // page on success and closes only this screen on failure.
        when (from) {
            IdentificationFaqLauncher.From.Payment -> {
                closeFlow(isSuccessful)
            }

            IdentificationFaqLauncher.From.Other -> {
                if (isSuccessful) {
                    showSuccessPage()
                } else {
                    // isSuccessful is always false on this branch.
                    closeScreenWithResult(isSuccessful)
                }
            }
        }
    }

    private fun closeScreenWithResult(isSuccessful: Boolean) {
        val result = IdentificationWebViewResult(isSuccess = isSuccessful)
        setEffectSafely(IdentificationWebViewEffect.CloseScreenWithResult(result))
    }

    private fun onPermissionRequest(request: PermissionRequest?) {
        // A null request is dropped without a grant or a deny.
        request ?: return
        if (isPageOrigin(request.origin)) {
            // Grants every resource the page asked for in one call.
            request.grant(request.resources)
        } else {
            request.deny()
        }
    }

    private fun isPageOrigin(origin: Uri?): Boolean {
        // A null origin or an origin without a host never matches, so its request is denied.
        val host = origin?.host ?: return false
        return origin.scheme.equals(pageOrigin.scheme, ignoreCase = true) &&
            host.equals(pageOrigin.host, ignoreCase = true) &&
            origin.port == pageOrigin.port
    }

    private fun closeFlow(isSuccessful: Boolean) {
        // Carries the same result type as closeScreenWithResult but emits CloseFlow, which ends
        // the whole flow rather than only this screen.
        val result = IdentificationWebViewResult(isSuccessful)
        setEffectSafely(IdentificationWebViewEffect.CloseFlow(result))
    }

    private fun showSuccessPage() {
        // Builds a result screen that uses the just-identified title and subtitle strings, and
        // passes it out through the ShowSuccessPage effect.
        val resultLauncher = ResultLauncher(
            behavior = IdentificationResultScreenBehavior(
                titleRes = R.string.mfs_identity_just_identified_title,
                subtitleRes = R.string.mfs_identity_just_identified_subtitle,
            )
        )
        setEffectSafely(IdentificationWebViewEffect.ShowSuccessPage(resultLauncher))
    }
}
