/*
 * Renders a fuel payment amount screen from an immutable FuelAmountUiState and reports each user
 * interaction as a FuelAmountAction through one onAction callback. FuelAmountScreen builds the
 * scaffold, the toolbar and the continue button. It hands the body to LCEStateWidget, which
 * receives Content as its content slot, and it draws a blocking loader on top when requested.
 * Content stacks banners, the payment method selector, paired amount and liters inputs, a hint
 * line, suggestion chips and either an identity banner or info banners. The only local state is
 * per-input focus tracking, used to emit a focus-lost action; the previews feed mockUiState
 * through two themes.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.chips.ChipsRow
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.select.SelectWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.common.compose.widget.BlockingLoader
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.payment.multistep.PaymentStepPage
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentMethodType
import kz.zalvafen.mfs.finance.impl.presentation.common.AmountVisualTransformation
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.regular.PaymentMethod
import kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.PaymentStepInfoBanners
import kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.PaymentStepWarningBanners
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * The default SnackbarHostState is remembered per composition, so a caller that wants to show
 * snackbars must pass its own host; that host is wrapped into the scaffold state below so
 * SnackbarScaffold uses it.
 */
@Composable
internal fun FuelAmountScreen(
    uiState: FuelAmountUiState,
    onAction: (FuelAmountAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)

    // The system bar padding is followed by IME padding so the body and bottom bar stay clear of
    // both the system bars and the on-screen keyboard.
    SnackbarScaffold(
        modifier = Modifier
            .testTagAsId("FuelAmountScreenScaffold")
            .systemBarsPadding()
            .imePadding(),
        scaffoldState = scaffoldState,
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("FuelAmountScreenToolbar"),
                elevation = 0.dp,
                titleSlot = {
                    Text(
                        text = uiState.toolbarTitle,
                        modifier = Modifier.testTagAsId("FuelAmountScreenToolbarTitle"),
                        color = LocalAppTheme.colors.gray12,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalAppTheme.typographies.heading1Medium,
                    )
                }
            )
        },
        bottomBar = {
            if (uiState.lceState is LCEState.Content) {
                // The bottom bar is built only for LCEState.Content, so no continue button exists
                // during other states such as loading or error.
                Surface(
                    modifier = Modifier.padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace600,
                    ),
                    color = LocalAppThemeV3.color.backgroundBaseDefault,
                ) {
                    // The button only emits OnContinueClicked; whether it can be pressed comes
                    // entirely from isButtonEnabled in the state.
                    MainButton(
                        text = stringResource(R.string.mfs_continue),
                        onClick = { onAction(FuelAmountAction.OnContinueClicked) },
                        modifier = Modifier.testTagAsId("FuelAmountScreenContinueButton"),
                        enabled = uiState.isButtonEnabled,
                    )
                }
            }
        },
    ) { contentPadding ->
        LCEStateWidget(
            state = uiState.lceState,
            onButtonClick = { onAction(FuelAmountAction.OnRetryClicked) },
            content = { Content(uiState, onAction, Modifier.padding(contentPadding)) }
        )
    }

    // The loader is declared after the scaffold so it draws over it, and it depends only on
    // isLoaderVisible, independent of lceState.
    if (uiState.isLoaderVisible) {
        BlockingLoader()
    }
}

