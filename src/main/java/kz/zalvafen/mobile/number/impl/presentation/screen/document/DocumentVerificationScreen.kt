/*
 * Draws the document verification screen from `uiState.lceState` alone and leaves navigation and
 * state changes to the caller through `onAction`. The system back gesture, the toolbar back arrow
 * and the LCE widget's button all send the same `OnBackClicked` action. So any change to how
 * leaving the screen works belongs in the handler of that one action. Test tags on the toolbar and
 * the content box let UI tests find them by id.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.document

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun DocumentVerificationScreen(
    uiState: DocumentVerificationUiState,
    onAction: (DocumentVerificationAction) -> Unit
) {
    // Catching system back here means the screen's host does not pop the screen by itself, and the
    // caller's handling of `OnBackClicked` runs instead.
    BackHandler {
        onAction(DocumentVerificationAction.OnBackClicked)
    }
    // Read during composition, so a change of theme recomposes with the new background.
    val bgColor = LocalAppThemeV3.color.backgroundBaseConstant
    Scaffold(
        topBar = {
            ToolbarWidget(
                null,
                modifier = Modifier.testTagAsId(
                    tag = "DocumentVerificationScreenToolbar",
                ),
                onBackClick = {
                    onAction(DocumentVerificationAction.OnBackClicked)
                },
            )
        },
        backgroundColor = bgColor,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .testTagAsId(
                    tag = "DocumentVerificationScreenLceState",
                )
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // The widget's action button also leads to `OnBackClicked`, so it leaves the screen
            // rather than retrying.
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = {
                    onAction(DocumentVerificationAction.OnBackClicked)
                },
            ) {
            }
        }
    }
}

@Composable
@Preview
private fun DocumentVerificationScreenPreview() {
    Tele2AppTheme {
    }
}
