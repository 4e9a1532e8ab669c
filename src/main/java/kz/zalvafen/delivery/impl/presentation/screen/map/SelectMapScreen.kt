/*
 * Shows a web map inside a WebView and turns its events into SelectMapAction calls to onAction.
 * System back and the toolbar back both send OnCloseClicked. The page at uiState.mapUrl reports a
 * chosen address through a JavaScript bridge, which becomes OnAddressSelected. The WebViewClient
 * sends OnPageLoaded once the page first becomes visible. While lceState is Loading, an opaque
 * loading panel is drawn over the map.
 */
package kz.zalvafen.delivery.impl.presentation.screen.map

import android.view.ViewGroup
import android.webkit.WebChromeClient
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.compose.widget.state.result.ResultStateType
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.delivery.impl.R
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Name of the bridge object that the page's JavaScript must call to send back an address.
 */
private const val ANDROID_BRIDGE = "AndroidBridge"

@Composable
internal fun SelectMapScreen(
    uiState: SelectMapUiState,
    onAction: (SelectMapAction) -> Unit,
) {
    // Closes the same way as the toolbar back button, so both exits go through one action.
    BackHandler {
        onAction(SelectMapAction.OnCloseClicked)
    }

    Scaffold(
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.cart_components_delivery_title),
                onBackClick = { onAction(SelectMapAction.OnCloseClicked) },
                modifier = Modifier.testTagAsId("SelectMapScreenToolbar"),
            )
        },
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .testTagAsId("SelectMapScreenScaffold"),
        content = { paddingValues ->
            LCEStateWidget(
                state = uiState.lceState,
                errorContent = { Content(uiState, onAction) },
                content = {
                    Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
                        // The error slot also renders Content, but without this padded Box.
                        Content(uiState, onAction)
                    }
                },
            )
        },
    )
}

@Composable
private fun Content(uiState: SelectMapUiState, onAction: (SelectMapAction) -> Unit) {
    // The client is remembered, so recomposition does not swap it on the WebView.
    val webViewClient = mapWebViewClient(onAction)
    // The factory runs only when the view enters composition and no update block is given, so a
    // later mapUrl change does not reload the page.
    AndroidView(
        modifier = Modifier.testTagAsId("SelectMapScreenWebView").fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                // JavaScript must be on for both the map page and the bridge calls.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.mediaPlaybackRequiresUserGesture = false
                // The page calls this object with the selected address, which is passed straight
                // to onAction.
                addJavascriptInterface(
                    SelectMapJsBridgeHandler {
                        onAction(SelectMapAction.OnAddressSelected(it))
                    },
                    ANDROID_BRIDGE,
                )
                webChromeClient = WebChromeClient()
                this.webViewClient = webViewClient
                loadUrl(uiState.mapUrl)
            }
        },
    )

    // Emitted after the WebView, so inside the Box it draws on top until lceState leaves Loading.
    if (uiState.lceState == LCEState.Loading) {
        LoadingContent()
    }
}

@Composable
private fun mapWebViewClient(onAction: (SelectMapAction) -> Unit): WebViewClient {
    // Has no keys, so the object keeps the first onAction it captured.
    return remember {
        object : WebViewClient() {
            /**
             * Fires for each page that becomes visible, so OnPageLoaded can be sent more than once
             * if the page navigates.
             */
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                onAction(SelectMapAction.OnPageLoaded)
            }
        }
    }
}

@Composable
private fun LoadingContent() {
    // The background hides the WebView behind it while the page loads.
    Column(
        modifier = Modifier
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .fillMaxSize()
            .testTagAsId("SelectMapScreenLoading"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title and description are empty, so only the loading indicator is shown.
        ResultState(
            type = ResultStateType.Loading,
            title = String.empty,
            description = String.empty,
            modifier = Modifier.testTagAsId("SelectMapScreenLoadingResultState"),
        )
    }
}

@Composable
@Preview
private fun SelectMapScreenPreview() {
    // Uses an empty mapUrl and a no-op handler, so nothing loads and no action is handled.
    Tele2AppThemeV3 {
        SelectMapScreen(
            uiState = SelectMapUiState(mapUrl = String.empty),
            onAction = {},
        )
    }
}
