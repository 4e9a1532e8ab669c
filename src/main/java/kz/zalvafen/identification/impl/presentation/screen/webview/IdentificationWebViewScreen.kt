/*
 * Shows the identity-verification screen as a scaffold with a toolbar and a full-size WebView that
 * loads the URL from the UI state. The screen makes no decisions itself. System back, the toolbar
 * back arrow, each page navigation and each web permission request become an
 * IdentificationWebViewAction passed to onAction, so the caller decides what happens. Two previews
 * render the screen under the Tele2 and Talrevia themes with a default mock state.
 */
package kz.zalvafen.identification.impl.presentation.screen.webview

import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.identification.impl.R
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
internal fun IdentificationWebViewScreen(
    state: IdentificationWebViewUiState,
    onAction: (IdentificationWebViewAction) -> Unit,
) {
    // Intercepts system back so it sends the same action as the toolbar arrow and the screen does
    // not pop on its own.
    BackHandler { onAction(IdentificationWebViewAction.OnBackButtonClicked) }

    Scaffold(
        modifier = Modifier
            .testTagAsId("IdentificationWebViewScreenScaffold")
            .fillMaxSize(),
        topBar = {
            ToolbarWidget(
                title = stringResource(id = R.string.mfs_identity_verification),
                modifier = Modifier.testTagAsId("IdentificationWebViewScreenToolbarWidget"),
                onBackClick = { onAction(IdentificationWebViewAction.OnBackButtonClicked) },
                elevation = 0.dp
            )
        }
    ) {
        // factory builds and configures the WebView once; update runs after creation and again
        // when the state it reads changes, calling loadUrl with the current state.url.
        AndroidView(
            modifier = Modifier
                .testTagAsId("IdentificationWebViewScreenAndroidView")
                .fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?,
                        ): Boolean {
                            // Every navigation is reported before the WebView decides. The view
                            // model only reads the URL's query, so this report does not change how
                            // the page loads.
                            onAction(IdentificationWebViewAction.OnShouldOverrideUrlLoading(request))
                            // Returns the base implementation's answer, so the WebView keeps
                            // handling the navigation itself instead of the app taking it over.
                            return super.shouldOverrideUrlLoading(view, request)
                        }
                    }
                    webChromeClient = object : WebChromeClient() {
                        override fun onPermissionRequest(request: PermissionRequest?) {
                            // The request is neither granted nor denied here; the onAction handler
                            // must call grant or deny on it.
                            onAction(IdentificationWebViewAction.OnPermissionRequest(request))
                        }
                    }
                    // The loaded identification page gets JavaScript enabled.
                    settings.javaScriptEnabled = true
                }
            },
            update = { webView ->
                webView.loadUrl(state.url)
            }
        )
    }
}

@Composable
private fun IdentificationWebViewScreenTele2Preview() {
    Tele2AppThemeV3 {
        IdentificationWebViewScreen(
            state = mockUiState(),
            onAction = {}
        )
    }
}

@Composable
private fun IdentificationWebViewScreenTalreviaPreview() {
    TalreviaAppThemeV3 {
        IdentificationWebViewScreen(
            state = mockUiState(),
            onAction = {}
        )
    }
}

/**
 * Default state shared by both previews.
 */
internal fun mockUiState() = IdentificationWebViewUiState()
