/*
 * Shows the web page at the state's URL in a full-screen WebView under a toolbar whose title is
 * empty, with back presses, the toolbar back button and the error button all sending
 * OnCloseClicked. LCEStateWidget picks between this content and an error layout based on
 * uiState.lceState. The WebView's navigation client reports matching deeplinks as actions instead
 * of loading them, and reports main-frame load errors as OnPageError. Its chrome client grants
 * page permission requests only to the origin of the loaded URL. The app asks for the runtime
 * camera permission once, when the content first appears.
 */
package kz.zalvafen.esign.impl.presentation.screen.vlink

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.compose.widget.state.result.ResultStateType
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.esign.impl.R
import kz.zalvafen.eshop.libraries.common.R as AppR
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Request code passed to requestPermissions; the activity's permission-result callback receives it
 * to identify this camera request.
 */
private const val CAMERA_PERMISSION_REQUEST_CODE = 101
/**
 * Prefixes checked by isEsignDeeplink; a navigation whose URL starts with one of them is reported
 * through onAction instead of being loaded.
 */
private const val DEEPLINK_ESIGN_TELE2 = "https://click.operator-one.example/2sDW/showCheckingEDS"
private const val DEEPLINK_ESIGN_TALREVIA = "https://click.operator-two.example/GGx2/showCheckingEDS"

@Composable
internal fun VlinkScreen(
    uiState: VlinkUiState,
    onAction: (VlinkAction) -> Unit,
) {
    // The system back press and the toolbar back button send the same action, so leaving the
    // screen follows one path; remember keyed on onAction keeps the lambda stable until onAction
    // changes.
    BackHandler(onBack = remember(onAction) { { onAction(VlinkAction.OnCloseClicked) } })
    Scaffold(
        modifier = Modifier.testTagAsId("VlinkScreenScaffold"),
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("VlinkScreenToolbar"),
                elevation = 0.dp,
                title = String.empty,
                onBackClick = remember(onAction) { { onAction.invoke(VlinkAction.OnCloseClicked) } },
            )
        },
    ) { paddings ->
        LCEStateWidget(
            state = uiState.lceState,
            errorContent = { BrowserErrorContent(onAction, Modifier.fillMaxSize()) }
        ) {
            // The scaffold paddings are applied here, inside the content slot, so the WebView
            // starts below the toolbar.
            Box(
                modifier = Modifier
                    .padding(paddings)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Content(state = uiState, onAction = onAction)
            }
        }
    }
}

@Composable
private fun Content(state: VlinkUiState, onAction: (VlinkAction) -> Unit) {
    val context: Context = LocalContext.current
    // LaunchedEffect(Unit) runs once when Content enters composition, so the permission check is
    // not repeated on recomposition.
    LaunchedEffect(Unit) {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The cast assumes LocalContext is an Activity, because requestPermissions needs one
            // to show the system dialog.
            ActivityCompat.requestPermissions(
                context as Activity,
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSION_REQUEST_CODE
            )
        }
    }

    // Takes the remembered client, so the same instance is passed to the factory key on each
    // recomposition.
    val webViewClient = esignWebViewClient(onAction)

    // The factory builds, configures and loads the WebView; it is re-remembered whenever state or
    // the client instance changes.
    AndroidView(
        factory = remember(state, webViewClient) {
            { ctx ->
                WebView(ctx)
                    .apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        )

                        settings.apply {
                            javaScriptEnabled = true
                            domStorageEnabled = true
                            // With this set to false, pages can start media playback without a tap
                            // first.
                            mediaPlaybackRequiresUserGesture = false
                        }
                        webChromeClient = object : WebChromeClient() {
                            // Lets pages from the origin of the loaded URL use the media resources they ask for.
                            override fun onPermissionRequest(request: PermissionRequest) {
                                // Origin is compared by scheme, host and port only; for example, a
                                // request from the same host on another path is granted, and one
                                // from a different host is denied.
                                if (request.origin.hasSameOriginAs(Uri.parse(state.url))) {
                                    request.grant(request.resources)
                                } else {
                                    request.deny()
                                }
                            }
                        }
                        this.webViewClient = webViewClient
                        // The URL is loaded after both clients are attached, so the first
                        // navigation and its errors already go through them.
                        loadUrl(state.url)
                    }
            }
        },
        modifier = Modifier
            .testTagAsId("VlinkScreenWebView")
            .fillMaxSize(),
    )
}