@Composable
private fun Content(
    uiState: FuelAmountUiState,
    onAction: (FuelAmountAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The incoming modifier carries the scaffold content padding; verticalScroll precedes the
    // padding so the vertical inset scrolls with the content, and spacedBy inserts the same gap
    // between every child.
    Column(
        modifier = modifier
            .testTagAsId("FuelAmountScreenContent")
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(vertical = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
    ) {
        // The warning banners are composed only when the list is non-empty.
        if (uiState.warningBanners.isNotEmpty()) {
            PaymentStepWarningBanners(
                banners = uiState.warningBanners,
                modifier = Modifier.padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            )
        }

        PaymentMethodWidget(
            method = uiState.paymentMethod,
            onClick = { onAction(FuelAmountAction.OnPaymentMethodClicked) },
        )

        Text(
            text = uiState.title,
            modifier = Modifier
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("FuelAmountScreenTitle"),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandMedium,
        )

        AmountInputs(
            uiState = uiState,
            onAction = onAction,
        )

        AmountHint(
            error = uiState.error,
            priceHint = uiState.priceHint,
        )

        // Leading and trailing spacers give the chips their horizontal inset inside the row
        // instead of padding the row itself.
        if (uiState.amountSuggestions.isNotEmpty()) {
            ChipsRow(true) {
                Spacer(modifier = Modifier.size(LocalAppThemeV3.spacing.brandSpace400))

                // A chip is selected when the suggestion equals selectedAmountSuggestion under ==,
                // so with a null selection no chip is selected; the index only feeds the test tag.
                uiState.amountSuggestions.forEachIndexed { index, suggestion ->
                    ChipWidget(
                        name = suggestion.text,
                        selected = suggestion == uiState.selectedAmountSuggestion,
                        onClick = { onAction(FuelAmountAction.OnAmountSuggestionClicked(suggestion)) },
                        modifier = Modifier.testTagAsId("FuelAmountScreenSuggestion_$index"),
                        false,
                    )
                }

                Spacer(modifier = Modifier.size(LocalAppThemeV3.spacing.brandSpace400))
            }
        }

        // Both the banner body and its right icon emit OnVerifyClicked, so either tap leads to the
        // same handling.
        uiState.identity?.let { identity ->
            BannerWrapper(
                item = DataContentItem(title = identity.title, subTitle = identity.subtitle),
                color = BannerWrapperDefaults.Color.Inverse,
                content = { RightIcon(onClick = { onAction(FuelAmountAction.OnVerifyClicked) }) },
                modifier = Modifier
                    .padding(LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("FuelAmountScreenVerify")
                    .clickableRipple(onClick = { onAction(FuelAmountAction.OnVerifyClicked) }),
            )
        }

        // Info banners are skipped whenever an identity exists, so at most one of the identity
        // banner or the info banners is shown.
        if (uiState.identity == null && uiState.infoBanners.isNotEmpty()) {
            PaymentStepInfoBanners(
                banners = uiState.infoBanners,
                modifier = Modifier.padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace400,
                ),
            )
        }
    }
}

@Composable
private fun PaymentMethodWidget(
    method: PaymentMethod,
    onClick: () -> Unit,
) {
    // The card description hint is shown only for PaymentMethodType.CARD; any other type passes
    // null.
    SelectWidget(
        modifier = Modifier
            .testTagAsId("FuelAmountScreenPaymentMethod")
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        selectModifier = Modifier.fillMaxWidth(),
        label = method.label,
        value = method.value,
        hint = if (method.type == PaymentMethodType.CARD) stringResource(R.string.mfs_payment_method_card_description) else null,
        onClick = onClick,
        leadingIcon = {
            Icon(
                painter = if (method.imageLink.isNotEmpty()) {
                    // A non-empty imageLink is loaded as a remote image; an empty one falls back
                    // to the local wallet drawable.
                    rememberAsyncImagePainter(method.imageLink)
                } else {
                    painterResource(R.drawable.ic_mfs_wallet_outlined)
                },
            )
        },
    )
}

@Composable
private fun AmountInputs(
    uiState: FuelAmountUiState,
    onAction: (FuelAmountAction) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
        verticalAlignment = Alignment.Top,
    ) {
        // When error is non-null, both fields receive an empty error string, which passes
        // InputWidget a non-null but empty error. The message itself is shown once, by AmountHint;
        // a null error passes null.
        val supportingText = uiState.error?.let { String.empty }
        // Both inputs send the same OnInputFocusLost action, so the receiver cannot tell which
        // field lost focus.
        AmountInput(
            input = uiState.amountInput,
            supportingText = supportingText,
            onValueChange = { onAction(FuelAmountAction.OnAmountChanged(it)) },
            onFocusLost = { onAction(FuelAmountAction.OnInputFocusLost) },
            modifier = Modifier
                .weight(1f)
                .testTagAsId("FuelAmountScreenAmountInput"),
        )

        // The inputs use Top vertical alignment, so the equals sign gets its own top padding to
        // place it lower than the row's top edge.
        Text(
            text = "=",
            modifier = Modifier.padding(top = LocalAppThemeV3.spacing.brandSpace500),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
        )

        AmountInput(
            input = uiState.litersInput,
            supportingText = supportingText,
            onValueChange = { onAction(FuelAmountAction.OnLitersChanged(it)) },
            onFocusLost = { onAction(FuelAmountAction.OnInputFocusLost) },
            modifier = Modifier
                .weight(1f)
                .testTagAsId("FuelAmountScreenLitersInput"),
        )
    }
}

@Composable
private fun AmountHint(
    error: String?,
    priceHint: String,
) {
    // The error takes priority over the price hint. With error null and priceHint "250 ₸ = 1
    // литр", the hint shows in the secondary colour; with a non-null error, the error shows in the
    // error colour.
    val text = error ?: priceHint

    // Nothing is drawn when the chosen text is empty, for example a null error with an empty
    // priceHint, or an empty error string.
    if (text.isEmpty()) return

    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("FuelAmountScreenAmountHint"),
        color = if (error != null) {
            LocalAppThemeV3.color.inputContentDescriptionError
        } else {
            LocalAppThemeV3.color.textBaseSecondary
        },
        textAlign = TextAlign.Center,
        style = LocalAppThemeV3.typography.bodyRegularMedium,
    )
}

