/*
 * Shows a web page from the UI state full-screen under a toolbar with a close icon, and only after
 * camera permission is reported as granted. VLinkScreen gates the content on that permission flag,
 * then lets LCEStateWidget render by uiState.lceState with Content inside. Content creates one
 * WebView that loads vlink. Its chrome client grants the page's permission requests only to the
 * page's own origin. The client from esignWebViewClient turns navigation to callbackUrl and
 * main-frame load failures into actions. Every user or page event leaves through onAction.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.vlink

import android.net.Uri
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

//region ================== Screen ==================

@Composable
fun VLinkScreen(
    uiState: VLinkUiState,
    onAction: (VLinkAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    BackHandler(enabled = false, onBack = { onAction(VLinkAction.OnCloseClick) })
    SnackbarScaffold(
        modifier = Modifier.testTagAsId("VLinkScreenScaffold"),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = String.empty,
                modifier = Modifier.testTagAsId("VLinkScreenToolbar"),
                onBackClick = { onAction(VLinkAction.OnCloseClick) },
                navigationIcon = rememberVectorPainter(Icons.Filled.Close),
                elevation = 0.dp,
            )
        },
    ) {
        // The scaffold's content padding keeps the page below the toolbar.
        Box(modifier = Modifier.padding(it)) {
            // The page is shown only once the camera permission has been granted
            var cameraPermissionGranted by rememberSaveable { mutableStateOf(false) }
            // The flag is saved with rememberSaveable, so it survives configuration changes; the
            // callback only ever sets it to true.
            CameraAutoRetryPermission(onPermissionGranted = { cameraPermissionGranted = true })
            if (cameraPermissionGranted) {
                // Its button click sends OnRefreshClick, so the caller decides how to reload.
                LCEStateWidget(
                    state = uiState.lceState,
                    onButtonClick = { onAction(VLinkAction.OnRefreshClick) },
                ) {
                    Content(state = uiState, onAction = onAction)
                }
            }
        }
    }
}

//endregion

//region ================== Content ==================

@Composable
private fun Content(
    state: VLinkUiState,
    onAction: (VLinkAction) -> Unit,
) {
    // The client is built during composition so it can use remember, and before AndroidView so the
    // factory can attach it.
    val webViewClient = esignWebViewClient(
        callbackUrl = state.vLink?.callbackUrl,
        onAction = onAction,
    )
    // The factory runs once per view instance, so settings, clients and the first loadUrl are
    // applied at creation only; with no update block, later changes to state.vLink do not reload
    // the page.
    AndroidView(
        modifier = Modifier
            .testTagAsId("VlinkScreenWebView")
            .fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // Lets page media start without a user tap.
                settings.mediaPlaybackRequiresUserGesture = false
                webChromeClient = object : WebChromeClient() {
                    override fun onPermissionRequest(request: PermissionRequest) {
                        val pageUrl = state.vLink?.vlink
                        if (pageUrl != null && isSameOrigin(request.origin, Uri.parse(pageUrl))) {
                            request.grant(request.resources)
                        } else {
                            request.deny()
                        }
                    }
                }
                this.webViewClient = webViewClient
                // Nothing is loaded when vlink is null.
                state.vLink?.vlink?.let { loadUrl(it) }
            }
        },
    )
}

//endregion

//region ================== Helpers ==================

private fun isSameOrigin(first: Uri, second: Uri): Boolean {
    // An explicit port wins; otherwise http and https get their default ports and any other scheme
    // gets -1.
    fun effectivePort(uri: Uri): Int = when {
        uri.port != -1 -> uri.port
        uri.scheme.equals("https", ignoreCase = true) -> 443
        uri.scheme.equals("http", ignoreCase = true) -> 80
        else -> -1
    }
    // A null scheme or host on first gives false; a null on second fails the case-insensitive
    // equals because first's value is non-null.
    return first.scheme != null &&
        first.host != null &&
        first.scheme.equals(second.scheme, ignoreCase = true) &&
        first.host.equals(second.host, ignoreCase = true) &&
        effectivePort(first) == effectivePort(second)
}

@Composable
private fun esignWebViewClient(
    callbackUrl: String?,
    onAction: (VLinkAction) -> Unit,
): WebViewClient {
    // With no keys, the client is created once and keeps the callbackUrl and onAction from the
    // first composition.
    return remember {
        object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // The comparison is exact string equality, so a URL that differs only by a
                // trailing slash or query does not match and loads normally.
                return if (request?.url.toString() == callbackUrl) {
                    onAction(VLinkAction.OnCallbackUrl)
                    // Returning true stops the WebView from loading the callback URL; false lets
                    // it load as usual.
                    true
                } else {
                    false
                }
            }

            /**
             * This is called for any failed request, whether main frame or subresource; only
             * main-frame failures send OnPageError.
             */
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                if (request?.isForMainFrame == true) {
                    onAction(VLinkAction.OnPageError)
                }
            }
        }
    }
}

//endregion

//region ================== Preview ==================

@Preview
@Composable
private fun VLinkScreenPreview() {
    // The preview uses a default state and ignores all actions.
    TalreviaAppThemeV3 {
        VLinkScreen(
            uiState = VLinkUiState(),
            onAction = {},
        )
    }
}

//endregion
