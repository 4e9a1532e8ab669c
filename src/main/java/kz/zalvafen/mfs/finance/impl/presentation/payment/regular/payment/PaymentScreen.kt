/*
 * Renders the regular payment form in Compose from a PaymentUiState and reports user interactions
 * back as PaymentAction values through a single callback, keeping only remembered display values
 * locally. PaymentScreen wraps everything in a snackbar scaffold with a toolbar and lets
 * LCEStateWidget choose between a shimmer placeholder and PaymentContent. PaymentContent lays out
 * the payment method selector, then one widget per entry in state.fields chosen by field type and
 * code, then fee and total rows and the optional verification and trust banners, and finally
 * stacks the pay button and an optional progress indicator over them. Displayed values are read
 * straight from the state, so an edit only appears once whoever owns the state applies the
 * dispatched action and recomposition runs.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment

import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.chips.ChipsRow
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.select.SelectWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.tooltip.TooltipBuilder
import kz.zalvafen.core.ui.compose.widget.tooltip.TooltipWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.transformation.MaskVisualTransformation
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.InputValueType
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsField
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentMethodType
import kz.zalvafen.mfs.finance.impl.presentation.common.AmountVisualTransformation
import kz.zalvafen.mfs.finance.impl.presentation.compose.widget.TrustPaymentBannerWidget
import kz.zalvafen.mfs.finance.impl.presentation.extensions.getDefaultBuilder
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * A frequent-account chip label longer than 20 characters is cut to 17 characters plus "...", so
 * the shortened label is again 20 characters long; a label of exactly 20 characters is left whole.
 */
private const val MAX_ALLOWED_NAME_LENGTH = 20
private const val MAX_DISPLAY_NAME_LENGTH = 17
/**
 * Number of placeholder bars drawn by PaymentScreenShimmer while the screen is loading.
 */
private const val SHIMMER_WIDGET_ITEM_REPEAT = 15

/**
 * snackbarHostState defaults to a remembered instance, but a caller can pass its own so it can
 * show snackbars on this scaffold.
 */
@Composable
internal fun PaymentScreen(
    uiState: PaymentUiState,
    onAction: (PaymentAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // systemBarsPadding keeps the toolbar and content clear of the status and navigation bars.
    SnackbarScaffold(
        modifier = Modifier.systemBarsPadding(),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("PaymentScreenToolbar"),
                title = uiState.toolbarTitle,
                onBackClick = { onAction(PaymentAction.OnBackPressed) }
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // LCEStateWidget picks the slot from uiState.lceState: the shimmer while loading,
                // PaymentContent for loaded data; its own button is mapped to OnActionBtnClicked.
                LCEStateWidget(
                    state = uiState.lceState,
                    loadingContent = { PaymentScreenShimmer() },
                    onButtonClick = { onAction(PaymentAction.OnActionBtnClicked) },
                    content = { PaymentContent(uiState, onAction) }
                )
            }
        }
    )
}

/**
 * The three top-level children (the form column, a full-size box holding the pay button, and the
 * optional loader) are stacked within this BoxScope in the order written, so later ones draw over
 * earlier ones.
 */
