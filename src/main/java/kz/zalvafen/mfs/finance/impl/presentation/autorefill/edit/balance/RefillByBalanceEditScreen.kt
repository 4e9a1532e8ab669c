/*
 * Shows an existing refill-by-balance rule as a read-only form: phone, threshold, top-up amount
 * and card. The caller supplies RefillByBalanceEditUiState, and the screen only reads it. The
 * toolbar back arrow and the bottom delete button are the only live controls, and both report
 * upward through onAction. lceState picks what the content area shows, while isLoaderVisible lays
 * a touch-blocking spinner over the form without removing it.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.edit.balance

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
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.select.SelectWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.common.AmountVisualTransformation
import kz.zalvafen.mfs.finance.impl.presentation.common.PreviewMFS
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * The default snackbarHostState is remembered, so it survives recomposition but is recreated if
 * the screen leaves composition. A caller that wants to show snackbars on this scaffold must pass
 * its own instance.
 */
@Composable
public fun RefillByBalanceEditScreen(
    uiState: RefillByBalanceEditUiState,
    onAction: (RefillByBalanceEditAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The toolbar and delete button are outside LCEStateWidget and outside the loader overlay.
    // They therefore stay on screen and clickable in every lceState, even while the spinner is
    // shown.
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.mfs_refill),
                modifier = Modifier.testTagAsId("RefillByBalanceEditScreenToolbar"),
                onBackClick = { onAction(RefillByBalanceEditAction.OnBackClicked) },
                elevation = 0.dp,
            )
        },
        bottomBar = {
            MainButton(
                text = stringResource(R.string.mfs_delete_refill_btn),
                modifier = Modifier
                    .padding(LocalAppTheme.spacing.paddingL)
                    .testTagAsId("RefillByBalanceEditScreenButton"),
                onClick = { onAction(RefillByBalanceEditAction.OnDeleteBtnClicked) },
            )
        },
    ) {
        // padding(it) applies the scaffold's inner padding. This keeps the content box, and so the
        // overlay, between the toolbar and the bottom button instead of underneath them.
        Box(
            modifier = Modifier
                .padding(it)
                .testTagAsId("RefillByBalanceEditScreenLCEStateWidget")
                .fillMaxSize(),
        ) {
            // The state comes straight from uiState.lceState, so the screen holds no loading logic
            // of its own. onButtonClick is null, so no handler is passed for the widget's button.
            LCEStateWidget(state = uiState.lceState, onButtonClick = null) {
                Content(uiState = uiState)

                // isLoaderVisible is separate from lceState. It adds the overlay on top of the
                // composed form instead of swapping the form out.
                if (uiState.isLoaderVisible) {
                    // Blocks touches to the content underneath while the loader is shown
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(enabled = false) {},
                        contentAlignment = Alignment.Center,
                    ) {
                        // The spinner has its own test tag, so UI tests can assert when the loader
                        // is visible independently of the form.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .testTagAsId("RefillByBalanceEditScreenLoader")
                                .size(LocalAppTheme.sizing.sizeXL),
                            color = LocalAppTheme.colors.colorIcon,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Every field here is disabled and has a no-op change or click handler. Nothing on this form can
 * alter uiState, and the values shown are exactly those in the state.
 */
@Composable
private fun Content(
    uiState: RefillByBalanceEditUiState,
) {
    // The scroll state is remembered, so the scroll position survives recomposition. Vertical
    // scrolling keeps all four fields reachable when the screen is short.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = LocalAppTheme.spacing.paddingL)
            .testTagAsId("RefillByBalanceEditScreenColumn"),
    ) {
        Text(
            stringResource(id = R.string.mfs_refill_by_balance_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = LocalAppTheme.spacing.paddingL)
                .testTagAsId("RefillByBalanceEditScreenTopText"),
            color = LocalAppTheme.colors.colorTextTertiary,
        )
        // The phone value in the state is not a plain String. toStringCompose turns it into
        // displayable text during composition.
        InputWidget(
            modifier = Modifier
                .testTagAsId("RefillByBalanceEditScreenPhone")
                .padding(bottom = LocalAppTheme.spacing.paddingL),
            label = stringResource(R.string.mfs_phone),
            value = uiState.phone.toStringCompose(),
            onValueChange = {},
            fieldModifier = Modifier.fillMaxWidth(),
            enabled = false,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        // The threshold string is passed unchanged. AmountVisualTransformation only alters how it
        // is displayed, so the value held in uiState keeps its unformatted form.
        InputWidget(
            modifier = Modifier
                .testTagAsId("RefillByBalanceEditScreenThreshold")
                .padding(bottom = LocalAppTheme.spacing.paddingL),
            label = stringResource(R.string.mfs_refill_balance_at_less_than),
            value = uiState.threshold,
            onValueChange = {},
            fieldModifier = Modifier.fillMaxWidth(),
            enabled = false,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            visualTransformation = AmountVisualTransformation(),
        )

        // The same display-only formatting applies to the top-up amount as to the threshold above.
        InputWidget(
            modifier = Modifier
                .testTagAsId("RefillByBalanceEditScreenAmount")
                .padding(bottom = LocalAppTheme.spacing.paddingL),
            label = stringResource(R.string.mfs_refill_balance_fill_up_on),
            value = uiState.amount,
            onValueChange = {},
            fieldModifier = Modifier.fillMaxWidth(),
            enabled = false,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            visualTransformation = AmountVisualTransformation(),
        )

        // The card picker shows pickCardsTitle as its value. It is disabled with an empty onClick,
        // so no card selection can start from this screen.
        SelectWidget(
            modifier = Modifier.testTagAsId("RefillByBalanceEditScreenCard"),
            label = stringResource(R.string.mfs_refill_balance_choose_card),
            value = uiState.pickCardsTitle,
            selectModifier = Modifier.fillMaxWidth(),
            enabled = false,
            onClick = {},
        )
    }
}

@PreviewMFS
@Composable
private fun Tele2RefillByBalanceEditScreenPreview() {
    // isLoaderVisible is false, so no overlay hides the form. The state fields not named here take
    // the state class's defaults.
    Tele2AppTheme {
        // The content state, so the preview renders the form.
        RefillByBalanceEditScreen(
            uiState = RefillByBalanceEditUiState(isLoaderVisible = false, lceState = LCEState.Content),
            onAction = {},
        )
    }
}
