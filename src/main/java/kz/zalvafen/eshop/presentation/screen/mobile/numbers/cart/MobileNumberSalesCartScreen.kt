/*
 * Renders the cart screen for buying a mobile number as stateless Compose UI. Everything it shows
 * comes from MobileNumberSalesCartUiState, and every user input goes out as a
 * MobileNumberSalesCartAction through the single onAction callback, so changes take effect only
 * when a new uiState comes back. The top-level composable wraps the page in a snackbar scaffold
 * and hands Content to LCEStateWidget, which shows it according to uiState.lceState. Content
 * stacks the selling number, cart banners, optional activation chips, contact phone input and
 * price receipt in a scrolling column, while the continue button and terms text are pinned to the
 * bottom of the same Box.
 */
package kz.zalvafen.eshop.presentation.screen.mobile.numbers.cart

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.core.ui.transformation.MaskVisualTransformation
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.catalog.product.CalculatedPrice
import kz.zalvafen.eshop.domain.model.mobile.numbers.NumberActivationType
import kz.zalvafen.eshop.presentation.widget.ReceiptItemWidget
import kz.zalvafen.libraries.common.presentation.extension.toFormattedPrice
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Hint character given to the mask transformation of the contact phone field, together with
 * showMaskWhenEmpty.
 */
private const val PHONE_HINT = '0'

/**
 * Each '#' is one digit slot, so this mask has ten slots grouped 3-3-2-2 between the literal
 * brackets and spaces.
 */
private const val PHONE_MASK = "(###) ### ## ##"

/**
 * Country prefix given only to the visual transformation; this screen never adds it to the
 * contactPhoneNumber value it sends in actions.
 */
private const val PHONE_PREFIX = "+7 "

/**
 * The default snackbarHostState is created with remember, so the same instance survives
 * recompositions; a caller that wants to show snackbars passes its own instance.
 */
@Composable
fun MobileNumberSalesCartScreen(
    uiState: MobileNumberSalesCartUiState,
    onAction: (MobileNumberSalesCartAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember(::SnackbarHostState),
) {
    // System back goes to the same OnBackPressed action as the toolbar arrow and the LCE button,
    // so every way of leaving is handled in one place.
    BackHandler(onBack = { onAction(MobileNumberSalesCartAction.OnBackPressed) })

    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("MobileNumberSalesCartScreenToolbar"),
                title = stringResource(id = R.string.fragment_cart_title),
                onBackClick = { onAction(MobileNumberSalesCartAction.OnBackPressed) },
                elevation = 0.dp,
            )

        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = paddingValues)
                .testTagAsId("MobileNumberSalesCartScreenLceState")
        ) {
            // The LCE widget's button is also mapped to OnBackPressed, so that button leaves the
            // screen rather than sending an action of its own.
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = { onAction(MobileNumberSalesCartAction.OnBackPressed) }
            ) {
                Content(uiState, onAction)
            }
        }
    }
}

