/*
 * Renders the screen for creating or editing an auto-refill: a phone field, a type selector, a
 * section for either the by-fee or the by-threshold mode, a payment method and a bottom action
 * bar, all drawn from one AutoRefillSetupUiState. The screen keeps no state of its own; every
 * click, edit and refresh is sent back as an AutoRefillSetupAction through the single onAction
 * callback, and the caller is expected to answer with a new uiState. The top-level function builds
 * the scaffold, and Content stacks the sections in a scrolling column. Helper composables such as
 * BlockTooltip wrap a section in a tooltip only when the state provides one. ActionButtons picks a
 * create button or a save/delete pair from uiState.type.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.Wallpapers
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.chips.ChipsRow
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.select.SelectWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.tooltip.TooltipWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.transformation.MaskVisualTransformation
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillBlockCode
import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillSetup
import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillType
import kz.zalvafen.mfs.finance.impl.presentation.common.AmountVisualTransformation
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.onboarding.tooltip.TooltipContent
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.setup.onboarding.tooltip.getTooltipBuilder
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Compared against uiState.descriptionBackgroundStyle to pick the banner background in both mode
 * sections; any other value, including null, gets the same colour as the success style.
 */
private const val BANNER_COLOR_STYLE_INFO = "info"
private const val BANNER_COLOR_STYLE_SUCCESS = "success"
/**
 * Shared by the editable and the read-only phone fields. The mask has ten '#' slots (3 + 3 + 2 +
 * 2), which is why the editable field keeps at most ten characters of the stored value.
 */
private const val PHONE_HINT = '_'
private const val PHONE_MASK = "(###) ### ## ##"
private const val PHONE_PREFIX = "+7 "

/**
 * Stateless entry point: it reads only uiState and reports every user event through onAction.
 * snackbarHostState defaults to a remembered instance, so a caller that wants to show snackbars
 * must pass its own host state in.
 */
@Composable
fun AutoRefillSetupScreen(
    uiState: AutoRefillSetupUiState,
    onAction: (AutoRefillSetupAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // Read once here and handed to both the bottom bar and the content, so both the buttons and
    // the amount field's Done key act on the same controller; it can be null, which is why every
    // use is a safe call.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(
            snackbarHostState = snackbarHostState,
        ),
        topBar = {
            ToolbarWidget(
                title = uiState.title,
                modifier = Modifier.testTagAsId("AutoRefillSetupScreenToolbar"),
                onBackClick = { onAction(AutoRefillSetupAction.OnBackClicked) },
                elevation = 0.dp,
            )
        },
        bottomBar = {
            ActionButtons(
                uiState = uiState,
                onAction = onAction,
                controller = softwareKeyboardController,
            )
        },
    ) { innerPaddings ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = innerPaddings)
                .testTagAsId("AutoRefillSetupScreen"),
        ) {
            // Content is given only as the trailing lambda, so LCEStateWidget decides from
            // uiState.lceState when the form is drawn; its button dispatches OnRefreshClicked so
            // the caller can reload.
            LCEStateWidget(
                state = uiState.lceState,
                { },
                onButtonClick = { onAction(AutoRefillSetupAction.OnRefreshClicked) },
            ) {
                Content(
                    uiState = uiState,
                    onAction = onAction,
                    controller = softwareKeyboardController,
                )
            }
        }
    }
}

/**
 * Lays out the form sections top to bottom in one vertically scrolling column. The order is phone,
 * type chips, the active mode section, and then payment methods. Every section gets the same
 * horizontal padding, so their edges line up.
 */
