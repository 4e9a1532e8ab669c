/*
 * Renders a payment screen: a scaffold with an optional toolbar holds an LCE widget. In its
 * loading state the widget shows a status message and an optional button, and in its content state
 * it shows the payment page in a WebView. Every user intent goes out through onAction, including
 * system back, toolbar back, state-widget buttons and the broker redirect caught by the WebView
 * client. The WebView content keeps one pending file-upload callback in Compose state, shared by
 * the chrome client, the activity-result launcher and the dispose hook. Page permission requests
 * are granted only when the requester has the same scheme, host and effective port as the loaded
 * URL.
 */
package kz.zalvafen.payment.impl.presentation.screen.process

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.compose.widget.state.result.ResultStateType
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.payment.impl.R
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Matched as a substring anywhere in a requested URL, so a query string containing this path also
 * triggers the redirect action.
 */
private const val REDIRECT_BROKER_URL = "/checkout/payment/mobile"

@Composable
fun PaymentProcessScreen(
    uiState: PaymentProcessUiState,
    onAction: (PaymentProcessAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // Sends system back through the same OnClose action as the toolbar. The WebView turns off its
    // own back capture, so back never walks page history.
    BackHandler {
        onAction(PaymentProcessAction.OnClose)
    }
    val backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        backgroundColor = backgroundColor,
        topBar = {
            if (uiState.isToolbarVisible) {
                // Composed only when the state flag is set; zero elevation keeps it flat against
                // the scaffold background.
                ToolbarWidget(
                    title = stringResource(R.string.fragment_payment_toolbar_title),
                    onBackClick = { onAction(PaymentProcessAction.OnClose) },
                    modifier = Modifier.testTagAsId("PaymentProcessScreenToolBar"),
                    elevation = 0.dp
                )
            }
        },
        content = { contentPadding ->
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = { button ->
                    onAction(PaymentProcessAction.OnOpenMainButtonClicked(button.action.orEmpty()))
                },
                loadingContent = {
                    LoadingContent(
                        uiState = uiState,
                        onAction = onAction,
                        modifier = Modifier
                            .padding(contentPadding)
                            .fillMaxSize()
                            .testTagAsId("PaymentProcessScreenLoadingContent")
                    )
                },
                content = {
                    Box(
                        modifier = Modifier
                            .padding(contentPadding)
                            .fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The link comes straight from the UI state, and the chrome client below
                        // is keyed on it, so origin checks follow the current link.
                        WebViewContent(
                            url = uiState.webViewLink,
                            onAction = onAction,
                            modifier = Modifier
                                .fillMaxSize()
                                .testTagAsId("PaymentProcessScreenWebView")
                        )
                    }
                }
            )
        }
    )
}

