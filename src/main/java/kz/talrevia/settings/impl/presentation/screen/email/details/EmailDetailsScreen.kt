/*
 * Renders an email details settings screen from an EmailDetailsUiState and passes user input back
 * only as EmailDetailsAction values through one onAction callback. EmailDetailsScreen builds the
 * scaffold: a toolbar, a bottom bar built from uiState.buttons, and a body that LCEStateWidget
 * shows according to uiState.lceState. The private composables only read the state they are given.
 * The caller owns the state and reacts to the actions; the only thing remembered here is the
 * default snackbar host.
 */
package kz.talrevia.settings.impl.presentation.screen.email.details

import androidx.compose.foundation.background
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.talrevia.core.ui.compose.widget.loading.BlockingProgressDialog
import kz.talrevia.settings.impl.R
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * The screen holds no state of its own. Pass a snackbarHostState from outside to show snackbars;
 * otherwise a remembered one keeps the same instance across recompositions.
 */
@Composable
fun EmailDetailsScreen(
    uiState: EmailDetailsUiState,
    onAction: (EmailDetailsAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // The toolbar's back press and the bottom bar's clicks both go through the same onAction as
    // the body, so one handler sees every interaction.
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("EmailDetailsToolbarWidget"),
                title = stringResource(kz.talrevia.settings.impl.R.string.email_title),
                elevation = 0.dp,
                onBackClick = {
                    onAction(EmailDetailsAction.OnBackClick)
                }
            )
        },
        bottomBar = {
            EmailDetailsBottomBar(
                list = uiState.buttons,
                onAction = onAction
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // loadingContent is empty, so nothing is drawn in the body while loading. The widget's
            // button callback sends OnRefreshPageAfterError for the caller to reload.
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = {},
                onButtonClick = {
                    onAction(EmailDetailsAction.OnRefreshPageAfterError)
                }
            ) {
                // The body gets the whole uiState but reads only description and placeholderText.
                EmailDetailsContent(
                    state = uiState,
                )
            }
        }
    }

    // This call sits outside the scaffold and depends only on isBlockingProgressDialogVisible, so
    // it can be shown in any lceState.
    BlockingProgressDialog(
        visible = uiState.isBlockingProgressDialogVisible
    )
}

/**
 * Stacks the description text and a read-only field, with brandSpace400 used for both the outer
 * padding and the gap between them.
 */
@Composable
private fun EmailDetailsContent(
    state: EmailDetailsUiState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.testTagAsId("EmailDetailsDescription"),
            text = state.description,
            color = LocalAppThemeV3.color.textBaseSecondary,
            style = LocalAppThemeV3.typography.bodyRegularLarge
        )
        // With enabled set to false and a no-op onValueChange, the field only displays
        // placeholderText and never changes it.
        InputWidget(
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("EmailDetailsPlaceholderInput"),
            label = null,
            value = state.placeholderText,
            enabled = false,
            onValueChange = {}
        )
    }
}

/**
 * Lays out one button per list entry. An empty list still draws the padded, coloured strip with no
 * buttons.
 */
@Composable
private fun EmailDetailsBottomBar(
    list: ImmutableList<ButtonDvo>,
    onAction: (EmailDetailsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .testTagAsId("EmailDetailsBottomBar")
            .fillMaxWidth()
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        horizontalAlignment = Alignment.Start
    ) {
        // Only ButtonDvo.MainButton entries are drawn; any other subtype is skipped and leaves no
        // gap. The list order is the display order.
        list.forEach { button ->
            when (button) {
                is ButtonDvo.MainButton -> {
                    // The test tag includes button.action, so two buttons with the same action
                    // would get the same tag. A click wraps that action in OnBottomBarButtonClick.
                    MainButton(
                        modifier = Modifier.testTagAsId("EmailDetailsBottomBar+${button.action}"),
                        text = button.title,
                        type = button.type,
                        onClick = {
                            onAction(EmailDetailsAction.OnBottomBarButtonClick(button.action))
                        }
                    )
                }
                else -> Unit
            }
        }
    }
}

/**
 * Relies on EmailDetailsUiState having defaults for every field, and passes a no-op action
 * handler.
 */
@Preview
@Composable
private fun EmailDetailsScreenPreview() {
    TalreviaAppThemeV3 {
        EmailDetailsScreen(
            uiState = EmailDetailsUiState(),
            onAction = {}
        )
    }
}
