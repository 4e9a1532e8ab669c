/*
 * Renders the confirmation step of account deletion as a rounded, scrollable panel. The panel
 * holds a title, a description, a comment input and a delete button. ConfirmScreen wraps the
 * content in a snackbar host and an LCEStateWidget driven by uiState.lceState, so Content appears
 * only when that widget renders its content slot. User input leaves the screen only as
 * ConfirmAction values sent through onAction. The comment text is read back from uiState.comment,
 * so the caller must turn OnCommentEntered into new state for typing to show.
 */
package kz.talrevia.settings.impl.presentation.screen.delete.account.confirm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource

import kz.talrevia.settings.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarBox
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Character cap handed to the comment input as its maxLength.
 */
private const val COMMENT_MAX_LENGTH = 500

/**
 * The snackbar host state defaults to an instance remembered inside this composition, so a caller
 * that wants to show messages has to pass in an instance it can reach.
 */
@Composable
fun ConfirmScreen(
    uiState: ConfirmUiState,
    onAction: (ConfirmAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    SnackbarBox(
        snackbarHostState = snackbarHostState,
        content = {
            LCEStateWidget(state = uiState.lceState) {
                Content(uiState, onAction)
            }
        },
    )
}

@Composable
private fun Content(
    uiState: ConfirmUiState,
    onAction: (ConfirmAction) -> Unit,
) {
    // Modifier order matters here. Clip and background come before verticalScroll, so the rounded
    // top corners and the background stay in place while the content scrolls. The padding comes
    // after the scroll, so it applies inside the scrolled content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                    topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                ),
            )
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .verticalScroll(rememberScrollState())
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace200,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.delete_account_confirm_title),
            modifier = Modifier.testTagAsId("deleteAccountConfirmTitle"),
            style = LocalAppThemeV3.typography.titleBrandSmall,
        )
        Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
        Text(
            text = stringResource(R.string.delete_account_confirm_description),
            modifier = Modifier.testTagAsId("deleteAccountConfirmDescription"),
            style = LocalAppThemeV3.typography.bodyRegularLarge,
        )
        Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace600))
        // This input is controlled. Its shown value comes from uiState.comment, so an edit appears
        // only after the state holder applies OnCommentEntered. The callback is remembered with
        // onAction as its key, so it is rebuilt only when onAction changes.
        InputWidget(
            label = stringResource(R.string.delete_account_confirm_comment),
            value = uiState.comment,
            onValueChange = remember(onAction) {
                { onAction(ConfirmAction.OnCommentEntered(it)) }
            },
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("deleteAccountConfirmCommentInput"),
            maxLength = COMMENT_MAX_LENGTH,
        )
        Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace500))
        // The click only dispatches OnDeleteClicked; any request or state change is left to
        // whoever handles the action.
        MainButton(
            text = stringResource(R.string.delete_account_confirm_button),
            onClick = remember(onAction) { { onAction(ConfirmAction.OnDeleteClicked) } },
            modifier = Modifier
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("deleteAccountConfirmButton"),
        )
    }
}

/**
 * Uses an empty comment and LCEState.Content so that the form itself is rendered.
 */
@Composable
private fun ConfirmScreenPreview() {
    TalreviaAppThemeV3 {
        ConfirmScreen(
            uiState = ConfirmUiState(
                comment = "",
                lceState = LCEState.Content,
            ),
            onAction = {},
        )
    }
}
