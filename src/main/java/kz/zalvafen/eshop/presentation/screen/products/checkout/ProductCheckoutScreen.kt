/*
 * Renders a checkout screen for one device: a toolbar, a scrollable body with the device image and
 * name followed by one selectable card per payment type, and a continue button in the bottom bar.
 * All data arrives in ProductCheckoutUiState, and every gesture leaves as a ProductCheckoutAction
 * passed to onAction, so these composables keep no state of their own beyond scroll position.
 * Tapping a card sends its code and id. The card whose code equals selectedPaymentTypeCode gets an
 * accent border, and the continue button is enabled only while that code is non-null.
 */
package kz.zalvafen.eshop.presentation.screen.products.checkout

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.R
import kz.zalvafen.payment.api.domain.models.PaymentType
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * snackbarHostState defaults to a remembered instance, and it is handed to the scaffold state. A
 * caller that passes its own instance can show snackbars on this screen.
 */
@Composable
internal fun ProductCheckoutScreen(
    uiState: ProductCheckoutUiState,
    onAction: (ProductCheckoutAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // System back is routed into the same OnCloseClicked action as the toolbar arrow, so closing
    // is handled in one place by whoever owns onAction.
    BackHandler { onAction(ProductCheckoutAction.OnCloseClicked) }
    Scaffold(
        modifier = Modifier.testTagAsId("ProductCheckoutScreenScaffold"),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("ProductCheckoutToolbar"),
                title = stringResource(R.string.fragment_cart_title),
                onBackClick = { onAction(ProductCheckoutAction.OnCloseClicked) },
                elevation = 0.dp,
            )
        },
        bottomBar = {
            CheckoutMainButton(uiState, onAction)
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
    ) {
        // The scaffold's inner padding is applied here so the body is not drawn under the toolbar
        // or the bottom button.
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(it)) {
            // Which content appears is decided by lceState inside LCEStateWidget. loadingContent
            // is empty, so nothing is drawn while loading, and the widget's button sends
            // OnRefresh. The bottom button sits outside this widget, so it stays visible whatever
            // lceState holds.
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = {},
                onButtonClick = { onAction(ProductCheckoutAction.OnRefresh) },
            ) { Content(uiState, onAction) }
        }
    }
}

@Composable
private fun Content(uiState: ProductCheckoutUiState, onAction: (ProductCheckoutAction) -> Unit) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
        .padding(LocalAppThemeV3.spacing.brandSpace400)) {
        ProductHeader(uiState)
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace500))

        // One banner is drawn per payment type, in list order, with a spacer after each one,
        // including the last. An empty list leaves only the header.
        uiState.paymentTypes.forEach { paymentType ->
            PaymentTypeBanner(uiState, onAction, paymentType)
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))
        }
    }
}

