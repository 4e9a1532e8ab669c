/*
 * Shows a game centre web page in a WebView inside a loading/content/error state widget and turns
 * page and user events into actions. The loading and content slots get the same content: it draws
 * a skeleton while loading and keeps the WebView hidden until the state is Content. The WebView is
 * taken from the state when its context matches. Otherwise it is built, loaded and reported back
 * through OnWebViewCreated. Queued scripts run only on the authorized host and are then
 * acknowledged. The client reports page commits and can serve requests through the optional
 * loader.
 */
package kz.zalvafen.gamecenter.impl.presentation.screen.browser

import android.net.Uri
import android.net.http.SslError
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.tappableElement
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.isVisible
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.compose.widget.state.result.ResultStateType
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.gamecenter.impl.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Page scripts reach JsGameCenterBrowserObject through a JavaScript global of this name, so they
 * must use exactly this string.
 */
private const val GAME_CALLBACK_NAME = "gameCenterCallbackHandler"

/**
 * @param loader — см. [GameCenterWebResourceLoader]; null — запросы WebView не подменяются.
 */
@Composable
internal fun GameCenterBrowserScreen(
    uiState: GameCenterBrowserUiState,
    onAction: (GameCenterBrowserAction) -> Unit,
    loader: GameCenterWebResourceLoader? = null,
) {
    // Back is always intercepted. It sends the close action and does not step back through the
    // WebView history.
    BackHandler(enabled = true) {
        onAction(GameCenterBrowserAction.OnCloseClicked)
    }

    // The status bar icon colour is set only when an authorized host is known. Icons are dark only
    // in the Content state.
    if (uiState.authorizedHost != null) {
        StatusBarIconsColorEffect(
            darkIcons = uiState.lceState == LCEState.Content,
        )
    }

    // Bottom tappable-element insets pad the content so it stays clear of the navigation bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.tappableElement.only(WindowInsetsSides.Bottom)),
        contentAlignment = Alignment.TopStart,
    ) {
        // One lambda serves both the loading and the content slot. WebViewContent itself chooses
        // between the skeleton and the visible WebView.
        val content = @Composable {
            WebViewContent(
                state = uiState,
                onAction = onAction,
                loader = loader,
            )
        }

        LCEStateWidget(
            state = uiState.lceState,
            loadingContent = content,
            errorContent = { BrowserErrorContent(onAction) },
            content = content,
        )
    }
}

@Composable
private fun WebViewContent(
    state: GameCenterBrowserUiState,
    onAction: (GameCenterBrowserAction) -> Unit,
    loader: GameCenterWebResourceLoader?,
) {
    // The skeleton shows only while Loading. In that state the update block keeps the WebView
    // invisible, so the skeleton is what the user sees.
    if (state.lceState == LCEState.Loading) {
        BrowserLoadingContent(Modifier.fillMaxSize())
    }

    // With an empty url there is nothing to load, so no WebView and no script effect are composed.
    if (state.url.isNotEmpty()) {
        val client = gameBrowserWebViewClient(
            onAction = onAction,
            authorizedHost = state.authorizedHost,
            resourceLoader = loader,
        )
        // The factory reuses the WebView held in the state if it was created with this context. It
        // first detaches that WebView from its old parent, because a View can have only one
        // parent. A reused WebView keeps its earlier client, bridge and page. A new one is
        // configured, loaded and reported.
        AndroidView(
            modifier = Modifier
                .fillMaxSize()
                .testTagAsId("GameCenterBrowserScreenWebView"),
            factory = { ctx ->
                state.webView.get()
                    ?.takeIf { it.context == ctx }
                    ?.also { webView ->
                        (webView.parent as? ViewGroup)?.removeView(webView)
                    }
                    ?: WebView(ctx).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        )
                        // JavaScript and DOM storage are on for the game page. Access to file and
                        // content URIs is off.
                        settings.apply {
                            javaScriptEnabled = true
                            domStorageEnabled = true
                            allowFileAccess = false
                            allowContentAccess = false
                        }
                        webViewClient = client
                        // The bridge receives onAction, so calls from the page become screen
                        // actions.
                        addJavascriptInterface(
                            JsGameCenterBrowserObject(onAction),
                            GAME_CALLBACK_NAME,
                        )
                        loadUrl(state.url)
                        // The new instance is reported after loadUrl. This lets the state keep it
                        // for later reuse and for script delivery.
                        onAction(GameCenterBrowserAction.OnWebViewCreated(this))
                    }
            },
            update = { webView ->
                webView.isVisible = state.lceState == LCEState.Content
            },
        )

        // The effect is keyed on the queued script, so it reruns each time a different script is
        // set. A null script means nothing is pending.
        LaunchedEffect(state.eventToWebView) {
            val javaScript = state.eventToWebView
            val webView = state.webView.get()
            if (javaScript != null) {
                // Скармливаем эвенты только авторизованному текущему хосту.
                // Защита от передачи эвентов в чужой origin.
                val currentHost = webView?.url?.let { Uri.parse(it).host }
                val authorizedHost = state.authorizedHost

                // The host is checked on every delivery. For example, if the page has navigated to
                // a host other than authorizedHost, the two strings differ and the script is not
                // run. The comparison is plain equality of nullable strings.
                if (webView != null && currentHost == authorizedHost) {
                    webView.evaluateJavascript(javaScript, null)
                }
                // The event is acknowledged even when it was not run. A skipped script is
                // therefore dropped, not retried.
                onAction(GameCenterBrowserAction.OnWebViewEventHandled)
            }
        }
    }
}