@Composable
private fun Content(
    uiState: AutoRefillSetupUiState,
    onAction: (AutoRefillSetupAction) -> Unit,
    controller: SoftwareKeyboardController?,
) {
    Box(
        modifier = Modifier.fillMaxSize().testTagAsId("AutoRefillSetupScreenContent")
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(top = LocalAppThemeV3.current.spacing.brandSpace400),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Built once and passed to every section instead of padding the Column. The scrolling
            // column itself only carries top padding.
            val paddingModifier = Modifier.padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400)

            PhoneNumberItem(
                uiState = uiState,
                onAction = onAction,
                modifier = paddingModifier
            )
            // Only the type chips and the payment methods can get a tooltip, each under its own
            // AutoRefillBlockCode; the other sections are never wrapped.
            BlockTooltip(
                uiState = uiState,
                blockCode = AutoRefillBlockCode.AUTOPAY_TYPES,
                onAction = onAction
            ) {
                DetailsInfo(
                    uiState = uiState,
                    onAction = onAction,
                    modifier = paddingModifier
                )
            }
            // A mode section is drawn only when its flag is set and its data is non-null; if
            // either check fails, the section is left out with no placeholder.
            if (uiState.showByFeeSection) {
                uiState.byFee?.let { byFee ->
                    ByFeeSection(
                        byFee = byFee,
                        backgroundStyle = uiState.descriptionBackgroundStyle,
                        modifier = paddingModifier
                    )
                }
            }
            // The threshold section also receives the keyboard controller, because its amount
            // field hides the keyboard on Done.
            if (uiState.showByThresholdSection) {
                uiState.byThreshold?.let { byThreshold ->
                    ByThresholdSection(
                        onAction = onAction,
                        threshold = byThreshold,
                        backgroundStyle = uiState.descriptionBackgroundStyle,
                        controller = controller,
                        modifier = paddingModifier
                    )
                }
            }

            // Fixed gap above the payment methods, drawn whichever mode section is shown or even
            // when neither is.
            Spacer(Modifier.height(LocalAppThemeV3.current.spacing.brandSpace300))
            BlockTooltip(
                uiState = uiState,
                blockCode = AutoRefillBlockCode.CARD_LIST,
                onAction = onAction
            ) {
                PaymentMethods(
                    uiState = uiState,
                    onAction = onAction,
                    modifier = paddingModifier
                )
            }
        }
    }
}

/**
 * Wraps one block of the form in a tooltip bubble driven by the state for blockCode. The tooltip's
 * data comes from tooltipDvoForBlock, and shouldShowTooltipForBlock says whether it is open. The
 * tooltip body is TooltipContent, which sends its actions through the same onAction.
 */
@Composable
private fun BlockTooltip(
    uiState: AutoRefillSetupUiState,
    blockCode: AutoRefillBlockCode,
    onAction: (AutoRefillSetupAction) -> Unit,
    content: @Composable () -> Unit,
) {
    val tooltipDvo = uiState.tooltipDvoForBlock(blockCode)
    // Blocks without a tooltip show their content as is
    if (tooltipDvo == null) {
        content()
        return
    }
    // Positional arguments in order: the wrapped block, the tooltip body, the visibility flag for
    // this block and the shared builder. The trailing lambda reports OnTooltipContentScrolled back
    // to the state holder.
    TooltipWidget(
        content,
        { TooltipContent(tooltipDvo, onAction) },
        uiState.shouldShowTooltipForBlock(blockCode),
        getTooltipBuilder(),
    ) {
        onAction(AutoRefillSetupAction.OnTooltipContentScrolled)
    }
}

/**
 * Shows the phone number in one of two forms, chosen by showByFeeSection. Outside the by-fee mode
 * it is an editable numeric input with a contact-picker icon. In the by-fee mode it is a read-only
 * select. Both forms draw the same phone mask, and both show the error text only while
 * hasNumberError is true.
 */
