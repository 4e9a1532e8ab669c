/*
 * Renders the form for setting up an automatic refill triggered by balance: a phone number, a
 * balance threshold, a refill amount, a card picker and an add button. The screen holds no form
 * data of its own. Every value it shows comes from RefillByBalanceUiState, and every edit or click
 * is sent out as a RefillByBalanceAction through onAction, so the caller must feed new state back
 * in before any change appears. LCEStateWidget uses lceState to decide whether the form is shown.
 * While isLoaderVisible is set, a full-size box with a centred progress indicator is emitted after
 * the form.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.balance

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview

import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.select.SelectWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.transformation.MaskVisualTransformation
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.common.AmountVisualTransformation
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * The mask has ten # placeholders, 3+3+2+2, which matches the ten characters the phone field keeps
 * from state. The mask, the prefix and the hint character are all passed to
 * MaskVisualTransformation, so they change only what is displayed, not the stored value.
 */
private const val PHONE_MASK = "(###) ### ## ##"
private const val PHONE_PREFIX = "+7 "
private const val PHONE_HINT = '_'

/**
 * Top-level screen entry point. If the caller does not pass snackbarHostState, a remembered one is
 * created here, and snackbars can then only be shown from inside this composition. Pass one in to
 * post messages from outside.
 */
@Composable
fun RefillByBalanceScreen(
    uiState: RefillByBalanceUiState,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    onAction: (RefillByBalanceAction) -> Unit,
) {
    // The add button sits in the scaffold's bottom bar, outside LCEStateWidget, so lceState does
    // not decide whether it is composed. Whether it can be pressed depends only on isBtnEnabled,
    // and a press sends AddBtnClick with no form data attached.
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        bottomBar = {
            MainButton(
                text = stringResource(id = R.string.mfs_refill_add_refill_btn),
                onClick = { onAction(RefillByBalanceAction.AddBtnClick) },
                modifier = Modifier
                    .padding(LocalAppTheme.spacing.paddingL)
                    .testTagAsId("RefillByBalanceScreenButton"),
                enabled = uiState.isBtnEnabled
            )
        },
        content = {
            Box(
                modifier = Modifier
                    .padding(it)
                    .testTagAsId("RefillByBalanceScreenLCEStateWidget")
                    .fillMaxSize(),
            ) {
                // The form and the loader overlay share this content slot. The overlay is emitted
                // after Content and only while isLoaderVisible is true, so the form stays composed
                // and keeps its scroll position while loading.
                LCEStateWidget(
                    state = uiState.lceState,
                    content = {
                        Content(
                            uiState = uiState,
                            onAction = onAction,
                        )

                        if (uiState.isLoaderVisible) {
                            // Fills the whole content area and centres the progress indicator,
                            // whose size and colour come from the theme.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .clickable(
                                        enabled = false,
                                        onClick = {}
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier
                                        .testTagAsId("RefillByBalanceScreenLoader")
                                        .size(LocalAppTheme.sizing.sizeXL),
                                    color = LocalAppTheme.colors.colorIcon,
                                )
                            }
                        }
                    }
                )
            }
        }
    )
}

/**
 * Lays out the four fields top to bottom. Padding is applied after verticalScroll, so it sits
 * inside the scrolled content and moves with it.
 */
@Composable
private fun Content(
    uiState: RefillByBalanceUiState,
    onAction: (RefillByBalanceAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(LocalAppTheme.spacing.paddingL)
            .testTagAsId("RefillByBalanceScreenColumn")
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = LocalAppTheme.spacing.paddingL)
                .testTagAsId("RefillByBalanceScreenTopText"),
            text = stringResource(R.string.mfs_refill_by_balance_title),
            color = LocalAppTheme.colors.colorTextTertiary
        )

        // Every keystroke sends the raw text as PhoneInput, and the view model decides what is
        // stored. Only the first ten characters of the stored phone are displayed. For example, a
        // stored "77011234567" shows as "7701123456". Tapping the leading icon sends
        // OnPickContactClicked. A null phoneDescription means no description is shown.
        InputWidget(
            fieldModifier = Modifier.fillMaxWidth(),
            modifier = Modifier
                .testTagAsId("RefillByBalanceScreenInputPhone")
                .padding(bottom = LocalAppTheme.spacing.paddingL),
            label = stringResource(R.string.mfs_phone),
            value = uiState.phone.take(10), // Only 10 digits are allowed
            onValueChange = { text -> onAction(RefillByBalanceAction.DataInput.PhoneInput(phone = text)) },
            error = uiState.phoneError,
            description = uiState.phoneDescription?.toStringCompose(),
            leadingIcon = painterResource(id = R.drawable.ic_mfs_profile_filled),
            onLeadingIconClick = { onAction(RefillByBalanceAction.OnPickContactClicked) },
            visualTransformation = MaskVisualTransformation(
                PHONE_MASK,
                LocalAppTheme.colors.colorText,
                PHONE_PREFIX,
                PHONE_HINT,
                true,
                true,
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )

        // The threshold is shown exactly as stored, and AmountVisualTransformation only formats
        // how it looks. Unlike the phone field, the description here is a fixed string resource
        // and does not depend on state. Only the error flag comes from thresholdError.
        InputWidget(
            fieldModifier = Modifier.fillMaxWidth(),
            modifier = Modifier
                .testTagAsId("RefillByBalanceScreenInputThreshold")
                .padding(bottom = LocalAppTheme.spacing.paddingL),
            label = stringResource(R.string.mfs_refill_balance_at_less_than),
            value = uiState.threshold,
            onValueChange = { text -> onAction(RefillByBalanceAction.DataInput.ThresholdInput(threshold = text)) },
            error = uiState.thresholdError,
            description = stringResource(R.string.mfs_refill_threshold_error),
            visualTransformation = AmountVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )

        // Works the same way as the threshold field: raw text goes out as AmountInput, the display
        // is formatted by AmountVisualTransformation, the description is a fixed resource, and the
        // error comes from amountError.
        InputWidget(
            fieldModifier = Modifier.fillMaxWidth(),
            modifier = Modifier
                .testTagAsId("RefillByBalanceScreenInputAmount")
                .padding(bottom = LocalAppTheme.spacing.paddingL),
            label = stringResource(R.string.mfs_refill_balance_fill_up_on),
            value = uiState.amount,
            onValueChange = { text -> onAction(RefillByBalanceAction.DataInput.AmountInput(amount = text)) },
            error = uiState.amountError,
            description = stringResource(R.string.mfs_refill_balance_amount_description),
            visualTransformation = AmountVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )

        // The card picker cannot be edited directly. A click only sends PickCardClick, and the
        // shown text is whatever pickCardsTitle currently holds, so a chosen card appears here
        // only after the state is updated.
        SelectWidget(
            selectModifier = Modifier.fillMaxWidth(),
            modifier = Modifier.testTagAsId("RefillByBalanceScreenSelectCard"),
            label = stringResource(R.string.mfs_refill_balance_choose_card),
            value = uiState.pickCardsTitle.toStringCompose(),
            onClick = { onAction(RefillByBalanceAction.PickCardClick) }
        )
    }
}

/**
 * Design-time preview only. It is private and never called at runtime.
 */
@Preview
@Composable
private fun Tele2RefillByBalanceScreenPreview() {
    // Wraps the screen in Tele2AppTheme and passes a no-op onAction, so taps and typing in the
    // preview change nothing.
    Tele2AppTheme {
        // Every field keeps its default from RefillByBalanceUiState.
        RefillByBalanceScreen(
            uiState = RefillByBalanceUiState(),
            onAction = {},
        )
    }
}