@Composable
private fun Content(
    uiState: MobileNumberSalesCartUiState,
    onAction: (MobileNumberSalesCartAction) -> Unit,
) {
    // A Box rather than a Column, so BottomContent can be laid over the scrolling column instead
    // of following it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("MobileNumberSalesCartScreenContent")
    ) {
        // Padding is applied before verticalScroll, so the scroll viewport ends 120.dp above the
        // bottom, leaving room for the pinned button and terms text so the last receipt rows are
        // not hidden under them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = 120.dp,
                )
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace500))
            SellingPhoneNumber(uiState.sellingPhoneNumber)
            // cartComponent is nested: the components of every row are emitted one after another
            // into this same Column, so the grouping into rows does not change the layout here.
            uiState.cartComponent.forEach { row ->
                row.forEach { CartComponent(it, onAction) }
            }
            // The whole activation block, with its label, chips and description, depends on this
            // flag; each chip inside it is gated again by its own feature toggle.
            if (uiState.isNumberActivationTypesVisible) {
                NumberActivationTypeSelection(
                    uiState = uiState,
                    text = uiState.numberActivationTypeDescription,
                    onAction = onAction
                )
            }
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace500))
            ContactPhoneNumber(
                contactPhoneNumber = uiState.contactPhoneNumber,
                text = uiState.contactPhoneNumberError,
                onAction = onAction,
            )
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
            // A non-empty price breakdown wins. Each item becomes one receipt row, bold when
            // isBold is set, with a test tag that includes the item type. Only an empty list falls
            // back to the single number price.
            if (uiState.calculatedPriceItems.isNotEmpty()) {
                uiState.calculatedPriceItems.forEach { calculatedPriceRecord ->
                    ReceiptItemWidget(
                        title = ResourceText.String(calculatedPriceRecord.title),
                        value = ResourceText.String(calculatedPriceRecord.value.toFormattedPrice()),
                        highlighted = calculatedPriceRecord.isBold,
                        modifier = Modifier.testTagAsId("MobileNumberSalesCartScreenReceipt${calculatedPriceRecord.type}"),
                    )
                }
            } else {
                // Example: with an empty breakdown and sellingPhoneNumberPrice = 2000, two rows
                // appear, the number line and the total, and both show 2000 formatted.
                DefaultNumberPrice(uiState.sellingPhoneNumberPrice)
            }
        }
        // Emitted after the Column, so it is drawn on top of it inside the Box.
        BottomContent(onAction)
    }
}

/**
 * Shows a fixed label and then the selling number after toPhoneFormat; the ColumnScope receiver
 * only restricts where this can be called.
 */
@Composable
private fun ColumnScope.SellingPhoneNumber(
    sellingPhoneNumber: String,
) {
    Text(
        modifier = Modifier
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace200)
            .testTagAsId("MobileNumberSalesCartScreenSellingPhoneNumberLabel"),
        text = stringResource(id = R.string.eshop_phone_input_field_hint),
        style = LocalAppThemeV3.typography.bodyRegularMedium,
        color = LocalAppThemeV3.color.textBaseTertiary,
    )
    Text(
        modifier = Modifier
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace100)
            .testTagAsId("MobileNumberSalesCartScreenSellingPhoneNumber"),
        text = sellingPhoneNumber.toPhoneFormat(),
        style = LocalAppThemeV3.typography.titleBrandMedium,
    )
}

/**
 * Builds one banner per cart component, with the title as plain text and the subtitle coloured by
 * its isNegative flag. The icon's click sends the component's own action, so each component's
 * state decides what tapping it does rather than this function.
 */
@Composable
private fun ColumnScope.CartComponent(
    component: MobileNumberSalesCartUiState.CartComponent,
    onAction: (MobileNumberSalesCartAction) -> Unit,
) {
    BannerWrapper(
        color = BannerWrapperDefaults.Color.Inverse,
        modifier = Modifier
            .padding(top = LocalAppThemeV3.spacing.brandSpace300)
            .fillMaxWidth()
            .testTagAsId("MobileNumberSalesCartScreenComponent${component.title}"),
        item = DataContentItem(
            title = DataContentDefaults.TextItem(text = AnnotatedString(component.title.toStringCompose())),
            subTitle = DataContentDefaults.TextItem(
                text = buildAnnotatedString {
                    // The whole subtitle goes inside one span, so the negative colour applies to
                    // all of its text.
                    withStyle(
                        style = SpanStyle(
                            color = getColor(component.subtitle.isNegative)
                        )
                    ) {
                        append(component.subtitle.value.toStringCompose())
                    }
                }
            )
        ),
        content = {
            RightIcon(
                onClick = {
                    onAction(component.action)
                },
                startContent = {
                    Icon(
                        painter = painterResource(component.iconRes),
                    )
                }
            )
        },
    )
}

// Subtitle text color: negative values are highlighted.
@Composable
private fun getColor(isNegative: Boolean): Color =
    if (isNegative) {
        LocalAppThemeV3.color.textNegativeDefault
    } else {
        LocalAppThemeV3.color.textBaseDefault
    }