@Composable
private fun gameBrowserWebViewClient(
    onAction: (GameCenterBrowserAction) -> Unit,
    authorizedHost: String?,
    resourceLoader: GameCenterWebResourceLoader?,
): WebViewClient = remember(authorizedHost) {
    object : WebViewClient() {
        /**
         * onPageCommitVisible fires when the new page's content is about to be drawn, which is
         * earlier than onPageFinished. The state can switch to Content at that point.
         */
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            onAction(GameCenterBrowserAction.OnPageLoaded)
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            // Ошибки загрузки ресурсов не обрабатываются.
        }

        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?,
        ) {
            // The default implementation cancels the load, so pages with certificate errors are
            // not shown.
            super.onReceivedSslError(view, handler, error)
        }

        /**
         * WebView calls this off the main thread for every resource request. The loader is
         * consulted only when the host, request and loader are all present. Otherwise the request
         * goes to the network as usual.
         */
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?,
        ): WebResourceResponse? {
            val host = authorizedHost
            if (host != null && request != null && resourceLoader != null) {
                // null = «не наше» — пускаем запрос штатно по сети.
                return resourceLoader.load(request, host)
                    ?: super.shouldInterceptRequest(view, request)
            }
            return super.shouldInterceptRequest(view, request)
        }
    }
}

/**
 * The skeleton is laid out from the bottom up. It has an 80dp header, a body that fills the
 * remaining height through weight, and a 64dp button placeholder with 120dp vertical padding.
 * Every block shimmers.
 */
@Composable
private fun BrowserLoadingContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .background(LocalAppTheme.colors.colorFillLight)
            .fillMaxSize()
            .padding(vertical = LocalAppTheme.spacing.paddingL)
            .testTagAsId("GameCenterBrowserScreenLoadingContent"),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Шапка
        Box(
            modifier = Modifier
                .padding(
                    horizontal = LocalAppTheme.spacing.paddingL,
                    vertical = LocalAppTheme.spacing.padding2XL,
                )
                .height(80.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .shimmerEffect(),
        )

        // Тело
        Box(
            modifier = Modifier
                .padding(horizontal = LocalAppTheme.spacing.paddingL)
                .weight(1f)
                .fillMaxWidth()
                .clip(RoundedCornerShape(6.dp))
                .shimmerEffect(),
        )

        // Кнопка с отступом
        Box(
            modifier = Modifier
                .padding(
                    horizontal = LocalAppTheme.spacing.paddingL,
                    vertical = 120.dp,
                )
                .fillMaxWidth()
                .height(64.dp)
                .clip(RoundedCornerShape(6.dp))
                .shimmerEffect(),
        )
    }
}

/**
 * The error screen's retry button sends OnPageUpdate. Deciding what to reload is left to whatever
 * handles that action.
 */
@Composable
private fun BrowserErrorContent(
    onAction: (GameCenterBrowserAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .testTagAsId("GameCenterBrowserScreenErrorContent")
            .fillMaxSize()
            .background(LocalAppTheme.colors.colorFillLight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this box all the height above the button, so the result state is
        // centred in that space.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            ResultState(
                type = ResultStateType.Error,
                title = stringResource(R.string.game_center_status_error_title),
                description = stringResource(R.string.game_center_status_error_description),
                modifier = Modifier
                    .testTagAsId("GameCenterBrowserScreenResultState"),
            )
        }

        MainButton(
            text = stringResource(R.string.game_center_status_error_button),
            onClick = { onAction(GameCenterBrowserAction.OnPageUpdate) },
            modifier = Modifier
                .testTagAsId("resultScreenButton")
                .padding(LocalAppTheme.spacing.paddingL),
        )
    }
}

/**
 * The preview renders the Loading state with no loader, so requests are not intercepted.
 */
@Preview(showSystemUi = true, device = Devices.PIXEL_4)
@Composable
private fun BrowserScreenPreview() {
    Tele2AppTheme {
        GameCenterBrowserScreen(
            uiState = GameCenterBrowserUiState(
                lceState = LCEState.Loading,
            ),
            onAction = {},
        )
    }
}
