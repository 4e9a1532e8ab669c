/*
 * Renders a browser screen from a BrowserUiState and sends every user and page event back through
 * the single onAction callback. A Scaffold shows a toolbar with the state's title. Its body shows
 * an embedded WebView when the URL is valid and an error result otherwise. When isLoading is true,
 * a shimmer placeholder is drawn over whichever of these is shown. The caller handles the
 * OnBackPressed and OnPageFinished actions and decides the next uiState.
 */
package kz.talrevia.browser.impl.root.presentation.feature

import android.webkit.WebView
import androidx.activity.compose.BackHandler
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import kz.talrevia.browser.impl.R
import kz.talrevia.core.ui.compose.ext.shimmerEffect
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.compose.widget.state.result.ResultStateType
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
fun BrowserScreen(
    uiState: BrowserUiState,
    onAction: (BrowserAction) -> Unit
) {
    // The system back gesture and the toolbar back button send the same action, and the WebView
    // does not capture back presses, so back never walks the page history here and is always left
    // to the caller.
    BackHandler(onBack = { onAction(BrowserAction.OnBackPressed) })
    val colorFillLight = LocalAppTheme.colors.colorFillLight
    Scaffold(
        modifier = Modifier.testTagAsId("BrowserScreen"),
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("BrowserScreenToolbarWidget"),
                title = uiState.title,
                onBackClick = { onAction(BrowserAction.OnBackPressed) }
            )
        },
        backgroundColor = colorFillLight
    ) { paddingValues ->
        if (uiState.isValidUrl) {
            // Only the web content receives the Scaffold's paddingValues; the error and loading
            // views are sized with fillMaxSize alone.
            BrowserContent(
                url = uiState.url,
                onAction = onAction,
                modifier = Modifier
                    .testTagAsId("BrowserScreenContent")
                    .padding(paddingValues)
                    .fillMaxSize()
            )
        } else {
            BrowserErrorContent(
                modifier = Modifier
                    .testTagAsId("BrowserScreenError")
                    .fillMaxSize()
            )
        }
        // This is emitted after the content or error view, so it is placed over it, and its opaque
        // colorFillLight background hides what lies beneath until isLoading turns false.
        if (uiState.isLoading) {
            BrowserLoadingContent(
                modifier = Modifier
                    .testTagAsId("BrowserScreenLoading")
                    .fillMaxSize()
            )
        }
    }
}

@Composable
private fun BrowserContent(
    url: String,
    onAction: (BrowserAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The state is remembered against url, so a different url gives a new state and loads that
    // page.
    val webViewState = rememberWebViewState(url = url)
    // The client is remembered with no keys, so the same instance is handed to the WebView on
    // every recomposition.
    val webClient = remember {
        object : AccompanistWebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // The action is sent after the superclass has handled the finished page, which
                // tells the caller that loading has ended.
                onAction(BrowserAction.OnPageFinished)
            }
        }
    }
    WebView(
        state = webViewState,
        captureBackPresses = false,
        onCreated = { it.settings.javaScriptEnabled = true },
        client = webClient,
        modifier = modifier
    )
}

@Composable
private fun BrowserErrorContent(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        ResultState(
            type = ResultStateType.Error,
            title = stringResource(R.string.common_error_alert_label),
            description = stringResource(R.string.common_error_alert_message),
            modifier = Modifier.testTagAsId("BrowserScreenResultState")
        )
    }
}

/**
 * Draws a skeleton of one 109dp header block followed by SHIMMER_ITEM_COUNT rows of height sizeXL,
 * 11 blocks in all with 24dp between them. The column scrolls so that the blocks are not clipped
 * on short screens.
 */
@Composable
private fun BrowserLoadingContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .background(color = LocalAppTheme.colors.colorFillLight)
            .verticalScroll(state = rememberScrollState())
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .padding(horizontal = LocalAppTheme.spacing.paddingL)
                .fillMaxWidth()
                .height(109.dp)
                .clip(RoundedCornerShape(6.dp))
                .shimmerEffect()
        )
        repeat(SHIMMER_ITEM_COUNT) {
            Box(
                modifier = Modifier
                    .padding(horizontal = LocalAppTheme.spacing.paddingL)
                    .fillMaxWidth()
                    .height(LocalAppTheme.sizing.sizeXL)
                    .clip(RoundedCornerShape(6.dp))
                    .shimmerEffect()
            )
        }
    }
}

@Preview(name = "BrowserScreen", showBackground = true)
@Composable
private fun BrowserScreenPreview() {
    // With isValidUrl false and isLoading false, the preview shows only the error result under the
    // toolbar, with no overlay.
    AppTheme {
        BrowserScreen(
            uiState = BrowserUiState(isLoading = false, title = "", isValidUrl = false),
            onAction = {}
        )
    }
}

private const val SHIMMER_ITEM_COUNT = 10
