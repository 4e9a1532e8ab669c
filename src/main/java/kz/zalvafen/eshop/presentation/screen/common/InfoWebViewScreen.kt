/*
 * Shows a full-screen web page below an untitled toolbar. The URL comes from InfoWebViewUiState.
 * Both the toolbar back arrow and the system back press send InfoWebViewAction.OnCloseClicked to
 * onAction, so the caller decides how the screen closes.
 */
package kz.zalvafen.eshop.presentation.screen.common

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Preview that renders the screen with the default InfoWebViewUiState inside the app theme.
 */
@Preview
@Composable
private fun InfoWebViewScreenPreview() {
    Tele2AppTheme {
        InfoWebViewScreen(
            InfoWebViewUiState(),
            onAction = {},
        )
    }
}

@Composable
fun InfoWebViewScreen(
    uiState: InfoWebViewUiState,
    onAction: (InfoWebViewAction) -> Unit,
) {
    // Sends the system back press to the same close action as the toolbar arrow, so back closes
    // the screen and does not step through the WebView's page history.
    BackHandler { onAction.invoke(InfoWebViewAction.OnCloseClicked) }

    Scaffold(
        modifier = Modifier.testTagAsId("InfoWebViewScreenScaffold"),
        topBar = {
            ToolbarWidget(
                title = String.empty,
                modifier = Modifier.testTagAsId("InfoWebViewToolbar"),
                onBackClick = { onAction.invoke(InfoWebViewAction.OnCloseClicked) },
                elevation = 0.dp,
            )
        },
        content = { innerPadding ->
            Box(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
                contentAlignment = Alignment.TopStart,
            ) {
                Content(uiState)
            }
        },
    )
}

@Composable
private fun Content(
    state: InfoWebViewUiState,
) {
    // The factory runs only when the view is first created, so the WebView loads state.url as it
    // is at that moment.
    AndroidView(
        factory = { ctx ->
            WebView(ctx).apply {
                // JavaScript and DOM storage are turned on so that pages relying on scripts or web
                // storage can work.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // Because a WebViewClient is set, links followed on the page load inside this
                // WebView rather than in an external browser.
                webViewClient = WebViewClient()
                loadUrl(state.url)
            }
        },
        modifier = Modifier.testTagAsId("InfoWebView"),
    )
}
