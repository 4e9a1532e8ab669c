/*
 * Renders a stateless check screen from a CheckUiState and reports every user interaction upward
 * as a CheckAction through onAction. A loading/error widget fills the content area, while a
 * bottom-anchored column stacks the snackbar host above up to two buttons taken from the state. A
 * blocking progress dialog is drawn after the scaffold when the state asks for it. Back handling
 * and the toolbar share one condition: a pass bottom sheet is present or the state is an error.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.check

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.progress.BlockingProgressDialog
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarHostWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * snackbarHostState defaults to an instance remembered inside this call, which no caller can
 * reach, so code that wants to show snackbars here has to pass its own.
 */
@Composable
fun CheckScreen(
    uiState: CheckUiState,
    onAction: (CheckAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // With no enabled flag the handler intercepts back in every state, but it forwards OnBackClick
    // only when a pass bottom sheet is set or the state is an error.
    BackHandler {
        if (uiState.passBottomSheet != null || uiState.lceState is LCEState.Error) {
            onAction(CheckAction.OnBackClick)
        }
    }

    SnackbarScaffold(
        modifier = Modifier.testTagAsId("CheckScreenScaffold"),
        topBar = {
            if (uiState.passBottomSheet != null || uiState.lceState is LCEState.Error) {
                // Shown only in the same two cases where back is forwarded, with an empty title
                // and no elevation.
                ToolbarWidget(
                    title = String.empty,
                    modifier = Modifier.testTagAsId("CheckScreenToolbar"),
                    elevation = 0.dp
                )
            }
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            // Only the refresh callback is wired, sending OnRefreshClick; the other callback and
            // the trailing content lambda are empty.
            LCEStateWidget(
                uiState.lceState,
                { },
                { onAction(CheckAction.OnRefreshClick) }
            ) { }
            Column(
                modifier = Modifier.align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SnackbarHostWidget(
                    snackbarHostState = snackbarHostState,
                    modifier = Modifier.padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                )
                // Takes the first PRIMARY button only; for buttons [SECONDARY A, PRIMARY B,
                // PRIMARY C] this yields B and ignores C, and with no primary it passes null to
                // GroupButton.
                val primaryButton = uiState.buttons
                    .firstOrNull { it.type == Button.Type.PRIMARY }
                    ?.let { button ->
                        GroupButtonItem(
                            text = button.title,
                            onClick = { onAction(CheckAction.OnButtonClick(button)) }
                        )
                    }
                // Same rule for SECONDARY, giving A in that example; buttons of any other type are
                // never shown.
                val secondaryButton = uiState.buttons
                    .firstOrNull { it.type == Button.Type.SECONDARY }
                    ?.let { button ->
                        GroupButtonItem(
                            text = button.title,
                            onClick = { onAction(CheckAction.OnButtonClick(button)) }
                        )
                    }
                GroupButton(
                    primaryButton = primaryButton,
                    secondaryButton = secondaryButton,
                    modifier = Modifier.testTagAsId("CheckScreenGroupButton")
                )
            }
        }
    }
    // Composed after the scaffold, so it sits on top of it; visibility follows isBlockingDialog
    // alone.
    BlockingProgressDialog(visible = uiState.isBlockingDialog)
}

@PreviewLightDark
@Composable
private fun CheckScreenPreview() {
    // Previews the default CheckUiState inside the app theme, with actions ignored.
    TalreviaAppThemeV3 {
        CheckScreen(
            uiState = CheckUiState(),
            onAction = {}
        )
    }
}