@Composable
private fun PhoneNumberItem(
    uiState: AutoRefillSetupUiState,
    onAction: (AutoRefillSetupAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
    ) {
        if (uiState.showByFeeSection.not()) {
            // Each keystroke is forwarded raw as OnPhoneChanged; the field shows only what the
            // state sends back, so any filtering of input has to happen in the state holder.
            InputWidget(
                label = uiState.number?.label,
                value = uiState.number?.value?.take(10).orEmpty(),
                onValueChange = { onAction(AutoRefillSetupAction.OnPhoneChanged(phone = it)) },
                modifier = Modifier
                    .padding(bottom = LocalAppThemeV3.current.spacing.brandSpace500)
                    .testTagAsId("AutoRefillSetupScreenInputWidget"),
                fieldModifier = Modifier
                    .testTagAsId("AutoRefillSetupScreenInputWidgetTextField")
                    .fillMaxWidth(),
                trailingIcon = painterResource(R.drawable.ic_mfs_auto_refill_setup_phone_number),
                onTrailingIconClick = { onAction(AutoRefillSetupAction.OnPickContactIconClicked) },
                visualTransformation = MaskVisualTransformation(
                    mask = PHONE_MASK,
                    color = LocalAppThemeV3.current.color.textBaseDefault,
                    prefix = PHONE_PREFIX,
                    hint = PHONE_HINT,
                    showMaskWhenEmpty = true,
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                ),
                error = uiState.number?.error.takeIf { uiState.hasNumberError },
            )
        } else {
            // onClick does nothing, so in the by-fee mode the number cannot be changed from this
            // screen. Unlike the input above, the value is not cut to ten characters.
            SelectWidget(
                label = uiState.number?.label.orEmpty(),
                value = uiState.number?.value.orEmpty(),
                onClick = { },
                modifier = Modifier
                    .padding(bottom = LocalAppThemeV3.current.spacing.brandSpace500)
                    .testTagAsId("AutoRefillSetupScreenSelectWidget"),
                selectModifier = Modifier
                    .testTagAsId("AutoRefillSetupScreenSelectWidgetTextField")
                    .fillMaxWidth(),
                errorText = uiState.number?.error.takeIf { uiState.hasNumberError },
                visualTransformation = MaskVisualTransformation(
                    mask = PHONE_MASK,
                    color = LocalAppThemeV3.current.color.textBaseDefault,
                    prefix = PHONE_PREFIX,
                    hint = PHONE_HINT,
                    showMaskWhenEmpty = true,
                ),
            )
        }
    }
}

/**
 * Shows the auto-refill type chips under a fixed title; tapping a chip sends OnTypeSelectorClicked
 * with that item's type.
 */
@Composable
private fun DetailsInfo(
    uiState: AutoRefillSetupUiState,
    onAction: (AutoRefillSetupAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(bottom = LocalAppThemeV3.current.spacing.brandSpace300)
            .fillMaxWidth()
            .testTagAsId("DetailsInfoContent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.mfs_auto_refill_types_title),
            modifier = Modifier
                .padding(
                    top = LocalAppThemeV3.current.spacing.brandSpace200,
                    bottom = LocalAppThemeV3.current.spacing.brandSpace300,
                )
                .testTagAsId("DetailsInfoTitle"),
            color = LocalAppThemeV3.current.color.textBaseDefault,
            style = LocalAppThemeV3.current.typography.bodyAccentLarge,
        )
        ChipsRow(
            arrangementCenter = true,
        ) {
            uiState.typeSelector.forEach { item ->
                if (uiState.isEdit && item.selected.not()) {
                    return@forEach
                }

                ChipWidget(
                    name = item.title,
                    selected = item.selected,
                    onClick = {
                        onAction(
                            AutoRefillSetupAction.OnTypeSelectorClicked(type = item.type)
                        )
                    },
                    modifier = Modifier.testTagAsId("DetailsInfoContentChip"),
                )
            }
        }
    }
}

/**
 * Shows the by-fee description on a coloured banner and, below it, a row with the fee and the next
 * payment. The background colour comes from backgroundStyle.
 */