/**
 * Intercepts e-sign deeplinks opened inside the WebView and reports them as
 * [VlinkAction.OnHandleStatusPageDeeplink]; load errors are reported as [VlinkAction.OnPageError].
 */
@Composable
private fun esignWebViewClient(onAction: (VlinkAction) -> Unit): WebViewClient =
    remember {
        // remember has no keys, so one client object serves the whole lifetime of this composable.
        object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // When the request is null this gives the text "null", which matches no prefix, so
                // the WebView handles the navigation itself.
                val url = request?.url.toString()
                // Returning true stops the WebView from loading the deeplink; returning false lets
                // it load as usual.
                return if (url.isEsignDeeplink()) {
                    onAction(VlinkAction.OnHandleStatusPageDeeplink(url))
                    true
                } else {
                    false
                }
            }

            /**
             * A null request counts as main-frame, so it also triggers OnPageError; failed
             * subresources such as images do not.
             */
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                // A main-frame load error moves the screen to its error state through OnPageError.
                if (request?.isForMainFrame != false) {
                    onAction(VlinkAction.OnPageError)
                }
            }
        }
    }

/**
 * Full-screen error layout that LCEStateWidget shows in its error state; its only button closes
 * the screen.
 */
@Composable
private fun BrowserErrorContent(
    onAction: (VlinkAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .testTagAsId("VlinkScreenErrorContent")
            .fillMaxSize()
            .background(LocalAppThemeV3.color.backgroundBaseConstant),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) lets the result message take all the space above the button, which keeps the
        // button at the bottom.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
            ResultState(
                type = ResultStateType.Error,
                title = stringResource(AppR.string.eshop_failure_state_title),
                description = stringResource(AppR.string.eshop_failure_state_subtitle),
                modifier = Modifier.testTagAsId("VlinkScreenResultState")
            )
        }
        MainButton(
            modifier = Modifier
                .testTagAsId("VlinkScreenResultButton")
                .padding(LocalAppThemeV3.spacing.brandSpace400),
            text = stringResource(AppR.string.eshop_failure_state_button),
            onClick = remember(onAction) {
                { onAction(VlinkAction.OnCloseClicked) }
            }
        )
    }
}

/**
 * Scheme and host are compared ignoring case, and the port must match exactly; for example, a URL
 * without a port gives -1, so it does not match the same host written with :443, and a null host
 * never matches.
 */
private fun Uri.hasSameOriginAs(other: Uri): Boolean =
    scheme.equals(other.scheme, ignoreCase = true) &&
            host?.equals(other.host, ignoreCase = true) == true &&
            port == other.port

/**
 * Matching is by case-sensitive prefix, so a URL that starts with a listed prefix and goes on with
 * a query string still counts as a deeplink.
 */
private fun String.isEsignDeeplink(): Boolean =
    startsWith(DEEPLINK_ESIGN_TELE2) ||
            startsWith(DEEPLINK_ESIGN_TALREVIA) ||
            startsWith("https://click.operator-one.example/2sDW/showEsignOecpDevice") ||
            startsWith("https://click.operator-two.example/2sDW/showEsignOecpDevice")

/**
 * Design-time preview of the screen inside the app theme, using a sample URL and an onAction that
 * does nothing.
 */
@Preview(showSystemUi = true)
@Composable
private fun ProductLendingScreenPreview() {
    Tele2AppThemeV3 {
        VlinkScreen(
            uiState = VlinkUiState(
                url = "https://esign.example/",
            ),
            onAction = {},
        )
    }
}
