/*
 * Renders the identity verification step as a full-screen WebView under a toolbar and turns back
 * presses, URL loads and permission requests into actions passed to onAction. The WebView is built
 * once in the AndroidView factory, with clients that report events instead of deciding them. The
 * update block loads uiState.url, so the page shown follows the state. Two previews render the
 * same screen in each theme.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.sim2card.webview

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import android.content.Context
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
internal fun Sim2CardVerificationWebViewScreen(
    uiState: Sim2CardVerificationWebViewUiState, onAction: (Sim2CardVerificationWebViewAction) -> Unit,
) {
    // System back sends the same action as the toolbar arrow, so closing goes through the view
    // model in both cases rather than popping the screen directly.
    BackHandler(onBack = { onAction(Sim2CardVerificationWebViewAction.OnBackButtonClicked) })

    Scaffold(
        modifier = Modifier
            .testTagAsId("Sim2CardVerificationWebViewScreenScaffold")
            .fillMaxSize(),
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("Sim2CardVerificationWebViewScreenToolbarWidget"),
                title = stringResource(R.string.mfs_identity_verification),
                onBackClick = { onAction(Sim2CardVerificationWebViewAction.OnBackButtonClicked) },
                elevation = 0.dp,
            )
        },
    ) { padding ->
        AndroidView(
            factory = { context: Context ->
                WebView(context).apply {
                    // Each navigation is reported with its WebResourceRequest so the view model
                    // can read the result from the URL; the return value is left to the base
                    // WebViewClient, so reporting does not change how the page loads.
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                            onAction.invoke(Sim2CardVerificationWebViewAction.OnShouldOverrideUrlLoading(request))
                            return super.shouldOverrideUrlLoading(view, request)
                        }
                    }
                    // Permission requests are not answered here; the view model grants or denies
                    // them based on the request's origin.
                    webChromeClient = object : WebChromeClient() {
                        override fun onPermissionRequest(request: PermissionRequest?) {
                            onAction.invoke(Sim2CardVerificationWebViewAction.OnPermissionRequest(request))
                        }
                    }
                    settings.javaScriptEnabled = true
                }
            },
            update = { webView ->
                webView.loadUrl(uiState.url)
            },
            modifier = Modifier
                .testTagAsId("Sim2CardVerificationWebViewScreenAndroidView")
                .fillMaxSize(),
        )
    }
}

/**
 * The preview uses mockUiState and a no-op action handler; the Talrevia variant below differs only
 * in its theme wrapper.
 */
@Preview
@Composable
private fun Sim2CardVerificationWebViewScreenPreviewTele2() {
    Tele2AppThemeV3 {
        Sim2CardVerificationWebViewScreen(
            uiState = mockUiState(),
            onAction = { _: Sim2CardVerificationWebViewAction -> },
        )
    }
}

@Preview
@Composable
private fun Sim2CardVerificationWebViewScreenPreviewTalrevia() {
    TalreviaAppThemeV3 {
        Sim2CardVerificationWebViewScreen(
            uiState = mockUiState(),
            onAction = { _: Sim2CardVerificationWebViewAction -> },
        )
    }
}

/**
 * Preview state with an empty URL, shared by both previews.
 */
internal fun mockUiState() = Sim2CardVerificationWebViewUiState(url = String.empty)
