/*
 * Renders an email editing screen from one EmailEditorUiState and sends the back, retry,
 * text-change and button-click interactions out as EmailEditorAction values through a single
 * onAction callback. Apart from the snackbar host, the composables keep no state of their own.
 * EmailEditorScreen builds the scaffold with its toolbar and passes EmailEditorContent to
 * LCEStateWidget as the content slot. EmailEditorContent then draws the description, the input
 * field and the button list from the same state object. A blocking progress dialog sits beside the
 * scaffold and is driven by its own flag.
 */
package kz.talrevia.settings.impl.presentation.screen.email.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.talrevia.core.ui.compose.widget.loading.BlockingProgressDialog
import kz.talrevia.settings.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.progress.ProgressIndicatorWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * The snackbar host state defaults to one remembered for this composition, so a caller that wants
 * to show messages from outside must pass its own instance.
 */
@Composable
fun EmailEditorScreen(
    uiState: EmailEditorUiState,
    onAction: (EmailEditorAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.email_title),
                onBackClick = { onAction(EmailEditorAction.OnBackClick) },
                modifier = Modifier.testTagAsId("EmailEditorToolbarWidget"),
                elevation = 0.dp
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        content = {
            Box(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The lceState value picks what is drawn. Loading shows a full-size progress
                // indicator, and the error button sends OnRefreshPageAfterError.
                LCEStateWidget(
                    state = uiState.lceState,
                    loadingContent = { ProgressIndicatorWidget(modifier = Modifier.fillMaxSize()) },
                    onButtonClick = { onAction(EmailEditorAction.OnRefreshPageAfterError) },
                    content = {
                        EmailEditorContent(
                            uiState = uiState,
                            onAction = onAction,
                        )
                    }
                )
            }
        }
    )

    // This is called after the scaffold and outside LCEStateWidget, so its visibility depends only
    // on isBlockingProgressDialogVisible and not on lceState.
    BlockingProgressDialog(visible = uiState.isBlockingProgressDialogVisible)
}

@Composable
private fun EmailEditorContent(
    uiState: EmailEditorUiState,
    onAction: (EmailEditorAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The description comes straight from state, so an empty string still takes up the bottom
        // padding.
        Text(
            text = uiState.description,
            color = LocalAppThemeV3.color.textBaseSecondary,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            modifier = Modifier
                .testTagAsId("EmailEditorDescription")
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
        )

        // Each edit is sent as OnValueChange, and the field shows uiState.value. errorText is
        // passed only while isInputErrorStateVisible is true, so the text can stay set in state
        // while hidden.
        InputWidget(
            value = uiState.value,
            label = uiState.placeholderText,
            onValueChange = { onAction(EmailEditorAction.OnValueChange(it)) },
            error = if (uiState.isInputErrorStateVisible) uiState.errorText else null,
            modifier = Modifier.padding(bottom = LocalAppThemeV3.spacing.brandSpace200),
            fieldModifier = Modifier
                .fillMaxWidth()
                .testTagAsId("EmailEditorInput")
        )

        // Buttons are drawn in list order, each with top spacing. An empty list draws none.
        uiState.buttons.forEach {
            // Only MainButton variants are drawn; any other ButtonDvo subtype is skipped. The test
            // tag includes the action, so two buttons with the same action get the same tag.
            when (it) {
                is ButtonDvo.MainButton -> MainButton(
                    text = it.title,
                    onClick = { onAction(EmailEditorAction.OnButtonClick(it.action)) },
                    modifier = Modifier
                        .testTagAsId("EmailEditorBottomBar+${it.action}")
                        .padding(top = LocalAppThemeV3.spacing.brandSpace300),
                    type = it.type
                )
                else -> {}
            }
        }
    }
}

/**
 * Shows the screen in the theme with a default-constructed EmailEditorUiState and an action
 * handler that ignores every action.
 */
@Composable
private fun EmailEditorScreenPreview() {
    TalreviaAppThemeV3 {
        EmailEditorScreen(
            uiState = EmailEditorUiState(),
            onAction = {}
        )
    }
}