@Composable
private fun ByFeeSection(
    byFee: AutoRefillSetup.ByFee,
    backgroundStyle: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth().then(
            Modifier.testTagAsId("ByFeeSection")
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = LocalAppThemeV3.current.spacing.brandSpace100,
                    bottom = LocalAppThemeV3.current.spacing.brandSpace400,
                )
                .background(
                    color = when (backgroundStyle) {
                        BANNER_COLOR_STYLE_INFO -> LocalAppThemeV3.current.color.backgroundInformativeSecondary
                        BANNER_COLOR_STYLE_SUCCESS -> LocalAppThemeV3.current.color.backgroundPositiveSecondary
                        else -> LocalAppThemeV3.current.color.backgroundPositiveSecondary
                    },
                    shape = RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200),
                ).testTagAsId("ByFeeSectionBanner"),
        ) {
            Text(
                text = byFee.description.text,
                modifier = Modifier
                    .padding(LocalAppThemeV3.current.spacing.brandSpace400)
                    .testTagAsId("ByFeeSectionDescription"),
                color = LocalAppThemeV3.current.color.textBaseSecondary,
                style = LocalAppThemeV3.current.typography.bodyRegularLarge,
            )
        }
        // Title and subtitle are cut to one line with an ellipsis, but the value is not. The
        // description line appears only when nextPaymentValue is non-null, otherwise it is passed
        // as null.
        BannerWrapper(
            item = DataContentItem(
                title = DataContentDefaults.TextItem(
                    text = byFee.feeRow.label,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                ),
                subTitle = DataContentDefaults.TextItem(
                    text = byFee.feeRow.nextPaymentLabel,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                ),
                value = DataContentDefaults.TextItem(
                    text = byFee.feeRow.value
                ),
                description = byFee.feeRow.nextPaymentValue?.let {
                    DataContentDefaults.TextItem(
                        text = it,
                    )
                },
            ),
            color = BannerWrapperDefaults.Color.Inverse,
            content = { Data() },
            modifier = Modifier.testTagAsId("ByFeeSectionBannerWrapper"),
        )
    }
}

/**
 * Shows the by-threshold description banner, then two amount inputs and a row of quick-amount
 * chips. The first input holds the threshold and the second holds the refill amount. Each edit is
 * sent raw as OnThresholdChanged, OnAmountChanged or OnQuickAmountClicked, and the fields show
 * whatever values the state sends back.
 */
@Composable
private fun ByThresholdSection(
    onAction: (AutoRefillSetupAction) -> Unit,
    threshold: AutoRefillSetup.ByThreshold,
    backgroundStyle: String?,
    controller: SoftwareKeyboardController?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth().then(
            Modifier.testTagAsId("ByThresholdSection")
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = LocalAppThemeV3.current.spacing.brandSpace400)
                .background(
                    color = when (backgroundStyle) {
                        BANNER_COLOR_STYLE_INFO -> LocalAppThemeV3.current.color.backgroundInformativeSecondary
                        BANNER_COLOR_STYLE_SUCCESS -> LocalAppThemeV3.current.color.backgroundPositiveSecondary
                        else -> LocalAppThemeV3.current.color.backgroundPositiveSecondary
                    },
                    shape = RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200),
                ).testTagAsId("ByThresholdSectionBanner"),
        ) {
            Text(
                text = threshold.description.text,
                modifier = Modifier
                    .padding(LocalAppThemeV3.current.spacing.brandSpace400)
                    .testTagAsId("ByThresholdSectionDescription"),
                color = LocalAppThemeV3.current.color.textBaseSecondary,
                style = LocalAppThemeV3.current.typography.bodyRegularLarge,
            )
        }
        Text(
            text = threshold.thresholdInput.label,
            modifier = Modifier
                .padding(top = LocalAppThemeV3.current.spacing.brandSpace400)
                .testTagAsId("ByThresholdSectionThresholdTitle"),
            color = LocalAppThemeV3.current.color.textBaseDefault,
            style = LocalAppThemeV3.current.typography.bodyAccentLarge,
        )
        // The value is turned into text with toString and drawn through
        // AmountVisualTransformation; ImeAction.Next moves the keyboard on to the amount field.
        InputWidget(
            label = threshold.thresholdInput.sublabel,
            value = threshold.thresholdInput.value.toString(),
            onValueChange = { onAction(AutoRefillSetupAction.OnThresholdChanged(it)) },
            modifier = Modifier
                .padding(
                    top = LocalAppThemeV3.current.spacing.brandSpace200,
                    bottom = LocalAppThemeV3.current.spacing.brandSpace400
                ).testTagAsId("ByThresholdSectionThresholdInput"),
            fieldModifier = Modifier
                .testTagAsId("ByThresholdSectionThresholdTextField")
                .fillMaxWidth(),
            visualTransformation = AmountVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next,
            ),
        )
        Text(
            text = threshold.amountInput.label,
            modifier = Modifier.testTagAsId("ByThresholdSectionAmountTitle"),
            color = LocalAppThemeV3.current.color.textBaseDefault,
            style = LocalAppThemeV3.current.typography.bodyAccentLarge,
        )
        // This is the last field on the form, so its Done action hides the keyboard instead of
        // moving focus; if no controller is present, nothing happens.
        InputWidget(
            label = threshold.amountInput.sublabel,
            value = threshold.amountInput.value.toString(),
            onValueChange = { onAction(AutoRefillSetupAction.OnAmountChanged(it)) },
            modifier = Modifier
                .padding(
                    top = LocalAppThemeV3.current.spacing.brandSpace200,
                    bottom = LocalAppThemeV3.current.spacing.brandSpace300,
                ).testTagAsId("ByThresholdSectionAmountInput"),
            fieldModifier = Modifier
                .testTagAsId("ByThresholdSectionAmountTextField")
                .fillMaxWidth(),
            visualTransformation = AmountVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = { controller?.hide() },
            ),
        )
        ChipsRow(
            arrangementCenter = true,
        ) {
            // A chip is marked selected whenever the current amount equals its value, so typing an
            // amount that matches a quick amount also highlights that chip.
            threshold.amountInput.quickAmounts.forEach { quickAmount ->
                ChipWidget(
                    name = quickAmount.formatted,
                    selected = threshold.amountInput.value == quickAmount.value,
                    onClick = {
                        onAction(AutoRefillSetupAction.OnQuickAmountClicked(value = quickAmount.value))
                    },
                    modifier = Modifier.testTagAsId("QuickAmountChip"),
                )
            }
        }
    }
}