/**
 * A controlled field: each keystroke is sent as OnContactPhoneEntered, and the text shown changes
 * only when the new contactPhoneNumber comes back in uiState. A null error shows no error text.
 * The default onAction ignores input.
 */
@Composable
private fun ColumnScope.ContactPhoneNumber(
    contactPhoneNumber: String,
    text: ResourceText?,
    onAction: (MobileNumberSalesCartAction) -> Unit = { },
) {
    InputWidget(
        modifier = Modifier
            .testTagAsId("MobileNumberSalesCartScreenInput"),
        label = stringResource(id = R.string.mobile_number_sales_phone_hint),
        value = contactPhoneNumber,
        onValueChange = { onAction(MobileNumberSalesCartAction.OnContactPhoneEntered(it)) },
        fieldModifier = Modifier
            .testTagAsId("MobileNumberSalesCartScreenComponentTextField")
            .fillMaxWidth(),
        error = text?.toStringCompose(),
        description = stringResource(id = R.string.mobile_number_sales_cart_contact_phone_warning),
        visualTransformation = MaskVisualTransformation(
            mask = PHONE_MASK,
            color = LocalAppThemeV3.color.textBaseTertiary,
            prefix = PHONE_PREFIX,
            hint = PHONE_HINT,
            showMaskWhenEmpty = true,
        ),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onSend = { },
        ),
    )
}

/**
 * Each chip is shown only when its feature toggle is on, and a chip is selected when
 * numberActivationType equals its type. So at most one chip looks selected, and none does when the
 * type matches neither chip. With both toggles off the row is empty, but the label and description
 * still show.
 */
@Composable
private fun ColumnScope.NumberActivationTypeSelection(
    uiState: MobileNumberSalesCartUiState,
    text: ResourceText,
    onAction: (MobileNumberSalesCartAction) -> Unit,
) {
    Text(
        modifier = Modifier
            .padding(
                vertical = LocalAppThemeV3.spacing.brandSpace300,
            )
            .testTagAsId("MobileNumberSalesCartScreenNumberActivationTypeSelectionLabel"),
        text = stringResource(id = R.string.eshop_numbers_cart_select_number_activation),
        style = LocalAppThemeV3.typography.bodyAccentLarge,
        color = LocalAppThemeV3.color.textBaseDefault
    )
    Row(
        modifier = Modifier
            .testTagAsId("MobileNumberSalesCartScreenNumberActivationTypeSelection"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The end padding on the tariff chip is the only spacing between the two chips.
        if (uiState.isPayTariffFeatureToggleEnabled) {
            ChipWidget(
                modifier = Modifier.padding(end = LocalAppThemeV3.spacing.brandSpace200)
                    .testTagAsId("MobileNumberSalesCartScreenByTariffChip"),
                name = stringResource(id = R.string.eshop_numbers_cart_number_activation_tariff_label),
                selected = uiState.numberActivationType == NumberActivationType.ByTariff,
                onClick = {
                    onAction(
                        MobileNumberSalesCartAction.OnNumberActivationTypeSelected(
                            NumberActivationType.ByTariff
                        )
                    )
                },
            )
        }
        if (uiState.isPayBalanceFeatureToggleEnabled) {
            ChipWidget(
                modifier = Modifier
                    .testTagAsId("MobileNumberSalesCartScreenTopUpBalanceChip"),
                name = stringResource(id = R.string.eshop_numbers_cart_number_activation_balance_label),
                selected = uiState.numberActivationType == NumberActivationType.ByBalanceFill,
                onClick = {
                    onAction(
                        MobileNumberSalesCartAction.OnNumberActivationTypeSelected(
                            NumberActivationType.ByBalanceFill
                        )
                    )
                },
            )
        }
    }
    // The caller supplies this text from uiState.numberActivationTypeDescription, so it is not
    // derived from the chip that is selected here.
    Text(
        modifier = Modifier
            .padding(
                top = LocalAppThemeV3.spacing.brandSpace300,
            )
            .testTagAsId("MobileNumberSalesCartScreenNumberActivationTypeDescription"),
        text = text.toStringCompose(),
        style = LocalAppThemeV3.typography.bodyRegularSmall,
        color = LocalAppThemeV3.color.textBaseTertiary
    )
}

/**
 * Fallback receipt with a single price: the same amount is shown as the number line and as the
 * highlighted total.
 */
@Composable
private fun ColumnScope.DefaultNumberPrice(sellingPhoneNumberPrice: Int) {
    ReceiptItemWidget(
        title = ResourceText.Res(R.string.eshop_phone_input_field_hint),
        value = ResourceText.String(sellingPhoneNumberPrice.toFormattedPrice()),
        modifier = Modifier.testTagAsId("MobileNumberSalesCartScreenSellingPhoneNumberPrice"),
    )
    ReceiptItemWidget(
        title = ResourceText.Res(R.string.cart_total_price_label),
        value = ResourceText.String(sellingPhoneNumberPrice.toFormattedPrice()),
        highlighted = true,
        modifier = Modifier.testTagAsId("MobileNumberSalesCartScreenTotal"),
    )

}

/**
 * The BoxScope receiver gives access to align, which pins this column to the bottom centre of
 * Content's Box whatever the scroll position.
 */
@Composable
private fun BoxScope.BottomContent(
    onAction: (MobileNumberSalesCartAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("MobileNumberSalesCartScreenBottomContent")
            .align(Alignment.BottomCenter),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MainButton(
            text = stringResource(id = R.string.button_text_continue),
            onClick = { onAction(MobileNumberSalesCartAction.OnMainButtonClicked) },
            modifier = Modifier.testTagAsId("MobileNumberSalesCartScreenPayButton"),
        )

        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))

        // The whole text line is tappable, not only the conditions part. With indication null
        // there is no ripple, and the remembered interaction source keeps the same instance across
        // recompositions.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("MobileNumberSalesCartScreenTermsOfUse")
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onAction(MobileNumberSalesCartAction.OnTermsOfUseClicked) },
                ),
            text = getTermsOfUseColoredText(),
            style = LocalAppThemeV3.typography.bodyRegularSmall,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Joins two strings with a single space and styles each part separately. For example, parts "A"
 * and "B" give "A B", where only "B" takes the accent colour.
 */
