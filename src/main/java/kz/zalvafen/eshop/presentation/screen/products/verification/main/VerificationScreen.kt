/*
 * Builds a Compose form that collects a phone number and an IIN, shows a privacy notice and
 * submits through a main button. VerificationScreen places a toolbar and divider in a snackbar
 * scaffold, then hands the content lambda to LCEStateWidget together with the screen's lce state.
 * Every user event goes to the caller as a VerificationAction through the single onAction
 * callback. Field values, labels, errors, loading and button text are all read from
 * VerificationUiState, so the only local state is the phone field's focus flag and the scroll
 * position. Two previews render a default state under two brand themes.
 */
package kz.zalvafen.eshop.presentation.screen.products.verification.main

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.transformation.MaskVisualTransformation
import kz.zalvafen.eshop.R
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * The snackbar host state defaults to a remembered instance, but a caller can pass its own to show
 * snackbars in this scaffold.
 */
@Composable
internal fun VerificationScreen(
    uiState: VerificationUiState,
    onAction: (VerificationAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // Routes the system back gesture to the same action as the toolbar arrow, so both exits are
    // handled in one place by whoever consumes onAction.
    BackHandler {
        onAction(VerificationAction.OnNavigateBackClicked)
    }
    SnackbarScaffold(
        modifier = Modifier
            .fillMaxSize(),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                ToolbarWidget(
                    title = stringResource(id = R.string.eshop_verification_screen_header_title),
                    onBackClick = {
                        onAction(VerificationAction.OnNavigateBackClicked)
                    },
                    elevation = 0.dp,
                )
                DividerWidget()
            }
        },
        content = { paddingValues ->
            LCEStateWidget(state = uiState.lceState) {
                // Only the scaffold's top inset is applied here, which places the form below the
                // toolbar and divider.
                Content(
                    uiState = uiState,
                    onAction = onAction,
                    modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
                )
            }
        },
    )
}

@Composable
private fun Content(
    uiState: VerificationUiState,
    onAction: (VerificationAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Scroll position starts at the top and survives recomposition, so the form can scroll when
    // the keyboard or a small screen leaves too little height.
    val scrollState = rememberScrollState(0)
    // The focus flag lives here because the phone mask transformation needs to know whether the
    // field is focused, and it is updated from onFocusChanged below.
    val focused = remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .testTagAsId("VerificationScreenContent")
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(
                horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(LocalAppThemeV3.current.spacing.brandSpace300))
        // When rentRouterContent is null, the title is an empty string rather than being hidden,
        // so the spacing around it stays the same.
        Text(
            modifier = Modifier.testTagAsId("VerificationScreenTitle"),
            text = uiState.rentRouterContent?.title ?: "",
            color = LocalAppThemeV3.current.color.textBaseDefault,
            style = LocalAppThemeV3.current.typography.titleBrandMedium,
        )
        Spacer(Modifier.height(LocalAppThemeV3.current.spacing.brandSpace400))
        InputWidget(
            modifier = Modifier
                .testTagAsId("VerificationScreenPhoneNumberInputWidget")
                .fillMaxWidth()
                .onFocusChanged {
                    // hasFocus is true when the field or one of its children holds focus.
                    focused.value = it.hasFocus
                },
            label = if (uiState.isRent) uiState.phoneNumberLabel else stringResource(R.string.eshop_phone_number_label),
            value = uiState.phoneNumberTextFieldValue,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
            ),
            visualTransformation = MaskVisualTransformation(
                mask = PHONE_MASK,
                color = LocalAppThemeV3.current.color.textBaseDefault,
                prefix = PHONE_PREFIX,
                hint = PHONE_HINT,
                isFocused = focused.value,
            ),
            onValueChange = {
                onAction(
                    VerificationAction.OnPhoneNumberValueChanged(it)
                )
            },
            error = if (uiState.showPhoneError) uiState.phoneErrorMessage?.toStringCompose() else null,
        )
        Spacer(Modifier.height(LocalAppThemeV3.current.spacing.brandSpace400))
        // The NumberPassword keyboard and the Done IME action mark this as the last field in the
        // form.
        InputWidget(
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("VerificationScreenIINInputWidget"),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done,
            ),
            value = uiState.iinTextFieldValue,
            label = if (uiState.isRent) uiState.iinLabel else stringResource(R.string.eshop_iin_label),
            onValueChange = {
                onAction(VerificationAction.OnIINValueChanged(it))
            },
            error = if (uiState.showIinError) uiState.iinErrorMessage?.toStringCompose() else null,
        )

        // Takes up whatever height the column has left, if any, so the privacy text and button sit
        // below it.
        Spacer(Modifier.weight(1f))
        HtmlText(
            modifier = Modifier
                .testTagAsId("VerificationScreenPrivacyPolicy"),
            text = uiState.privacyText.toStringCompose(),
            style = LocalAppThemeV3.current.typography.bodyRegularMedium,
            linkStyle = SpanStyle(
                color = LocalAppThemeV3.current.color.textAccentDefault,
                textDecoration = TextDecoration.None,
            ),
        )
        // The button is enabled whenever both fields are non-empty, with no length check here. For
        // example, phone "7011234567" with an empty IIN leaves it disabled. Any format errors must
        // come back through the state's error flags.
        MainButton(
            modifier = Modifier
                .testTagAsId("VerificationScreenMainButton")
                .padding(vertical = LocalAppThemeV3.current.spacing.brandSpace400),
            text = uiState.buttonText.toStringCompose(),
            isLoading = uiState.isLoading,
            enabled = uiState.iinTextFieldValue.isNotEmpty() &&
                uiState.phoneNumberTextFieldValue.isNotEmpty(),
            onClick = {
                onAction(VerificationAction.OnMainButtonClicked)
            },
        )
    }
}

/**
 * The prefix is passed to the mask transformation separately from the mask, so the value stored in
 * the state holds only what onValueChange reports.
 */
private const val PHONE_PREFIX = "+7 ("
/**
 * The hint character is handed to the mask transformation together with the focus flag.
 */
private const val PHONE_HINT = '_'
/**
 * The mask has ten '#' slots, grouped 3, 3, 2 and 2, with ") " after the first group.
 */
private const val PHONE_MASK = "###) ### ## ##"

/**
 * This renders the default state under the Talrevia theme so the layout can be checked per brand.
 */
@Preview
@Composable
private fun VerificationScreenTalreviaPreview() {
    TalreviaAppTheme {
        VerificationScreen(
            uiState = VerificationUiState(),
            onAction = {},
        )
    }
}

/**
 * Mirrors the Talrevia preview under the Tele2 theme. Its onAction does nothing, so taps and
 * typing have no effect in the preview.
 */
@Preview
@Composable
private fun VerificationScreenTele2Preview() {
    Tele2AppTheme {
        VerificationScreen(
            uiState = VerificationUiState(),
            onAction = {},
        )
    }
}