/**
 * Shows the payment method title and either the chosen card as a select or a banner inviting the
 * user to add one; both send OnPaymentMethodClicked when tapped.
 */
@Composable
private fun PaymentMethods(
    uiState: AutoRefillSetupUiState,
    onAction: (AutoRefillSetupAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(bottom = LocalAppThemeV3.current.spacing.brandSpace400)
            .fillMaxWidth()
            .testTagAsId("AutoRefillSetupScreenPaymentMethods"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.mfs_auto_refill_payment_methods_title),
            modifier = Modifier
                .padding(
                    top = LocalAppThemeV3.current.spacing.brandSpace300,
                    bottom = LocalAppThemeV3.current.spacing.brandSpace200,
                )
                .testTagAsId("DetailsInfoTitle"),
            color = LocalAppThemeV3.current.color.textBaseDefault,
            style = LocalAppThemeV3.current.typography.bodyAccentLarge,
        )
        // The let block returns Unit, which is non-null, so the elvis branch runs only when card
        // is null. The card error is shown only while hasCardError is true.
        uiState.card?.let { card ->
            SelectWidget(
                label = card.label,
                value = card.number,
                onClick = { onAction(AutoRefillSetupAction.OnPaymentMethodClicked) },
                modifier = Modifier.testTagAsId("AutoRefillSetupScreenPaymentMethodsSelectWidget"),
                selectModifier = Modifier
                    .testTagAsId("AutoRefillSetupScreenPaymentMethodsTextField")
                    .fillMaxWidth(),
                errorText = card.error.takeIf { uiState.hasCardError },
            )
        } ?: EmptyPaymentMethod(onAction)
    }
}

/**
 * Placeholder drawn when no card is set; only its right icon dispatches OnPaymentMethodClicked,
 * and its subtitle may wrap to two lines.
 */
@Composable
private fun EmptyPaymentMethod(
    onAction: (AutoRefillSetupAction) -> Unit
) {
    BannerWrapper(
        item = DataContentItem(
            title = DataContentDefaults.TextItem(
                text = stringResource(R.string.mfs_auto_refill_payment_method_empty_title),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            ),
            subTitle = DataContentDefaults.TextItem(
                text = stringResource(R.string.mfs_auto_refill_payment_method_empty_subtitle),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            ),
        ),
        color = BannerWrapperDefaults.Color.Inverse,
        content = {
            RightIcon(
                onClick = { onAction(AutoRefillSetupAction.OnPaymentMethodClicked) },
                { },
            )
        },
        modifier = Modifier.testTagAsId("AutoRefillSetupScreenEmptyPaymentMethod"),
    )
}