@Composable
private fun getTermsOfUseColoredText(): AnnotatedString {
    val continueText = stringResource(id = R.string.fragment_phone_validation_confidentiality_agreement_text_continue)
    val conditionsText = stringResource(id = R.string.fragment_phone_validation_confidentiality_agreement_text_conditions)
    val continueColor = LocalAppThemeV3.color.textBaseDefault
    val conditionsColor = LocalAppThemeV3.color.textAccentDefault

    return buildAnnotatedString {
        withStyle(style = SpanStyle(color = continueColor)) {
            append(continueText)
        }
        append(" ")
        withStyle(style = SpanStyle(color = conditionsColor)) {
            append(conditionsText)
        }
    }
}

/**
 * The preview uses an empty selling number and price 0 with a three-item breakdown where only the
 * last item is bold. Because the list is non-empty, the receipt rows are drawn instead of
 * DefaultNumberPrice; every other uiState field takes its constructor default.
 */
@Preview(showBackground = true)
@Composable
private fun MobileNumberSalesCartScreenPreview() {
    Tele2AppTheme {
        MobileNumberSalesCartScreen(
            uiState = MobileNumberSalesCartUiState(
                sellingPhoneNumber = "",
                sellingPhoneNumberPrice = 0,
                calculatedPriceItems = ImmutableList(
                    listOf(
                        CalculatedPrice.Item(
                            title = "Приобретение номера +7 (700) 000 00 00",
                            value = 2000,
                        isBold = false,
                        ),
                        CalculatedPrice.Item(
                            title = "Пополнение баланса",
                            value = 5000,
                        isBold = false,
                        ),
                        CalculatedPrice.Item(
                            title = "Итого",
                            value = 7000,
                            isBold = true,
                        ),
                    )
                ),
            ),
            onAction = {},
        )
    }
}
