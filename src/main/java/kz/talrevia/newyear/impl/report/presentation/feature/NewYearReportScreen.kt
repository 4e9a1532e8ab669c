/*
 * Draws the report screen from NewYearReportUiState and turns WebView and back events into
 * NewYearReportAction values sent through handleAction. The WebView is always composed, so it
 * loads even while the loading overlay covers it; the overlay goes away only when the state says
 * loading is over, which the view model can base on OnPageFinished.
 */
package kz.talrevia.newyear.impl.report.presentation.feature

import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Экран отчета года: страница отчета в WebView на весь экран, поверх нее загрузка, пока страница
 * не загружена. Переходы по ссылкам со страницы отчета передаются как путь относительно
 * baseUrl, чтобы открыть их во внешнем браузере.
 */
@Composable
internal fun NewYearReportScreen(
    uiState: NewYearReportUiState,
    handleAction: (NewYearReportAction) -> Unit,
) {
    // Back always becomes OnBackClick; because the WebView is created with captureBackPresses
    // false, it never steps back through its own history.
    BackHandler(onBack = { handleAction(NewYearReportAction.OnBackClick) })
    Box(
        modifier = Modifier
            .testTagAsId("NewYearReportScreen")
            .fillMaxSize()
    ) {
        NewYearReportContent(
            url = uiState.newYearPageLink,
            handleAction = handleAction,
            modifier = Modifier
                .testTagAsId("NewYearReportScreenContent")
                .fillMaxSize()
        )
        // The overlay has a theme-coloured background, so a partly loaded page does not show
        // through.
        if (uiState.isLoading) {
            Box(
                modifier = Modifier
                    .testTagAsId("NewYearReportScreenLoading")
                    .fillMaxSize()
                    .background(color = LocalAppTheme.colors.colorFillLight),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }
}

@Composable
private fun NewYearReportContent(
    url: String,
    handleAction: (NewYearReportAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val webViewState = rememberWebViewState(url = url)
    // Built once and kept across recompositions, so the WebView keeps the same client.
    val webClient = remember {
        object : AccompanistWebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // Called after super, so the WebView state is updated before the action is sent.
                handleAction(NewYearReportAction.OnPageFinished)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // With no request the WebView loads the link itself.
                val uri = request?.url ?: return false
                // The report page itself loads in the WebView; any other link leaves it.
                if (uri.toString() == url) return false
                val path = uri.encodedPath.orEmpty().removePrefix("/") +
                    uri.encodedQuery?.let { query -> "?$query" }.orEmpty()
                handleAction(NewYearReportAction.OnOverrideUrlLoading(path = path))
                // true stops the WebView from loading the link.
                return true
            }
        }
    }
    // JavaScript and DOM storage are switched on in onCreated, before the page starts to load.
    WebView(
        state = webViewState,
        captureBackPresses = false,
        onCreated = { webView ->
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
        },
        client = webClient,
        modifier = modifier
    )
}