@Composable
private fun BoxScope.PaymentContent(
    state: PaymentUiState,
    function: (PaymentAction) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.size(LocalAppTheme.spacing.paddingL))
        // Dismissing the tooltip balloon and clicking it both send OnTooltipDismissed, so the
        // handler sees the same action for either gesture.
        TooltipWidget(
            content = {
                SelectWidget(
                    label = state.paymentMethod.label,
                    value = state.paymentMethod.value,
                    onClick = {
                        function.invoke(PaymentAction.OnPaymentMethodClicked)
                    },
                    modifier = Modifier
                        .testTagAsId("PaymentScreenPaymentMethod")
                        .padding(horizontal = LocalAppTheme.spacing.paddingL, vertical = 0.dp),
                    selectModifier = Modifier.fillMaxWidth(),
                    enabled = true,
                    hint = when (state.paymentMethod.type) {
                        // Only card payment methods get the descriptive hint; every other method
                        // type passes a null hint.
                        PaymentMethodType.CARD -> stringResource(R.string.mfs_payment_method_card_description)
                        else -> null
                    },
                    leadingIcon = {
                        val painter = if (state.paymentMethod.imageLink.isNotEmpty()) {
                            // A non-empty imageLink is loaded asynchronously through Coil; an
                            // empty link falls back to the local wallet drawable.
                            rememberAsyncImagePainter(model = state.paymentMethod.imageLink)
                        }
                        else {
                            painterResource(id = R.drawable.ic_mfs_wallet_outlined)
                        }

                        Icon(
                            painter = painter
                        )
                    }
                )
            },
            tooltipContent = {
                Text(text = stringResource(R.string.mfs_tooltip_pay_by_card_title))
            },
            shouldShowTooltip = state.shouldShowTooltip,
            builder = TooltipBuilder(),
            onBalloonDismiss = {
                function.invoke(PaymentAction.OnTooltipDismissed)
            },
            onBalloonClick = {
                function.invoke(PaymentAction.OnTooltipDismissed)
            }
        )
        // Fields are rendered in list order, and the widget for each is chosen by its concrete
        // type.
        state.fields.forEach {
            when (it) {
                is MfsField.MfsInputField.MfsAmount -> {
                    AmountWidget(state, it, function)
                }

                is MfsField.MfsInputField.MfsDropDownItems -> {
                    DropDownItemsWidget(it, function)
                }

                is MfsField.MfsInputField.MfsAccount -> {
                    // Only the MfsAccount whose code is "account" gets the main account input with
                    // frequent-account chips; an account field with any other code is rendered as
                    // a plain additional input identified by its code.
                    if (it.code == "account") {
                        AccountWidget(state, function, it)
                    }
                    else {
                        AdditionalFieldWidget(it, function)
                    }
                }
            }
        }

        // Both rows are always passed in; TextFieldWidget itself emits nothing for a row whose
        // isVisible is false.
        TextFieldWidget(stringResource(R.string.mfs_fee), state.feeTextField)
        TextFieldWidget(stringResource(R.string.mfs_to_pay), state.amountTextField)

        // The verification banner appears only when identity is non-null; tapping the banner or
        // its trailing icon sends the same OnVerifyClicked action.
        state.identity?.let {
            val item = DataContentItem(title = it.title, subTitle = it.subtitle)

            BannerWrapper(
                item = item,
                color = BannerWrapperDefaults.Color.Inverse,
                modifier = Modifier
                    .padding(LocalAppTheme.spacing.paddingL)
                    .testTagAsId("PaymentScreenVerify")
                    .clickableRipple {
                        function.invoke(PaymentAction.OnVerifyClicked)
                    },
                content = {
                    RightIcon(
                        onClick = {
                            function.invoke(PaymentAction.OnVerifyClicked)
                        }
                    )
                }
            )
        }

        // When the URL is empty, both the trust banner and the extra spacing above it are skipped.
        if (state.trustPaymentBannerUrl.isNotEmpty()) {
            Spacer(modifier = Modifier.size(LocalAppTheme.spacing.margin3XL))
            TrustPaymentBannerWidget(
                trustPaymentBannerUrl = state.trustPaymentBannerUrl,
                modifier = Modifier.padding(
                    horizontal = LocalAppTheme.spacing.paddingL,
                    vertical = 0.dp
                ),
                onBannerClick = { function.invoke(PaymentAction.OnTrustPaymentBannerClick) }
            )
        }
    }

    // The full-size box lets the pay button be aligned to the bottom of the available area
    // regardless of how tall the column is; enabled follows state.isBtnEnabled.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        MainButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(LocalAppTheme.spacing.paddingL)
                .testTagAsId("PaymentScreenToolbarPayBtn"),
            text = stringResource(R.string.mfs_payment_default_payment_btn),
            onClick = { function.invoke(PaymentAction.OnPaymentBtnClick) },
            enabled = state.isBtnEnabled
        )
    }

    // The loader is emitted last, so while isLoaderVisible is true it draws above both the form
    // and the pay button.
    if (state.isLoaderVisible) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(enabled = false) { },
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .testTagAsId("PaymentScreenLoader")
                    .size(48.dp),
                color = LocalAppTheme.colors.colorIcon,
            )
        }
    }
}

/**
 * Main account input: it shows valueWithoutPreFilledData, masked when the field defines a mask,
 * and sends each edit as OnAccountInput; below it, frequent accounts appear as removable chips.
 */
