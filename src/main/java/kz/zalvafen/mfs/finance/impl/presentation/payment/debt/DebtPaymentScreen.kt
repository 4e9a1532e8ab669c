/*
 * Renders a debt payment form in Jetpack Compose from one DebtPaymentUiState and reports each user
 * interaction as a DebtPaymentAction through the onAction callback. DebtPaymentScreen builds a
 * snackbar scaffold with a toolbar and a pay button, then passes the body to LCEStateWidget, which
 * shows ScreenShimmer while loading and Content otherwise. Content stacks debt rows, an expandable
 * months card, a payment method selector with a tooltip, an amount field, optional fee, total and
 * banner rows, and a progress loader. Apart from scroll position and the months card's expanded
 * flag, nothing is held locally, so the screen changes only when the caller supplies a new
 * uiState.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.debt

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.select.SelectWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.tooltip.TooltipBuilder
import kz.zalvafen.core.ui.compose.widget.tooltip.TooltipWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentMethodType
import kz.zalvafen.mfs.finance.impl.presentation.common.AmountVisualTransformation
import kz.zalvafen.mfs.finance.impl.presentation.compose.widget.TrustPaymentBannerWidget
import kz.zalvafen.mfs.finance.impl.presentation.extensions.getDefaultBuilder
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * The default SnackbarHostState is remembered for this composition. A caller that passes its own
 * instance can show snackbars through the same scaffold.
 */
@Composable
internal fun DebtPaymentScreen(
    uiState: DebtPaymentUiState,
    onAction: (DebtPaymentAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // systemBarsPadding keeps the toolbar and the bottom pay button clear of the status and
    // navigation bars. The pay button's enabled flag comes straight from uiState.isBtnEnable, and
    // a click only sends OnPayBtnClicked.
    SnackbarScaffold(
        modifier = Modifier.systemBarsPadding(),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = uiState.toolbarTitle.toStringCompose(),
                onBackClick = remember(onAction) { { onAction(DebtPaymentAction.OnBack) } },
                modifier = Modifier.testTagAsId("DebtPaymentScreenToolbarWidget"),
                elevation = 0.dp,
            )
        },
        bottomBar = {
            MainButton(
                text = stringResource(R.string.mfs_debt_payment_pay_btn),
                modifier = Modifier
                    .padding(LocalAppTheme.spacing.paddingL)
                    .testTagAsId("DebtPaymentScreenButton"),
                onClick = remember(onAction) { { onAction(DebtPaymentAction.OnPayBtnClicked) } },
                enabled = uiState.isBtnEnable
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .testTagAsId("DebtPaymentScreenLCEStateWidget")
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // uiState.lceState decides what appears in the body. The loading slot shows
            // ScreenShimmer, the widget's button sends NoInternetBtnClicked, and the trailing
            // lambda supplies the normal content.
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = { ScreenShimmer() },
                onButtonClick = { onAction(DebtPaymentAction.NoInternetBtnClicked) }
            ) {
                // Content receives the whole uiState rather than selected fields, so every part of
                // the form reads from the same snapshot.
                Content(
                    uiState = uiState,
                    onAction = onAction
                )
            }
        }
    }
}

/**
 * Lays out the scrollable form and then, only when isLoaderVisible is true, a full-size box with a
 * spinner. The box is emitted after the Column inside whatever layout LCEStateWidget gives its
 * content.
 */
