/*
 * Renders a Compose browser screen: a Scaffold whose top bar follows the toolbar type and whose
 * body shows a status widget for a Status state, or otherwise a WebView. While the state is
 * Loading, a shimmer placeholder is drawn over the WebView. The WebView loads either inline HTML
 * or a URL and registers the supplied JavaScript interfaces. Input arrives only through
 * BrowserUiState, and every user or page event leaves as a BrowserAction passed to onAction.
 */
package kz.zalvafen.browser.impl.presentation.screen.browser

import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.google.accompanist.web.rememberWebViewStateWithHTMLData
import kz.zalvafen.browser.api.presentation.screen.ToolbarType
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.StatusStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
fun BrowserScreen(
    uiState: BrowserUiState,
    onAction: (BrowserAction) -> Unit,
) {
    val backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant
    Scaffold(
        modifier = Modifier.testTagAsId("BrowserScreen"),
        topBar = {
            when (uiState.toolbarType) {
                // With the default toolbar, its back button sends the same OnBackPressed action
                // that the close path in the web client sends.
                ToolbarType.DEFAULT_TOOLBAR -> {
                    ToolbarWidget(
                        title = uiState.title,
                        modifier = Modifier.testTagAsId("BrowserScreenToolbarWidget"),
                        onBackClick = {
                            onAction(BrowserAction.OnBackPressed)
                        },
                    )
                }
                ToolbarType.NO_TOOLBAR -> {
                    // do nothing
                }
            }
        },
        backgroundColor = backgroundColor,
        content = { paddingValues ->
            if (uiState.state is LCEState.Status) {
                // The explicit cast repeats the type check made on the line above.
                StatusStateWidget(
                    state = uiState.state as LCEState.Status,
                    onButtonClick = {
                        onAction(BrowserAction.OnErrorActionClicked)
                    },
                )
            } else {
                // Loading is not a Status, so during loading the WebView is still composed and
                // keeps loading underneath the overlay. That lets OnPageFinished arrive while the
                // shimmer is visible.
                BrowserContent(
                    state = uiState,
                    onAction = onAction,
                    modifier = Modifier
                        .testTagAsId("BrowserScreenContent")
                        .padding(paddingValues)
                        .fillMaxSize(),
                )
            }
            if (uiState.state is LCEState.Loading) {
                // Emitted after the content, so it is placed over the WebView rather than
                // replacing it.
                BrowserLoadingContent(
                    modifier = Modifier
                        .testTagAsId("BrowserScreenLoading")
                        .fillMaxSize(),
                )
            }
        },
    )
}

@Composable
private fun BrowserContent(
    state: BrowserUiState,
    onAction: (BrowserAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered once, so the same client survives recompositions. Its callbacks call the onAction
    // captured on the first composition.
    val webClient = remember {
        object : AccompanistWebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                onAction(BrowserAction.OnPageFinished)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val path = request?.url?.path
                if (path?.contains(CLOSE_URL) == true) {
                    onAction(BrowserAction.OnBackPressed)
                    return true
                }
                return false
            }
        }
    }

    // Inline HTML gets the brand horizontal inset; URL pages are drawn edge to edge.
    val horizontalPadding = if (state.data != null) {
        LocalAppThemeV3.spacing.brandSpace200
    } else {
        0.dp
    }
    // When data is non-null it wins over url, so the url is ignored whenever HTML is supplied.
    val webState = if (state.data != null) {
        rememberWebViewStateWithHTMLData(
            data = state.data,
        )
    } else {
        rememberWebViewState(
            url = state.url,
        )
    }

    WebView(
        state = webState,
        modifier = modifier
            .testTagAsId("BrowserScreenWebView")
            .padding(horizontal = horizontalPadding),
        captureBackPresses = false,
        onCreated = {
            with(it.settings) {
                // Settings and JavaScript interfaces are applied in onCreated, before the WebView
                // loads anything. Scripts and DOM storage are enabled, while file and
                // content-provider URLs are blocked.
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = false
                allowContentAccess = false
            }

            state.javascriptInterfaces?.forEach { (name, fn) ->
                it.addJavascriptInterface(fn, name)
            }
        },
        client = webClient,
    )
}

@Composable
private fun BrowserLoadingContent(modifier: Modifier = Modifier) {
    // The column scrolls vertically, so the placeholder rows can run past the screen height.
    Column(
        modifier = modifier
            .background(color = LocalAppThemeV3.color.backgroundBaseConstant)
            .verticalScroll(state = rememberScrollState(initial = 0))
            .padding(vertical = LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("BrowserScreenLoadingContent"),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace600),
    ) {
        // The first block is a taller 109dp header placeholder, above the repeated rows.
        Box(
            modifier = Modifier
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .fillMaxWidth()
                .height(109.dp)
                .clip(RoundedCornerShape(6.dp))
                .shimmerEffect(),
        )
        // With a count of 10, the column draws eleven shimmer boxes in total, including the header
        // block.
        repeat(SHIMMER_ITEM_COUNT) {
            Box(
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .fillMaxWidth()
                    .height(LocalAppThemeV3.sizing.brandSize1200)
                    .clip(RoundedCornerShape(6.dp))
                    .shimmerEffect(),
            )
        }
    }
}

/**
 * Matched as a substring of the URL path, so /a/closeNYReport/b would also close the screen.
 */
private const val CLOSE_URL = "/closeNYReport"
private const val SHIMMER_ITEM_COUNT = 10