@Composable
private fun ColumnScope.AccountWidget(
    state: PaymentUiState,
    function: (PaymentAction) -> Unit,
    field: MfsField.MfsInputField.MfsAccount
) {
    // Read outside remember because the remember calculation is not composable and cannot read the
    // theme; it is also a key, so a theme color change rebuilds the mask.
    val textColor = LocalAppTheme.colors.colorText
    // The transformation is rebuilt whenever the field's mask, prefix or text color changes. The
    // check uses originalMask, but the mask passed in is field.mask.
    val visualTransformation = remember(field.originalMask, field.mask, field.prefix, textColor) {
        if (field.originalMask.isNotEmpty()) {
            MaskVisualTransformation(
                field.mask,
                color = textColor,
                prefix = field.prefix,
                showMaskWhenEmpty = true
            )
        }
        else {
            VisualTransformation.None
        }
    }

    Spacer(modifier = Modifier.size(LocalAppTheme.spacing.paddingL))
    InputWidget(
        label = field.label,
        value = field.valueWithoutPreFilledData,
        onValueChange = {
            function.invoke(PaymentAction.OnAccountInput(it))
        },
        modifier = Modifier
            .testTagAsId("PaymentScreenAccount")
            .padding(horizontal = LocalAppTheme.spacing.paddingL, vertical = 0.dp),
        fieldModifier = Modifier.fillMaxWidth(),
        error = field.errorText.takeIf { errorText -> errorText.isNotEmpty() },
        description = field.helperText.takeIf { helperText -> helperText.isNotEmpty() },
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(
            keyboardType = when (field.inputValueType) {
                InputValueType.NUMERICAL -> KeyboardType.Number
                else -> KeyboardType.Text
            }
        )
    )

    // With no frequent accounts, the widget stops after the input, so neither the chip row nor the
    // spacer above it is emitted.
    if (state.frequentAccounts.isEmpty()) {
        return
    }

    Spacer(modifier = Modifier.size(LocalAppTheme.sizing.sizeXS))
    ChipsRow(scrollable = true) {
        Spacer(modifier = Modifier.size(LocalAppTheme.spacing.paddingL))
        state.frequentAccounts.forEachIndexed { index, account ->
            var value = remember(account, visualTransformation) {
                // The chip label is the account passed through the same transformation as the
                // input, so it shows the masked, prefixed form; with VisualTransformation.None the
                // account text is unchanged.
                visualTransformation.filter(AnnotatedString(account)).text.text
            }

            // Long names are cut and ellipsized
            value = remember(account, visualTransformation) {
                // For example, a 24-character formatted account exceeds 20, so the label becomes
                // its first 17 characters plus "...", which is 20 characters in all.
                if (value.length > MAX_ALLOWED_NAME_LENGTH) {
                    value = value.substring(
                        0 until MAX_DISPLAY_NAME_LENGTH
                    ) + "..."
                }
                value
            }

            // The chip shows the formatted label, but both the click and the close icon send the
            // raw account string, so the handler never receives masked or truncated text.
            ChipWidget(
                name = value,
                selected = false,
                onClick = {
                    function.invoke(PaymentAction.OnFrequentAccountClicked(account))
                },
                modifier = Modifier
                    .padding(end = LocalAppTheme.spacing.paddingXS)
                    .testTagAsId("PaymentScreenFrequentAccount$index"),
                trailingIcon = rememberVectorPainter(Icons.Default.Close),
                onTrailingClick = {
                    function.invoke(PaymentAction.OnDeleteFrequentAccountClicked(account))
                }
            )
        }

        Spacer(modifier = Modifier.size(LocalAppTheme.spacing.paddingM))
    }
}

/**
 * Same masked input as the account field but without chips; each edit is sent together with the
 * field code so the handler can tell several additional fields apart, and the code also keeps each
 * test tag distinct.
 */
@Composable
private fun ColumnScope.AdditionalFieldWidget(
    field: MfsField.MfsInputField.MfsAccount,
    function: (PaymentAction) -> Unit
) {
    val textColor = LocalAppTheme.colors.colorText
    // Rebuilt only when the mask, originalMask, prefix or text color changes, so the
    // transformation instance stays the same across ordinary recompositions.
    val visualTransformation = remember(field.originalMask, field.mask, field.prefix, textColor) {
        if (field.originalMask.isNotEmpty()) {
            MaskVisualTransformation(
                field.mask,
                color = textColor,
                prefix = field.prefix,
                showMaskWhenEmpty = true
            )
        }
        else {
            VisualTransformation.None
        }
    }

    Spacer(modifier = Modifier.size(LocalAppTheme.spacing.paddingL))
    InputWidget(
        label = field.label,
        value = field.valueWithoutPreFilledData,
        onValueChange = { input ->
            function.invoke(PaymentAction.OnAdditionalFieldInput(field.code, input))
        },
        modifier = Modifier
            .testTagAsId("PaymentScreenAdditionalField${field.code}")
            .padding(horizontal = LocalAppTheme.spacing.paddingL, vertical = 0.dp),
        fieldModifier = Modifier.fillMaxWidth(),
        error = field.errorText.takeIf { errorText -> errorText.isNotEmpty() },
        description = field.helperText.takeIf { helperText -> helperText.isNotEmpty() },
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(
            keyboardType = when (field.inputValueType) {
                InputValueType.NUMERICAL -> KeyboardType.Number
                else -> KeyboardType.Text
            }
        )
    )
}

