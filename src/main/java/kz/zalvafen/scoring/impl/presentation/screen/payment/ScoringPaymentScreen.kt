/*
 * Draws a payment screen from a ScoringPaymentUiState: a product image and name, a payment-type
 * banner the user can tap, a list of price rows and a pay button. Input leaves only through
 * onAction as ScoringPaymentAction values, and nothing is remembered or changed locally.
 * ScoringPaymentScreen supplies the scaffold, toolbar and back handling, then gives Content to
 * LCEStateWidget together with uiState.lceState. Content draws each price row through
 * PaymentDetail and uses getColor to choose the banner value colour. Every visual value comes
 * either from uiState or from the LocalAppThemeV3 composition local.
 */
package kz.zalvafen.scoring.impl.presentation.screen.payment

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.libraries.common.presentation.toFormattedPrice
import kz.zalvafen.payment.api.domain.models.PaymentDetails
import kz.zalvafen.scoring.impl.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun ScoringPaymentScreen(
    uiState: ScoringPaymentUiState,
    onAction: ((ScoringPaymentAction) -> Unit),
) {
    // The system back gesture is intercepted and sends the same OnBackPressed action as the
    // toolbar arrow, so all back navigation is decided by whoever handles onAction.
    BackHandler {
        onAction(ScoringPaymentAction.OnBackPressed)
    }

    SnackbarScaffold(
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.scoring_fragment_title),
                onBackClick = { onAction.invoke(ScoringPaymentAction.OnBackPressed) },
                modifier = Modifier.testTagAsId("ScoringPaymentScreenToolBar"),
                elevation = 0.dp,
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .testTagAsId("ScoringPaymentScreenLceState"),
            contentAlignment = Alignment.TopStart,
        ) {
            // This widget's button also sends OnBackPressed, so pressing it is handled exactly
            // like a back press; the Content lambda is passed as the widget's slot along with the
            // current lceState.
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = { onAction.invoke(ScoringPaymentAction.OnBackPressed) },
            ) {
                Content(uiState, onAction)
            }
        }
    }
}

@Composable
private fun Content(
    uiState: ScoringPaymentUiState,
    onAction: ((ScoringPaymentAction) -> Unit),
) {
    // Content fills this Box, and the pay button is aligned to the Box's bottom as a sibling of
    // the Column, so its position does not depend on how tall the Column's rows become.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("ScoringPaymentScreenContent"),
        contentAlignment = Alignment.TopStart,
    ) {
        // Horizontal padding is applied only to the Column; the pay button adds the same
        // horizontal spacing itself, so both stay aligned at the same inset.
        Column(
            modifier = Modifier
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("ScoringPaymentScreenContentColumn"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.testTagAsId("ScoringPaymentScreenProductDetailsRow"),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Coil loads uiState.image with a crossfade. A null contentDescription marks the
                // image as decorative, and ContentScale.Fit keeps the whole picture inside the
                // brandSize1200 square without cropping.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(uiState.image)
                        .crossfade(true)
                        .build(),
                    modifier = Modifier
                        .testTagAsId("ScoringPaymentScreenDeviceImage")
                        .size(LocalAppThemeV3.sizing.brandSize1200),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                )
                Text(
                    text = uiState.productName,
                    color = LocalAppThemeV3.color.textBaseDefault,
                    modifier = Modifier
                        .padding(start = LocalAppThemeV3.spacing.brandSpace400)
                        .testTagAsId("ScoringPaymentScreenDeviceName"),
                    style = LocalAppThemeV3.typography.bodyAccentLarge,
                )
            }
            // The title comes from a string resource, while the value text comes from
            // selectedPaymentType; the trailing RightIcon is the only element here that sends
            // OnPaymentTypeClicked.
            BannerWrapper(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("ScoringPaymentScreenPayment"),
                item = DataContentItem(
                    title = DataContentDefaults.TextItem(text = stringResource(R.string.payment_title)),
                    value = DataContentDefaults.TextItem(
                        text = buildAnnotatedString {
                            // Only the value span is coloured: getColor returns
                            // textNegativeDefault when isNegative is true and textBaseDefault when
                            // it is false.
                            withStyle(
                                style = SpanStyle(color = getColor(uiState.selectedPaymentType.isNegative)),
                            ) {
                                // toStringCompose turns the payment type value into display text
                                // during composition, and that text is wrapped in the coloured
                                // span.
                                append(uiState.selectedPaymentType.value.toStringCompose())
                            }
                        },
                    ),
                ),
                color = BannerWrapperDefaults.Color.Inverse,
                content = {
                    RightIcon(
                        onClick = { onAction.invoke(ScoringPaymentAction.OnPaymentTypeClicked) },
                    )
                },
            )
            // This Spacer has padding but no explicit size, so the gap it creates comes from
            // brandSpace200 applied on every side, which is twice that amount vertically.
            Spacer(
                modifier = Modifier
                    .padding(LocalAppThemeV3.spacing.brandSpace200),
            )
            // The index goes into each row's test tag, so four rows are tagged _0 through _3; an
            // empty list draws no rows and leaves only the banner above the button.
            uiState.paymentDetails.forEachIndexed { index, paymentDetail ->
                PaymentDetail(
                    modifier = Modifier
                        .padding(top = LocalAppThemeV3.spacing.brandSpace200)
                        .testTagAsId("ScoringPaymentScreenPaymentDetails_$index"),
                    paymentDetails = paymentDetail,
                )
            }
        }

        // Tapping here sends OnMainButtonClicked. The bottom padding lifts the button off the
        // bottom edge of the content area, which has already been padded by the scaffold.
        MainButton(
            text = stringResource(R.string.pay_button_text),
            onClick = { onAction.invoke(ScoringPaymentAction.OnMainButtonClicked) },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace200)
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("ScoringPaymentScreenPayButton"),
        )
    }
}