@Composable
private fun LoadingContent(
    uiState: PaymentProcessUiState,
    onAction: (PaymentProcessAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .fillMaxSize()
            .testTagAsId("PaymentProcessScreenLoading"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ResultState(
            type = ResultStateType.Loading,
            title = uiState.loadingTitle.toStringCompose(),
            description = uiState.loadingSubtitle.toStringCompose(),
            modifier = Modifier.testTagAsId("PaymentProcessScreenLoadingResultState")
        )
        // The button is optional and sends its own dedicated action, not the LCE button action
        // used by the state widget.
        if (uiState.isLoadingButtonVisible) {
            MainButton(
                text = uiState.loadingButtonText.toStringCompose(),
                onClick = { onAction(PaymentProcessAction.OnOpenKaspiClicked) },
                modifier = Modifier
                    .testTagAsId("PaymentProcessScreenLoadingButton")
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            )
        }
    }
}

@Composable
private fun WebViewContent(
    url: String,
    onAction: (PaymentProcessAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered without keys, so this client keeps the onAction lambda captured on first
    // composition even if a later one is passed.
    val webClient = remember {
        object : AccompanistWebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // The broker redirect is handled by the app instead of being loaded in the WebView
                val targetUrl = request?.url.toString()
                // A null request turns into the string "null", which never matches, so the page
                // loads as usual. Returning true stops the WebView from loading the broker URL
                // itself.
                if (targetUrl.contains(REDIRECT_BROKER_URL)) {
                    onAction(PaymentProcessAction.OnRedirectBrokerSyncStatus)
                    return true
                }
                // False lets the WebView load every other URL normally.
                return false
            }
        }
    }
    // Holds the page's pending chooser callback from onShowFileChooser until the launcher result.
    // Each stored callback is answered once and then cleared, with null meaning cancelled.
    var uploadMessage by remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
    // GetContent yields one Uri or null on cancel. A Uri is wrapped in a one-element array for the
    // page, null is passed through, and then the slot is cleared.
    val fileChooserLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = { uri ->
            uploadMessage?.onReceiveValue(if (uri != null) arrayOf(uri) else null)
            uploadMessage = null
        }
    )

    // Keyed on url so that pageOrigin always describes the page currently loaded.
    val chromeClient = remember(url) {
        // For example, a URL with scheme https and no explicit port is later compared as port 443.
        val pageOrigin = Uri.parse(url)
        object : AccompanistWebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest?) {
                // A null request is ignored, so nothing is granted or denied.
                if (request == null) return
                if (isSameOrigin(request.origin, pageOrigin)) {
                    // Grants every resource in the request at once; a request from any other
                    // origin is denied as a whole.
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                // Answers any earlier callback with null before replacing it, so the page is not
                // left waiting on a request that would otherwise be lost.
                uploadMessage?.onReceiveValue(null)
                uploadMessage = filePathCallback
                try {
                    // The MIME filter accepts any type, and fileChooserParams is ignored.
                    fileChooserLauncher.launch("*/*")
                } catch (_: Exception) {
                    // If launching throws, for example when no activity can handle the request,
                    // the page gets a cancel at once.
                    uploadMessage?.onReceiveValue(null)
                    uploadMessage = null
                }
                // True tells the WebView that the app owns the chooser and will call the callback.
                return true
            }
        }
    }

    // onDispose cancels any pending upload when the view leaves composition. captureBackPresses is
    // false because back is handled by the BackHandler on the screen.
    WebView(
        state = rememberWebViewState(url = url),
        modifier = modifier.fillMaxSize(),
        captureBackPresses = false,
        onCreated = { webView ->
            webView.settings.apply {
                javaScriptEnabled = true
                // Scripts can't open new windows on their own.
                javaScriptCanOpenWindowsAutomatically = false
                // Turns on DOM storage for pages that use local or session storage.
                domStorageEnabled = true
                allowContentAccess = true
                allowFileAccess = true
                // Used together with useWideViewPort, this zooms the page out to fit the view
                // width.
                loadWithOverviewMode = true
                useWideViewPort = true
            }
        },
        onDispose = {
            uploadMessage?.onReceiveValue(null)
            uploadMessage = null
        },
        client = webClient,
        chromeClient = chromeClient
    )
}

/**
 * Null URIs and URIs without a host never match. For example, https with no port equals https with
 * port 443, but http and https on the same host differ.
 */
private fun isSameOrigin(first: Uri?, second: Uri?): Boolean {
    if (first == null || second == null) return false
    val firstHost = first.host ?: return false
    val secondHost = second.host ?: return false
    return first.scheme.equals(second.scheme, ignoreCase = true) &&
        firstHost.equals(secondHost, ignoreCase = true) &&
        effectivePort(first) == effectivePort(second)
}

/**
 * Returns the explicit port, or else 443 for https or 80 for http, or else -1. Two hostful URIs
 * with the same other scheme and no port therefore compare equal on port.
 */
private fun effectivePort(uri: Uri): Int {
    if (uri.port != -1) return uri.port
    return when (uri.scheme?.lowercase()) {
        "https" -> 443
        "http" -> 80
        else -> -1
    }
}

/**
 * Preview of the loading state only; every other UI state field keeps its default.
 */
@Preview(showBackground = true, backgroundColor = 0XFFFFFFFF)
@Composable
private fun PaymentProcessScreenPreview() {
    // The app theme wrapper makes LocalAppThemeV3 values resolve inside the preview.
    Tele2AppThemeV3 {
        PaymentProcessScreen(
            uiState = PaymentProcessUiState(
                lceState = LCEState.Loading
            ),
            onAction = {}
        )
    }
}
