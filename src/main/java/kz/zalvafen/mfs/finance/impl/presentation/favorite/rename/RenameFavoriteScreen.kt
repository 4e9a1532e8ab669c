/*
 * Draws the rename form: a text input and a save button stacked in a column with rounded top
 * corners, all read from RenameFavoriteUiState. The screen keeps no text of its own. Each
 * keystroke is sent out as OnTitleChanged, and the field only shows the title the state passes
 * back. Every edit and click goes through onAction.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.rename

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

private const val INPUT_MAX_LINES = 3

@Composable
fun RenameFavoriteScreen(uiState: RenameFavoriteUiState, onAction: (RenameFavoriteAction) -> Unit) {
    val requester = remember { FocusRequester() }
    // Keyed on Unit, so focus is requested once when the screen first enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        requester.requestFocus()
    }
    Column(
        modifier = Modifier
            .testTagAsId("RenameFavoriteScreenColumn")
            .background(
                color = LocalAppTheme.colors.colorFillLight,
                shape = RoundedCornerShape(
                    topStart = LocalAppTheme.sizing.sizeXS,
                    topEnd = LocalAppTheme.sizing.sizeXS,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp,
                ),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        InputWidget(
            label = stringResource(R.string.mfs_name),
            value = TextFieldValue(uiState.title, TextRange(uiState.title.length)),
            onValueChange = { onAction(RenameFavoriteAction.OnTitleChanged(it.text)) },
            modifier = Modifier
                .testTagAsId("RenameFavoriteScreenInputWidget")
                .padding(
                    start = LocalAppTheme.spacing.paddingL,
                    top = LocalAppTheme.spacing.paddingL,
                    end = LocalAppTheme.spacing.paddingL,
                ),
            fieldModifier = Modifier
                .testTagAsId("RenameFavoriteScreenTextField")
                .focusRequester(requester)
                .fillMaxWidth(),
            error = if (uiState.isErrorVisible) String.empty else null,
            maxLength = uiState.maxChars,
            maxLines = INPUT_MAX_LINES,
        )
        // Save only sends the action. The title to save comes from the state held by whatever
        // handles onAction.
        MainButton(
            modifier = Modifier
                .testTagAsId("RenameFavoriteScreenMainButton")
                .padding(
                    horizontal = LocalAppTheme.spacing.paddingL,
                    vertical = LocalAppTheme.spacing.padding2XL,
                ),
            text = stringResource(R.string.mfs_save),
            onClick = { onAction(RenameFavoriteAction.OnSaveButtonClicked) },
        )
    }
}

@Preview
@Composable
private fun RenameFavoriteScreenPreview() {
    Tele2AppTheme {
        RenameFavoriteScreen(RenameFavoriteUiState(title = "Абонентская плата"), {})
    }
}