@Suppress("LongMethod")
@Composable
private fun Content(
    uiState: DebtPaymentUiState,
    onAction: (DebtPaymentAction) -> Unit,
) {
    // The scroll state is remembered here, so the position survives recomposition but starts again
    // from the top whenever Content leaves and re-enters composition, for example after a switch
    // to the loading state.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = LocalAppTheme.spacing.paddingL)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each debt info item becomes a title/value row, and its index goes into the test tags.
        // The third item, for instance, is tagged DebtPaymentScreenDebtItemTitle2 and
        // DebtPaymentScreenDebtItemText2.
        uiState.debtInfoList.forEachIndexed { index, item ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.title.toStringCompose(),
                    modifier = Modifier.testTagAsId("DebtPaymentScreenDebtItemTitle$index"),
                    color = LocalAppTheme.colors.colorTextTertiary,
                    style = LocalAppTheme.typographies.smallMedium
                )
                Text(
                    text = item.text.toStringCompose(),
                    modifier = Modifier.testTagAsId("DebtPaymentScreenDebtItemText$index"),
                    color = LocalAppTheme.colors.colorText,
                    style = LocalAppTheme.typographies.smallMedium
                )
            }
            // A 12dp spacer follows every row, including the last, which separates the list from
            // whatever comes next.
            Spacer(Modifier.size(12.dp))
        }
        // When monthsInfoList is empty, the card and its sizeM spacer are both skipped, so no gap
        // is left behind.
        if (uiState.monthsInfoList.isNotEmpty()) {
            MonthsWidget(uiState)
            Spacer(Modifier.size(LocalAppTheme.sizing.sizeM))
        }
        // The arguments are positional: the anchor content, the tooltip content, the visibility
        // flag from shouldShowTooltip, a default TooltipBuilder, and two callbacks. Both callbacks
        // send OnTooltipDismissed, so whichever one the widget invokes reports the same action.
        TooltipWidget(
            {
                SelectWidget(
                    label = uiState.paymentMethod.label,
                    value = uiState.paymentMethod.value,
                    onClick = remember(onAction) { { onAction(DebtPaymentAction.OnPaymentMethodClicked) } },
                    modifier = Modifier
                        .testTagAsId("DebtPaymentScreenPaymentMethod"),
                    selectModifier = Modifier.fillMaxWidth(),
                    hint = when (uiState.paymentMethod.type) {
                        // Only the CARD payment method type gets a hint under the selector. Every
                        // other type passes null.
                        PaymentMethodType.CARD -> {
                            stringResource(R.string.mfs_payment_method_card_description)
                        }

                        else -> null
                    },
                    leadingIcon = {
                        Icon(
                            painter = if (uiState.paymentMethod.imageLink.isNotEmpty()) {
                                // A non-empty imageLink is loaded asynchronously through Coil. An
                                // empty link falls back to the local wallet drawable.
                                rememberAsyncImagePainter(
                                    model = uiState.paymentMethod.imageLink,
                                )
                            } else painterResource(R.drawable.ic_mfs_wallet_outlined)
                        )
                    }
                )
            },
            {
                // The tooltip body is a single resource string shown next to the payment method
                // selector.
                Text(text = stringResource(R.string.mfs_tooltip_pay_by_card_title))
            },
            uiState.shouldShowTooltip,
            TooltipBuilder(),
            remember(onAction) { { onAction(DebtPaymentAction.OnTooltipDismissed) } },
            remember(onAction) { { onAction(DebtPaymentAction.OnTooltipDismissed) } },
        )

        Spacer(Modifier.size(LocalAppTheme.sizing.sizeS))

        // The raw typed string goes to OnAmountInput unchanged. AmountVisualTransformation only
        // alters how the text is displayed, and the number keyboard limits the keys offered, not
        // what the value may contain. Any validation message arrives back through
        // uiState.amountError.
        InputWidget(
            label = stringResource(R.string.mfs_amount),
            value = uiState.amount,
            onValueChange = remember(onAction) {
                { amount: String -> onAction(DebtPaymentAction.OnAmountInput(amount)) }
            },
            modifier = Modifier.testTagAsId("DebtPaymentScreenAmount"),
            Modifier.fillMaxWidth(),
            error = uiState.amountError,
            visualTransformation = AmountVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        )
        // The fee row appears only when fee is non-null, and the string is shown exactly as given.
        // Unlike the total row, no spacer is placed before it.
        if (uiState.fee != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.mfs_fee),
                    modifier = Modifier.testTagAsId("DebtPaymentScreenFeeTitle"),
                    color = LocalAppTheme.colors.colorTextTertiary,
                    style = LocalAppTheme.typographies.smallMedium
                )
                // uiState.fee can be used as a plain String here because of the null check above.
                Text(
                    text = uiState.fee,
                    modifier = Modifier.testTagAsId("DebtPaymentScreenFeeText"),
                    color = LocalAppTheme.colors.colorText,
                    style = LocalAppTheme.typographies.smallMedium
                )
            }
        }
        // An empty totalAmount hides this row together with its 12dp spacer above it.
        if (uiState.totalAmount.isNotEmpty()) {
            Spacer(Modifier.size(12.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.mfs_to_pay),
                    modifier = Modifier.testTagAsId("DebtPaymentScreenTotalAmountTitle"),
                    color = LocalAppTheme.colors.colorTextTertiary,
                    style = LocalAppTheme.typographies.smallMedium
                )
                Text(
                    text = uiState.totalAmount,
                    modifier = Modifier.testTagAsId("DebtPaymentScreenTotalAmountText"),
                    color = LocalAppTheme.colors.colorText,
                    style = LocalAppTheme.typographies.smallMedium
                )
            }
        }
        // The banner and its margin3XL spacer are added only for a non-empty URL. A click sends
        // OnTrustPaymentBannerClick and does not use the URL here.
        if (uiState.trustPaymentBannerUrl.isNotEmpty()) {
            Spacer(Modifier.size(LocalAppTheme.spacing.margin3XL))
            TrustPaymentBannerWidget(
                trustPaymentBannerUrl = uiState.trustPaymentBannerUrl,
                onBannerClick = remember(onAction) {
                    { onAction(DebtPaymentAction.OnTrustPaymentBannerClick) }
                },
            )
        }
    }
    // The loader depends on isLoaderVisible alone and does not depend on lceState, so it can
    // appear while the form is showing.
    if (uiState.isLoaderVisible) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    enabled = false,
                    onClickLabel = null,
                    role = null,
                    onClick = remember { { } }
                ),
            contentAlignment = Alignment.Center
        ) {
            // The 48dp spinner is tinted with the theme's icon colour and carries a test tag for
            // UI tests.
            CircularProgressIndicator(
                modifier = Modifier
                    .testTagAsId("DebtPaymentScreenLoader")
                    .size(48.dp),
                color = LocalAppTheme.colors.colorIcon,
            )
        }
    }
}