@Composable
private fun PaymentDetail(
    paymentDetails: PaymentDetails,
    modifier: Modifier = Modifier,
) {
    // isBold selects the text style and the colour together, so a bold row is both larger and
    // darker, and a regular row is smaller and tertiary.
    val textStyle = if (paymentDetails.isBold) {
        LocalAppThemeV3.typography.bodyAccentLarge
    } else {
        LocalAppThemeV3.typography.bodyRegularMedium
    }
    val textColor = if (paymentDetails.isBold) {
        LocalAppThemeV3.color.textBaseDefault
    } else {
        LocalAppThemeV3.color.textBaseTertiary
    }
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weights 2 and 1 split the row's width between the two Texts, giving the title two
        // thirds and the price one third; long text wraps inside its share and does not push the
        // other Text aside.
        Text(
            modifier = Modifier
                .weight(2f)
                .testTagAsId("ScoringReceiptItemWidgetLabel"),
            style = textStyle,
            color = textColor,
            text = paymentDetails.title,
        )
        // The start padding keeps the price apart from a long title. With TextAlign.End, the price
        // from toFormattedPrice lines up at the right edge on every row.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace300,
                    top = LocalAppThemeV3.spacing.brandSpace100,
                )
                .testTagAsId("ScoringReceiptItemWidgetPrice"),
            style = textStyle,
            color = textColor,
            textAlign = TextAlign.End,
            text = paymentDetails.price.toFormattedPrice(),
        )
    }
}

/**
 * This has to be composable because it reads the LocalAppThemeV3 composition local; it returns a
 * colour, not UI.
 */
@Composable
private fun getColor(isNegative: Boolean) = if (isNegative) {
    LocalAppThemeV3.color.textNegativeDefault
} else {
    LocalAppThemeV3.color.textBaseDefault
}

@Preview
@Composable
private fun ScoringPaymentScreenPreview() {
    // The preview state shows four sample rows with zero prices, with only the last one bold.
    Tele2AppTheme {
        // The arguments leave out image, productName and selectedPaymentType, so the preview
        // relies on the defaults ScoringPaymentUiState gives them, and onAction ignores every
        // action.
        ScoringPaymentScreen(
            uiState = ScoringPaymentUiState(
                lceState = LCEState.Content,
                paymentDetails = immutableListOf(
                    PaymentDetails(
                        isBold = false,
                        price = 0,
                        title = stringResource(R.string.payment_details_upfront),
                        type = "",
                    ),
                    PaymentDetails(
                        isBold = false,
                        price = 0,
                        title = stringResource(R.string.payment_details_in_month),
                        type = "",
                    ),
                    PaymentDetails(
                        isBold = false,
                        price = 0,
                        title = stringResource(R.string.payment_details_total),
                        type = "",
                    ),
                    PaymentDetails(
                        isBold = true,
                        price = 0,
                        title = stringResource(R.string.payment_details_to_pay),
                        type = "",
                    ),
                ),
            ),
            onAction = { },
        )
    }
}