@Composable
private fun ColumnScope.AmountWidget(
    state: PaymentUiState,
    field: MfsField.MfsInputField.MfsAmount,
    function: (PaymentAction) -> Unit
) {
    Spacer(modifier = Modifier.size(LocalAppTheme.spacing.paddingL))
    // Shows field.value, or an empty string when it is null; AmountVisualTransformation formats
    // the amount for display, while the unformatted input text is sent as OnAmountInput.
    InputWidget(
        label = field.label,
        value = field.value.orEmpty(),
        onValueChange = {
            function.invoke(PaymentAction.OnAmountInput(it))
        },
        modifier = Modifier
            .testTagAsId("PaymentScreenAmount")
            .padding(horizontal = LocalAppTheme.spacing.paddingL, vertical = 0.dp),
        fieldModifier = Modifier.fillMaxWidth(),
        error = field.errorText.takeIf { errorText -> errorText.isNotEmpty() },
        description = field.helperText,
        visualTransformation = AmountVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
    )

    Spacer(modifier = Modifier.size(LocalAppTheme.sizing.sizeXS))

    ChipsRow(scrollable = true) {
        Spacer(modifier = Modifier.size(LocalAppTheme.spacing.paddingL))
        // A chip is highlighted when its text equals selectedAmountSuggestion; the test tag
        // combines index and suggestion text, and with an empty list the row holds only its two
        // spacers.
        state.amountSuggestions.forEachIndexed { index, suggestion ->
            val selected = suggestion == state.selectedAmountSuggestion
            ChipWidget(
                name = suggestion,
                selected = selected,
                onClick = {
                    function.invoke(PaymentAction.OnAmountSuggestionClick(suggestion))
                },
                modifier = Modifier.testTagAsId("PaymentScreenAmountSuggestion$index$suggestion"),
            )
        }

        Spacer(modifier = Modifier.size(LocalAppTheme.spacing.paddingL))
    }
}

/**
 * Label and value row for read-only fields such as fee and total; it renders nothing when
 * field.isVisible is false, and a null title is shown as empty text.
 */
@Composable
private fun TextFieldWidget(
    label: String,
    field: MfsField.MfsTextField
) {
    if (field.isVisible) {
        Spacer(modifier = Modifier.size(LocalAppTheme.spacing.paddingL))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppTheme.spacing.paddingL, vertical = 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            Text(
                modifier = Modifier.testTagAsId("PaymentScreenTextFieldTitle"),
                text = label,
                style = LocalAppTheme.typographies.mediumMedium,
                color = LocalAppTheme.colors.colorTextTertiary
            )

            Text(
                modifier = Modifier.testTagAsId("PaymentScreenTextFieldValue"),
                text = field.title.orEmpty(),
                style = LocalAppTheme.typographies.mediumMedium,
                color = if (field.code == "cashbackField") {
                    LocalAppTheme.colors.colorTextPositive
                }
                else {
                    LocalAppTheme.colors.colorText
                }
            )
        }
    }
}

/**
 * Opening the drop-down sends the field code, so the handler knows which field was tapped;
 * field.title is the value currently displayed in the selector.
 */
@Composable
private fun ColumnScope.DropDownItemsWidget(
    field: MfsField.MfsInputField.MfsDropDownItems,
    function: (PaymentAction) -> Unit
) {
    Spacer(modifier = Modifier.size(LocalAppTheme.spacing.paddingL))
    SelectWidget(
        label = field.label,
        value = field.title,
        onClick = { function.invoke(PaymentAction.OnDropDownItemsClick(field.code)) },
        modifier = Modifier
            .testTagAsId("PaymentScreenDropDownItems")
            .padding(horizontal = LocalAppTheme.spacing.paddingL, vertical = 0.dp),
        selectModifier = Modifier.fillMaxWidth(),
        errorText = field.errorText.takeIf { errorText -> errorText.isNotEmpty() },
        hint = field.helperText.takeIf { helperText -> helperText.isNotEmpty() },
    )
}

@Composable
private fun PaymentScreenPreview() {
    Tele2AppTheme {
    }
}

/**
 * Loading placeholder: a column of 15 full-width rounded shimmer bars, each preceded by medium
 * spacing, filling the content area while lceState is loading.
 */
@Composable
private fun PaymentScreenShimmer() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("PaymentScreenShimmer"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        repeat(SHIMMER_WIDGET_ITEM_REPEAT) {
            Spacer(modifier = Modifier.size(LocalAppTheme.spacing.paddingM))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppTheme.spacing.paddingM, vertical = 0.dp)
                    .height(height = LocalAppTheme.sizing.sizeXL)
                    .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusS))
                    .shimmerEffect(true)
            )
        }
    }
}
