/*
 * Shows an existing tariff-based auto-refill for viewing and deletion, built entirely from a
 * RefillByTariffEditUiState and reporting user intents through the onAction callback. Only the
 * toolbar back button and the bottom delete button send actions (OnBackClicked and
 * OnDeleteBtnClicked); the phone field and card selector are disabled and have empty callbacks.
 * LCEStateWidget receives lceState and a content lambda that draws the details through Content.
 * When isLoaderVisible is true, that lambda also adds a full-size box with a centred spinner after
 * the details. The preview draws the screen with a default state and an action handler that does
 * nothing.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.tariff

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.content.DataContent
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.select.SelectWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.common.PreviewMFS
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * The default host state is wrapped in remember so the same instance survives recomposition. A
 * caller can pass its own instance to show snackbars from outside this function.
 */
@Composable
fun RefillByTariffEditScreen(
    uiState: RefillByTariffEditUiState,
    onAction: (RefillByTariffEditAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The scaffold state is built around the given host state, so snackbars posted to the caller's
    // host appear in this scaffold.
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                stringResource(R.string.mfs_refill),
                modifier = Modifier.testTagAsId("RefillByTariffEditScreenToolbar"),
                onBackClick = { onAction(RefillByTariffEditAction.OnBackClicked) },
                elevation = 0.dp,
            )
        },
        bottomBar = {
            MainButton(
                text = stringResource(R.string.mfs_delete_refill_btn),
                modifier = Modifier
                    .padding(LocalAppTheme.spacing.paddingL)
                    .testTagAsId("RefillByTariffEditScreenButton"),
                onClick = { onAction(RefillByTariffEditAction.OnDeleteBtnClicked) },
            )
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .testTagAsId("RefillByTariffEditScreenLCEStateWidget")
                .fillMaxSize(),
        ) {
            // lceState is passed straight through, and the details below are emitted only from
            // inside this content lambda.
            LCEStateWidget(state = uiState.lceState) {
                Content(uiState)
                // The overlay is declared after Content in the same lambda, so it sits in the same
                // container as the details. It depends only on isLoaderVisible, separately from
                // lceState.
                if (uiState.isLoaderVisible) {
                    // Blocks touches on the content while loading
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(false) {},
                        contentAlignment = Alignment.Center
                    ) {
                        // The spinner's size comes from the theme's sizing tokens and its colour
                        // from the icon colour, so it follows the active theme.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .testTagAsId("RefillByTariffEditScreenLoader")
                                .size(LocalAppTheme.sizing.sizeXL),
                            color = LocalAppTheme.colors.colorIcon,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun Content(
    state: RefillByTariffEditUiState,
) {
    // verticalScroll comes before padding in the chain, so the horizontal padding is applied to
    // the content inside the scrolling area.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = LocalAppTheme.spacing.paddingL)
            .testTagAsId("RefillByTariffEditScreenColumn")
    ) {
        Text(
            text = stringResource(R.string.mfs_refill_by_tariff_info_title),
            color = LocalAppTheme.colors.colorTextTertiary,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = LocalAppTheme.spacing.paddingL)
                .testTagAsId("RefillByTariffEditScreenTopText")
        )
        // The field is display-only: enabled is false and onValueChange ignores input, so the
        // phone in the state is never edited here.
        InputWidget(
            label = stringResource(R.string.mfs_phone),
            onValueChange = {},
            value = state.phone.toStringCompose(),
            modifier = Modifier
                .testTagAsId("RefillByTariffEditScreenPhone")
                .padding(bottom = LocalAppTheme.spacing.paddingL),
            enabled = false,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            fieldModifier = Modifier
                .fillMaxWidth(),
        )
        // The index is appended to each test tag so every tariff row gets its own id, for example
        // RefillByTariffEditScreenTariffItem0 and RefillByTariffEditScreenTariffItem1. Note that
        // each item's subTitle is shown as the title and its title as the description. An empty
        // tariffItems list draws no rows.
        state.tariffItems.forEachIndexed { index, item ->
            DataContent(
                title = item.subTitle,
                value = item.fee,
                description = item.title,
                modifier = Modifier
                    .padding(bottom = LocalAppTheme.spacing.paddingL)
                    .testTagAsId("RefillByTariffEditScreenTariffItem" + index),
            )
        }
        // The card selector only shows pickCardsTitle. It is disabled and its onClick does
        // nothing, so the card cannot be changed on this screen.
        SelectWidget(
            label = stringResource(R.string.mfs_refill_balance_choose_card),
            value = state.pickCardsTitle,
            onClick = {},
            modifier = Modifier
                .testTagAsId("RefillByTariffEditScreenCard"),
            selectModifier = Modifier
                .fillMaxWidth(),
            enabled = false,
        )
    }
}

/**
 * The preview wraps the screen in Tele2AppTheme, passes a default RefillByTariffEditUiState and
 * supplies an action handler that does nothing.
 */
@PreviewMFS
@Composable
private fun Tele2RefillByTariffEditScreenPreview() {
    Tele2AppTheme {
        RefillByTariffEditScreen(
            RefillByTariffEditUiState(),
            {}
        )
    }
}
