/*
 * Renders a document viewer as a stateless composable that draws the page bitmaps held in
 * PdfViewerUiState, stacked top to bottom in a vertically scrolling column. User intent goes back
 * only through onAction. The system back gesture, the toolbar back arrow and any button of the
 * status widget all send the same OnBackClicked action, so the caller closes the viewer from one
 * place.
 */
package kz.zalvafen.content.impl.presentation.screen.pdf

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
internal fun PdfViewerScreen(
    uiState: PdfViewerUiState,
    onAction: (PdfViewerAction) -> Unit,
) {
    // Intercepts the system back press so it becomes the same action as the toolbar arrow, leaving
    // navigation to the caller.
    BackHandler { onAction(PdfViewerAction.OnBackClicked) }
    // The nested scroll interop connection lets scrolling inside this Compose tree work with an
    // enclosing View-based scrolling parent.
    Scaffold(
        topBar = {
            ToolbarWidget(
                title = null,
                onBackClick = { onAction(PdfViewerAction.OnBackClicked) },
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
        ) {
            LCEStateWidget(
                state = uiState.lceState,
                // Any status button closes the viewer
                onButtonClick = { onAction(PdfViewerAction.OnBackClicked) },
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                ) {
                    // Draws one Image per page in list order; an empty list leaves the column
                    // blank.
                    uiState.pages.forEach {
                        // FillWidth scales each page to the available width while keeping its
                        // aspect ratio.
                        Image(
                            bitmap = it.asImageBitmap(),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxSize()
                                .testTagAsId("PdfViewerScreenPdfContent"),
                            contentScale = ContentScale.FillWidth,
                        )
                    }
                }
            }
        }
    }
}
