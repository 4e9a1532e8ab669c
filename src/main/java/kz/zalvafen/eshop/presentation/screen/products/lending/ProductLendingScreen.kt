/*
 * Shows a full-screen web page under a toolbar and sends back presses, toolbar back clicks and
 * product-open messages from the page to one onAction callback. Content builds the WebView, turns
 * on JavaScript and DOM storage, exposes the bridge handler to page scripts and loads uiState.url.
 */
package kz.zalvafen.eshop.presentation.screen.products.lending

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
fun ProductLendingScreen(
    uiState: ProductLendingUiState,
    onAction: (ProductLendingAction) -> Unit,
) {
    // System back closes the screen like the toolbar button and does not step back through the
    // WebView's page history.
    BackHandler { onAction(ProductLendingAction.OnCloseClicked) }

    Scaffold(
        modifier = Modifier.testTagAsId("ProductLendingScreenScaffold"),
        topBar = {
            ToolbarWidget(
                String.empty,
                modifier = Modifier.testTagAsId("ProductLendingToolbar"),
                onBackClick = { onAction(ProductLendingAction.OnCloseClicked) },
                elevation = 0.dp,
            )
        },
    ) { paddings ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings),
        ) {
            Content(uiState, onAction)
        }
    }
}

/**
 * Page scripts reach the handler as AndroidBridge.postMessage(...).
 */
private const val ANDROID_BRIDGE = "AndroidBridge"

@Composable
private fun Content(
    uiState: ProductLendingUiState,
    onAction: (ProductLendingAction) -> Unit,
) {
    // Only a factory is given, so the WebView is built and loadUrl runs once; a later change to
    // uiState.url does not reload the page.
    AndroidView(
        factory = { ctx ->
            WebView(ctx).apply {
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true

                // Each valid product id from the page becomes an OnButtonClick action.
                addJavascriptInterface(
                    ProductLendingJsBridgeHandler { id ->
                        onAction(ProductLendingAction.OnButtonClick(id))
                    },
                    ANDROID_BRIDGE,
                )

                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // handing URLs to an external browser.
                webViewClient = WebViewClient()
                webChromeClient = WebChromeClient()

                loadUrl(uiState.url)
            }
        },
        modifier = Modifier.testTagAsId("ProductLendingWebView"),
    )
}

@Preview
@Composable
private fun ProductLendingScreenPreview() {
    // The preview uses the default state, whose url is empty.
    Tele2AppTheme {
        ProductLendingScreen(
            uiState = ProductLendingUiState(),
            onAction = {},
        )
    }
}