/**
 * Chooses the bottom bar by comparing uiState.type with the type strings of AutoRefillType. CREATE
 * gives one main button and EDIT gives a save/delete pair. Any other value leaves the bar empty.
 * Every button sends its action first and then hides the keyboard.
 */
@Composable
private fun ActionButtons(
    uiState: AutoRefillSetupUiState,
    onAction: (AutoRefillSetupAction) -> Unit,
    controller: SoftwareKeyboardController?,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("AutoRefillSetupScreenBottomBar"),
    ) {
        when (uiState.type) {
            // The title falls back to a string resource when primaryButton or its title is null;
            // enabled and loading come from separate state flags rather than from primaryButton.
            AutoRefillType.CREATE.type -> MainButton(
                text = uiState.primaryButton?.title
                    ?: stringResource(R.string.mfs_auto_refill_create_button),
                onClick = {
                    onAction(AutoRefillSetupAction.OnCreateClicked)
                    controller?.hide()
                },
                modifier = Modifier
                    .padding(
                        start = LocalAppThemeV3.current.spacing.brandSpace400,
                        top = LocalAppThemeV3.current.spacing.brandSpace200,
                        end = LocalAppThemeV3.current.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.current.spacing.brandSpace200,
                    ).testTagAsId("AutoRefillSetupActionButtonsMainButton"),
                enabled = uiState.isPrimaryButtonEnabled,
                isLoading = uiState.isButtonLoading,
            )

            // Both buttons are read once so the lambdas below use the same snapshot of the state.
            AutoRefillType.EDIT.type -> {
                val primaryButton = uiState.primaryButton
                val secondaryButton = uiState.secondaryButton
                // Save shares isPrimaryButtonEnabled and isButtonLoading with the create button.
                // Delete gets no loading flag, and it is enabled when secondaryButton is null.
                GroupButton(
                    primaryButton = GroupButtonItem(
                        text = primaryButton?.title
                            ?: stringResource(R.string.mfs_auto_refill_save_button),
                        onClick = {
                            onAction(AutoRefillSetupAction.OnSaveClicked)
                            controller?.hide()
                        },
                        enabled = uiState.isPrimaryButtonEnabled,
                        isLoading = uiState.isButtonLoading,
                    ),
                    secondaryButton = GroupButtonItem(
                        text = secondaryButton?.title
                            ?: stringResource(R.string.mfs_auto_refill_delete_button),
                        onClick = {
                            onAction(AutoRefillSetupAction.OnDeleteClicked)
                            controller?.hide()
                        },
                        enabled = secondaryButton?.enabled ?: true,
                    ),
                )
            }
        }
    }
}

//region Previews
@Composable
@Preview(wallpaper = Wallpapers.BLUE_DOMINATED_EXAMPLE, device = "id:pixel_4a")
private fun AutoRefillSetupScreenTele2Preview() {
    // Preview under one brand theme, using the default state and an onAction that ignores every
    // action.
    Tele2AppTheme {
        AutoRefillSetupScreen(uiState = mockUiState(), onAction = {})
    }
}

@Composable
@Preview(wallpaper = Wallpapers.BLUE_DOMINATED_EXAMPLE, device = "id:pixel_4a")
private fun AutoRefillSetupScreenTalreviaPreview() {
    // Same preview under the other brand theme, so both themes can be compared side by side.
    TalreviaAppTheme {
        AutoRefillSetupScreen(uiState = mockUiState(), onAction = {})
    }
}

/**
 * Returns AutoRefillSetupUiState with all default values; the previews show whatever those
 * defaults produce.
 */
private fun mockUiState(): AutoRefillSetupUiState {
    return AutoRefillSetupUiState()
}
//endregion