/**
 * A card that hides its month rows until tapped. The expanded flag lives here, starts as false,
 * and is lost when the card leaves composition, such as when monthsInfoList becomes empty.
 */
@Composable
private fun MonthsWidget(
    uiState: DebtPaymentUiState,
) {
    var expanded by remember { mutableStateOf(false) }
    // The lambda is remembered once and writes through the delegated state, so each tap flips
    // whatever the current value is.
    val onMonthsClick = remember { { expanded = !expanded } }

    // The shaped background draws the rounded fill, and the clip that follows keeps the click
    // ripple inside the same 12dp corners.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppTheme.colors.colorFill, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .clickableRipple(onClick = onMonthsClick)
            .testTagAsId("DebtPaymentScreenMonthsCardWidget"),
    ) {
        Column(
            modifier = Modifier
                .background(LocalAppTheme.colors.colorFill)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.mfs_debt_payment_months),
                    modifier = Modifier.testTagAsId("DebtPaymentScreenMonthsCardWidgetTitle"),
                    color = LocalAppTheme.colors.colorTextTertiary,
                    style = LocalAppTheme.typographies.smallMedium
                )
                // The chevron mirrors the expanded flag: ExpandMore while collapsed and ExpandLess
                // while open.
                Icon(
                    painter = if (expanded) {
                        rememberVectorPainter(Icons.Default.ExpandLess)
                    } else {
                        rememberVectorPainter(Icons.Default.ExpandMore)
                    },
                    contentDescription = null,
                    modifier = Modifier.testTagAsId("DebtPaymentScreenMonthsCardWidgetIcon"),
                )
            }
            // Rows are composed only while the card is expanded. Each row is preceded by an 8dp
            // spacer, and its index goes into its test tags.
            if (expanded) {
                uiState.monthsInfoList.forEachIndexed { index, item ->
                    Spacer(Modifier.size(8.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = item.title.toStringCompose(),
                            modifier = Modifier.testTagAsId("DebtPaymentScreenMonthsCardWidgetItemTitle$index"),
                            color = LocalAppTheme.colors.colorTextTertiary,
                            style = LocalAppTheme.typographies.smallMedium
                        )
                        Text(
                            text = item.text.toStringCompose(),
                            modifier = Modifier.testTagAsId("DebtPaymentScreenMonthsCardWidgetItemText$index"),
                            color = LocalAppTheme.colors.colorText,
                            style = LocalAppTheme.typographies.smallMedium
                        )
                    }
                }
            }
        }
    }
}

/**
 * Sets the number of placeholder bars drawn while the screen is loading.
 */
private const val SHIMMER_WIDGET_ITEM_REPEAT = 15

@Composable
internal fun ScreenShimmer() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("DebtPaymentScreenShimmer"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each of the 15 passes adds a paddingM spacer followed by one sizeXL-high rounded shimmer
        // bar. The result is 15 spacers and 15 bars, drawn without any reference to uiState.
        repeat(SHIMMER_WIDGET_ITEM_REPEAT) {
            Spacer(Modifier.size(LocalAppTheme.spacing.paddingM))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppTheme.spacing.paddingM)
                    .height(LocalAppTheme.sizing.sizeXL)
                    .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusS))
                    .shimmerEffect(true),
            )
        }
    }
}

@Preview
@Composable
private fun Tele2DebtPaymentScreenPreview() {
    Tele2AppTheme {
    }
}
