/*
 * Renders the balance refill form: a masked phone field, an amount field with suggestion chips, a
 * card selector and a refill button. The screen holds no form state of its own; every value comes
 * from RefillBalanceUiState, and every edit, tap or back press is passed to onAction as a
 * RefillBalanceAction for the caller to handle. RefillBalanceScreen supplies the toolbar, snackbar
 * host and loading overlay, and RefillBalanceContent lays out the fields. Snackbars appear when
 * snackbarMessage changes. While isLoaderVisible is set, an overlay covers the form.
 */
package kz.zalvafen.mfs.finance.impl.presentation.refill.balance

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.chips.ChipsRow
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.select.SelectWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.transformation.MaskVisualTransformation
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.common.AmountVisualTransformation
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Settings for the phone field's MaskVisualTransformation. The mask has ten '#' slots, matching
 * the ten characters the phone field keeps through take(10), and the prefix is shown in front of
 * the masked digits.
 */
private const val PHONE_HINT = '_'
private const val PHONE_MASK = "(###) ### ## ##"
private const val PHONE_PREFIX = "+7 "

@Composable
internal fun RefillBalanceScreen(
    uiState: RefillBalanceUiState,
    onAction: (RefillBalanceAction) -> Unit
) {
    // The BackHandler is only added to the composition while shouldSendBackResult is true. Only
    // then is a system back press turned into OnBackPressed. The toolbar back arrow sends
    // OnBackPressed in every state.
    if (uiState.shouldSendBackResult) {
        BackHandler { onAction(RefillBalanceAction.OnBackPressed) }
    }
    val scaffoldState = rememberScaffoldState()
    // The effect is keyed on the message, so it restarts only when the message changes. Showing
    // the same message twice in a row does not show it again. A null message shows nothing. A new
    // message cancels the coroutine of the previous one, which may still be suspended in
    // showSnackbar.
    LaunchedEffect(uiState.snackbarMessage) {
        uiState.snackbarMessage?.let {
            scaffoldState.snackbarHostState.showSnackbar(
                message = it,
                duration = SnackbarDuration.Short
            )
        }
    }
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.mfs_refill_balance_toolbar),
                modifier = Modifier.testTagAsId("RefillBalanceToolbar"),
                onBackClick = {
                    onAction(RefillBalanceAction.OnBackPressed)
                }
            )
        },
        snackbarHost = { SnackbarHost(hostState = scaffoldState.snackbarHostState) },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            RefillBalanceContent(
                state = uiState,
                onAction = onAction
            )
        }
        // This overlay is composed after the content Box in the same Scaffold body, so it is drawn
        // on top of the form. A click handler that does nothing then catches the taps meant for
        // the fields below.
        if (uiState.isLoaderVisible) {
            // Swallows clicks on the content while loading
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickableRipple(false) { },
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .testTagAsId("RefillBalanceLoader")
                        .size(48.dp),
                    color = LocalAppThemeV3.color.iconBaseDefault
                )
            }
        }
    }
}

/**
 * Lays out the form from top to bottom. The last Box takes the leftover height so the refill
 * button sits at the bottom of the screen. Each widget only reports user input through onAction,
 * so a field changes only when the caller updates the state.
 */