@Composable
private fun AmountInput(
    input: FuelAmountUiState.Input,
    supportingText: String?,
    onValueChange: (String) -> Unit,
    onFocusLost: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Focus is remembered per AmountInput instance rather than kept in uiState; it survives
    // recomposition but starts again at false if the field leaves composition.
    val focused = remember { mutableStateOf(false) }
    // The transformation is rebuilt only when the unit changes, and an empty unit is passed on as
    // null.
    val visualTransformation = remember(input.unit) {
        AmountVisualTransformation(input.unit.ifEmpty { null })
    }

    // A fresh TextFieldValue is built from input.value on every recomposition and only the edited
    // text is forwarded, so the displayed value always mirrors the state. When the value is
    // exactly "0", range becomes TextRange(1).
    InputWidget(
        value = TextFieldValue(text = input.value),
        onValueChange = { onValueChange(it.text) },
        label = input.label,
        error = supportingText,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        range = TextRange(input.value.length).takeIf { input.value == "0" },
        modifier = modifier,
        fieldModifier = Modifier
            .fillMaxWidth()
            .onFocusChanged {
                // Report only the transition from focused to unfocused
                if (focused.value && !it.isFocused) {
                    onFocusLost()
                }

                // The flag is updated after the check so the comparison sees the previous focus;
                // since it starts false, an initial unfocused callback emits nothing.
                focused.value = it.isFocused
            },
    )
}

/**
 * Preview of the screen under the Tele2 V3 theme, with mock data and a no-op action handler.
 */
@Composable
@Preview
private fun FuelAmountScreenTele2Preview() {
    Tele2AppThemeV3 {
        FuelAmountScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }
}

/**
 * The same preview under the Talrevia V3 theme, for visual comparison between themes.
 */
@Preview
@Composable
private fun FuelAmountScreenTalreviaPreview() {
    TalreviaAppThemeV3 {
        FuelAmountScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }
}

/**
 * Builds sample state in the Content state, so the preview shows the body and the continue button;
 * with an identity not set, the info banner is visible.
 */
internal fun mockUiState(): FuelAmountUiState {
    // This instance is both the first suggestion and the selected one, so the first chip renders
    // selected; its 2000 amount matches 8 liters at the hinted 250 per liter.
    val amountSuggestionUiModel = FuelAmountUiState.AmountSuggestion(text = "2 000 ₸", value = 2000)

    return FuelAmountUiState(
        lceState = LCEState.Content,
        toolbarTitle = "Колонка №2, АИ-95",
        warningBanners = immutableListOf(
            PaymentStepPage.Banner(
                type = PaymentStepPage.Banner.Type.WARNING,
                text = "Сначала вставьте пистолет в бак, потом оплатите",
            )
        ),
        infoBanners = immutableListOf(
            PaymentStepPage.Banner(
                type = PaymentStepPage.Banner.Type.INFO,
                text = "Остаток суммы вернём на баланс",
            )
        ),
        paymentMethod = PaymentMethod(value = "3 290 ₸", label = "Баланс"),
        title = "Введите сумму или литры",
        amountInput = FuelAmountUiState.Input(label = "Сумма", value = "2000", unit = "₸"),
        litersInput = FuelAmountUiState.Input(label = "Литры", value = "8", unit = "л"),
        priceHint = "250 ₸ = 1 литр",
        amountSuggestions = immutableListOf(
            amountSuggestionUiModel,
            FuelAmountUiState.AmountSuggestion(text = "3 000 ₸", value = 3000),
            FuelAmountUiState.AmountSuggestion(text = "5 000 ₸", value = 5000),
        ),
        selectedAmountSuggestion = amountSuggestionUiModel,
        isButtonEnabled = true,
    )
}