@Composable
private fun ProductHeader(uiState: ProductCheckoutUiState) {
    Row(modifier = Modifier.testTagAsId("ProductCheckoutDeviceDetails"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        AsyncImage(model = ImageRequest.Builder(LocalContext.current)
            .data(uiState.deviceImage)
            .crossfade(true)
            .build(),
            modifier = Modifier
                .testTagAsId("ProductCheckoutScreenDeviceImage")
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .size(LocalAppThemeV3.sizing.brandSize1200),
            contentDescription = null,
            contentScale = ContentScale.Fit)
        Text(modifier = Modifier.testTagAsId("ProductCheckoutScreenDeviceName"),
            text = uiState.deviceName,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
            color = LocalAppThemeV3.color.textBaseDefault)
    }
}

@Composable
private fun PaymentTypeBanner(
    uiState: ProductCheckoutUiState,
    onAction: (ProductCheckoutAction) -> Unit,
    paymentType: PaymentType,
) {
    // Selection is matched by code alone. If two payment types share a code, both are highlighted.
    // An unselected card still gets a 1dp border, drawn in the page background colour, so
    // selecting a card changes only the colour and never the layout size.
    val borderColor = when {
        uiState.selectedPaymentTypeCode == paymentType.code -> LocalAppThemeV3.color.borderAccentDefault
        else -> LocalAppThemeV3.color.backgroundBaseConstant
    }
    // The order matters. The background is filled with the rounded shape, then the card is clipped
    // so that the ripple added later by clickableRipple stays inside the rounded corners, and the
    // border is drawn last, on top.
    val bannerModifier =
        Modifier
            .fillMaxWidth()
            .background(color = LocalAppThemeV3.color.backgroundBaseDefault, shape =
            RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
            .border(border = BorderStroke(1.dp, color = borderColor),
                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
    // The action carries both the code and the id. Only the code is read back from uiState here,
    // for the highlight and for enabling the button.
    Column(modifier = bannerModifier.clickableRipple(onClick = {
        onAction(ProductCheckoutAction.OnPaymentTypeSelected(paymentType.code, paymentType.id)) })) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(LocalAppThemeV3.spacing.brandSpace400)) {
            Text(text = paymentType.name,
                style = LocalAppThemeV3.typography.bodyAccentLarge,
                color = LocalAppThemeV3.color.dataContentTextTitle)
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
            // A period above 1 selects the instalment layout. For example, with period 12 the card
            // shows the full price, an instalment badge with the period text, and the description.
            // With period 1 or 0 it shows the price alone. The instalment price and period come
            // from uiState, not from paymentType, so every instalment card shows the same figures.
            if (paymentType.period > 1) {
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace200),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top) {
                    // The price column has a fixed width. SpaceBetween pushes the description to
                    // the opposite edge of the row.
                    Column(modifier = Modifier.width(133.dp)) {
                        Text(text = uiState.productPrice,
                            style = LocalAppThemeV3.typography.bodyAccentMedium,
                            color = LocalAppThemeV3.color.textBaseDefault)
                        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))
                        Row(horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically) {
                            BadgeWidget(text = uiState.installmentPrice, type = BadgeType.bnpl)
                            Spacer(modifier = Modifier.width(LocalAppThemeV3.spacing.brandSpace100))
                            Text(text = uiState.installmentPeriod,
                                style = LocalAppThemeV3.typography.bodyRegularSmall,
                                color = LocalAppThemeV3.color.textBaseTertiary)
                        }
                    }
                    // A null description becomes empty text, so the row layout is kept either way.
                    Text(text = paymentType.description ?: "",
                        style = LocalAppThemeV3.typography.bodyRegularSmall,
                        color = LocalAppThemeV3.color.textBaseTertiary)
                }
            } else {
                // Non-instalment cards show the same productPrice string as the instalment ones,
                // just without the badge.
                Text(text = uiState.productPrice,
                    style = LocalAppThemeV3.typography.bodyAccentMedium,
                    color = LocalAppThemeV3.color.textBaseDefault)
            }
        }
    }
}

@Composable
private fun CheckoutMainButton(uiState: ProductCheckoutUiState,
    onAction: (ProductCheckoutAction) -> Unit) {
    // The bottom padding is the smaller spacing token, while start, top and end use the larger
    // one.
    Column(modifier = Modifier.padding(start = LocalAppThemeV3.spacing.brandSpace400,
        top = LocalAppThemeV3.spacing.brandSpace400,
        end = LocalAppThemeV3.spacing.brandSpace400,
        bottom = LocalAppThemeV3.spacing.brandSpace200)) {
        // Being enabled depends only on a non-null selected code. The button does not check that
        // the code belongs to one of the listed payment types.
        MainButton(text = stringResource(R.string.button_text_continue),
            modifier = Modifier.testTagAsId("ProductCheckoutMainButton"),
            enabled = uiState.selectedPaymentTypeCode != null,
            onClick = { onAction(ProductCheckoutAction.OnMainButtonClicked) })
    }
}

@Preview
@Composable
private fun ProductCheckoutScreenPreview() {
    Tele2AppThemeV3 {
    }
}