@Composable
private fun BoxScope.RefillBalanceContent(
    state: RefillBalanceUiState,
    onAction: (RefillBalanceAction) -> Unit
) {
    // Attached to the amount field, not the phone field, so the amount field gets the initial
    // focus. remember keeps the same requester across recompositions.
    val requester = remember { FocusRequester() }
    Column(
        modifier = Modifier
            .testTagAsId("RefillBalanceContent")
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(16.dp))
        InputWidget(
            modifier = Modifier
                .testTagAsId("RefillBalanceInputPhone")
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            fieldModifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.mfs_phone),
            value = state.phone.take(10),
            onValueChange = {
                onAction(RefillBalanceAction.OnPhoneChanged(it))
            },
            trailingIcon = painterResource(R.drawable.ic_mfs_profile_filled),
            onTrailingIconClick = {
                onAction(RefillBalanceAction.OnPickContactIconClicked)
            },
            error = state.phoneError,
            description = state.phoneDescription,
            visualTransformation = MaskVisualTransformation(
                mask = PHONE_MASK,
                hint = PHONE_HINT,
                prefix = PHONE_PREFIX,
                color = LocalAppThemeV3.color.textBaseDefault,
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
        Spacer(Modifier.height(16.dp))
        InputWidget(
            modifier = Modifier
                .testTagAsId("RefillBalanceInputAmount")
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace400
                )
                .focusRequester(requester),
            fieldModifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.mfs_refill_balance_enter_sum),
            value = state.amount,
            onValueChange = {
                onAction(RefillBalanceAction.OnAmountChanged(it))
            },
            error = state.amountError,
            description = state.amountDescription,
            visualTransformation = AmountVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
        // The Spacers at both ends sit inside the scrollable row. This gives the first and last
        // chips edge padding that scrolls along with them, instead of clipping the row.
        ChipsRow(scrollable = true) {
            Spacer(Modifier.size(LocalAppThemeV3.spacing.brandSpace400))
            // The test tag combines the index and the value, so repeated suggestions still get
            // distinct tags. A chip counts as selected by value equality, so if a value appears
            // twice, both chips are highlighted.
            state.amountSuggestions.forEachIndexed { index, suggestion ->
                ChipWidget(
                    modifier = Modifier.testTagAsId("RefillBalanceAmountSuggestion$index$suggestion"),
                    name = suggestion,
                    selected = suggestion == state.selectedAmountSuggestion,
                    onClick = {
                        onAction(RefillBalanceAction.OnAmountSuggestionClicked(suggestion))
                    }
                )
            }
            Spacer(Modifier.size(LocalAppThemeV3.spacing.brandSpace400))
        }
        Spacer(Modifier.height(16.dp))
        SelectWidget(
            modifier = Modifier
                .testTagAsId("RefillBalanceSelectCard")
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            selectModifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.mfs_refill_balance_choose_card),
            value = state.pickCardsTitle.toStringCompose().ifEmpty {
                stringResource(R.string.mfs_add_new_card)
            },
            onClick = {
                onAction(RefillBalanceAction.OnPickCardClicked)
            }
        )
        Spacer(Modifier.height(16.dp))
        // weight(1f) makes this Box take all the height the fields above leave over. Aligning the
        // button to BottomCenter then places it at the bottom of the screen, whatever the form's
        // height.
        Box(
            modifier = Modifier.weight(1f)
        ) {
            MainButton(
                modifier = Modifier
                    .testTagAsId("RefillBalanceBtn")
                    .padding(LocalAppThemeV3.spacing.brandSpace400)
                    .align(Alignment.BottomCenter),
                text = stringResource(R.string.mfs_refill_balance_btn),
                onClick = {
                    onAction(RefillBalanceAction.OnRefillBtnClicked)
                }
            )
        }
    }
    // Keyed on Unit, so focus is requested once, when the content first enters the composition.
    // Effects run after composition is applied, so the focusRequester modifier is already attached
    // to the amount field when requestFocus runs.
    LaunchedEffect(Unit) {
        requester.requestFocus()
    }
}

/**
 * Preview under the Tele2 theme, in every preview screen size and in both light and dark modes.
 */
@PreviewScreenSizes
@PreviewLightDark
@Composable
private fun Tele2RefillBalanceScreenPreview() {
    Tele2AppTheme {
    }
}

/**
 * The same preview set under the Talrevia theme.
 */
@PreviewScreenSizes
@PreviewLightDark
@Composable
private fun TalreviaRefillBalanceScreenPreview() {
    TalreviaAppTheme {
    }
}
