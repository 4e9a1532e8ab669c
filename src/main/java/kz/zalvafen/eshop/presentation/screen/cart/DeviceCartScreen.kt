/*
 * Builds the device cart screen from a single DeviceCartUiState and reports every user gesture as
 * a DeviceCartAction through onAction. The screen keeps no state of its own beyond scroll
 * positions and remembered objects. A snackbar scaffold with a toolbar wraps a
 * loading/content/error widget. In the content state, a scrolling column shows the product, an
 * optional tariff row, delivery and payment rows, gift cards and prices. A pay button and an
 * optional terms-of-use line stay pinned at the bottom over that column. The system back key, the
 * toolbar arrow and the LCE widget button all send OnBackPressed, so the action handler alone
 * decides where back leads.
 */
package kz.zalvafen.eshop.presentation.screen.cart

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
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
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.cart.CartType
import kz.zalvafen.eshop.domain.model.cart.Gift
import kz.zalvafen.eshop.presentation.model.ProductDetailsDvo
import kz.zalvafen.eshop.presentation.screen.cart.widget.DeviceCartPriceWidget
import kz.zalvafen.tariff.api.presentation.models.TariffDetailsDvo
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Placed between the two differently coloured parts of the terms-of-use text so the two string
 * resources do not run together.
 */
private const val SEPARATOR = " "

/**
 * The default snackbarHostState is remembered here. A caller that passes its own instance can show
 * snackbars on this screen from outside, as the preview does with a fresh one.
 */
@Composable
fun DeviceCartScreen(
    uiState: DeviceCartUiState,
    onAction: (DeviceCartAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // Intercepts the system back gesture while this screen is composed and turns it into the same
    // action as the toolbar arrow, so both paths reach one handler.
    BackHandler { onAction(DeviceCartAction.OnBackPressed) }
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.fragment_cart_title),
                modifier = Modifier.testTagAsId("DeviceCartScreenToolBar"),
                onBackClick = { onAction(DeviceCartAction.OnBackPressed) },
                elevation = 0.dp
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .testTagAsId("DeviceCartScreenLceState"),
            contentAlignment = Alignment.TopStart
        ) {
            // The widget's button sends OnBackPressed rather than any reload action, so pressing
            // it leaves the screen through the same route as the back key.
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = { onAction(DeviceCartAction.OnBackPressed) }
            ) {
                // Content gets the whole ui state and the raw callback; every child below reads
                // its fields from this one object.
                Content(uiState, onAction)
            }
        }
    }
}

/**
 * Layers two children in one Box: the scrolling column and the bottom block. BottomContent aligns
 * itself to the bottom of this Box, which is why it stays in place while the column scrolls.
 */
@Composable
private fun Content(state: DeviceCartUiState, onAction: (DeviceCartAction) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("DeviceCartScreenContent"),
        contentAlignment = Alignment.TopStart
    ) {
        // The 120.dp bottom padding is applied before verticalScroll, so the scroll viewport ends
        // above the pinned button area and the last rows are not left hidden under it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 120.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Product details
            ProductDetails(state.selectedProduct)
            // The tariff row appears only when the state asks for it; tariffDetails may still be
            // null, which then shows an empty description.
            if (state.showRouterTariffDetails) {
                TariffDetails(state.tariffDetails, onAction)
            }
            CartDetails(state, onAction)
            // Both conditions must hold: with showGift true but an empty gifts list, no title or
            // empty row is drawn. Emptiness is checked on gifts, while the row itself renders
            // sortedGifts.
            if (state.showGift && state.gifts.isNotEmpty()) {
                GiftSelection(
                    gift = state.selectedGift,
                    list = state.sortedGifts,
                    onAction = onAction
                )
            }
            // Fixed gap between the selectable rows above and the price block below.
            Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace600))
            DeviceCartPriceWidget(state, onAction)
            // Shown only for RENT_ROUTER carts with isGiftInfoShown set. If no gift is selected,
            // the label is an empty string while the zero-price text still appears.
            if (state.isGiftInfoShown && state.cartType == CartType.RENT_ROUTER) {
                GiftInfo(state.selectedGift?.name ?: "")
            }
        }
        // isTermsOfUseAccepted is the negation of isScoringCart. For a scoring cart the terms line
        // is hidden; for any other cart it is shown under the button.
        BottomContent(
            text = state.mainButtonText,
            isTermsOfUseAccepted = !state.isScoringCart,
            onAction = onAction
        )
    }
}

/**
 * With a null productDetailsDvo, the image request gets null data and the name falls back to an
 * empty string, so the row still lays out without data.
 */
@Composable
private fun ColumnScope.ProductDetails(productDetailsDvo: ProductDetailsDvo?) {
    Row(
        modifier = Modifier
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400
            )
            .testTagAsId("DeviceCartScreenDeviceDetails"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Loaded through Coil with crossfade. The horizontal padding is applied before size, so
        // the image is brandSize1200 square inside that padding and the name text starts after it.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(productDetailsDvo?.image)
                .crossfade(true)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .testTagAsId("DeviceCartScreenDeviceImage")
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .size(LocalAppThemeV3.sizing.brandSize1200),
            contentScale = ContentScale.Fit
        )

        Text(
            text = productDetailsDvo?.name.orEmpty(),
            modifier = Modifier.testTagAsId("DeviceCartScreenDeviceName"),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge
        )
    }
}

/**
 * Banner with a fixed title and the tariff name as its description. The trailing arrow sends
 * OnTariffDetailsClicked; what opens next is up to the action handler.
 */
@Composable
private fun TariffDetails(
    tariffDetails: TariffDetailsDvo?,
    onAction: (DeviceCartAction) -> Unit
) {
    BannerWrapper(
        item = DataContentItem(
            title = stringResource(R.string.cart_components_tariff_title),
            description = tariffDetails?.tariffName.orEmpty(),
        ),
        color = BannerWrapperDefaults.Color.Inverse,
        content = { RightIcon(onClick = { onAction(DeviceCartAction.OnTariffDetailsClicked) }) },
        modifier = Modifier
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace300,
                end = LocalAppThemeV3.spacing.brandSpace400,
            )
            .fillMaxWidth()
            .testTagAsId("DeviceCartScreenTariffDetails")
    )
}

/**
 * The delivery row is always drawn; the payment row is added only when isRent is true. Each row's
 * text colour follows its own isNegative flag.
 */
@Composable
private fun ColumnScope.CartDetails(
    state: DeviceCartUiState,
    onAction: (DeviceCartAction) -> Unit
) {
    BannerWrapper(
        item = DataContentItem(
            title = DataContentDefaults.TextItem(stringResource(R.string.cart_components_delivery_title)),
            description = DataContentDefaults.TextItem(
                buildAnnotatedString {
                    // A flagged value is drawn in the negative text colour and an unflagged one in
                    // the base colour. For example, deliveryDetails.isNegative = true gives
                    // textNegativeDefault.
                    withStyle(SpanStyle(color = getColor(state.deliveryDetails.isNegative))) {
                        append(state.deliveryDetails.value.toStringCompose())
                    }
                }
            ),
        ),
        color = BannerWrapperDefaults.Color.Inverse,
        content = { RightIcon(onClick = { onAction(DeviceCartAction.OnDeliveryClicked) }) },
        modifier = Modifier
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace300,
                end = LocalAppThemeV3.spacing.brandSpace400,
            )
            .fillMaxWidth()
            .testTagAsId("DeviceCartScreenDelivery")
    )
    // Payment type is only selectable for rent carts. Its click sends OnPaymentTypeClicked,
    // mirroring the delivery row's OnDeliveryClicked.
    if (state.isRent) {
        BannerWrapper(
            item = DataContentItem(
                title = DataContentDefaults.TextItem(stringResource(R.string.cart_components_payment_title)),
                description = DataContentDefaults.TextItem(
                    buildAnnotatedString {
                        withStyle(SpanStyle(color = getColor(state.selectedPaymentType.isNegative))) {
                            append(state.selectedPaymentType.value.toStringCompose())
                        }
                    }
                ),
            ),
            color = BannerWrapperDefaults.Color.Inverse,
            content = { RightIcon(onClick = { onAction(DeviceCartAction.OnPaymentTypeClicked) }) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace300,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                )
                .testTagAsId("DeviceCartScreenPayment")
        )
    }
}

@Composable
private fun getColor(isNegative: Boolean) =
    if (isNegative) {
        LocalAppThemeV3.color.textNegativeDefault
    } else {
        LocalAppThemeV3.color.textBaseDefault
    }

/**
 * Draws a title and a horizontally scrolling row of fixed 200×72 dp cards, one per gift in list.
 * The selected card is found by id, not by object equality: with gift id 5 and list ids [3, 5],
 * only the second card gets the 1 dp accent border.
 */
@Composable
private fun ColumnScope.GiftSelection(
    gift: Gift?,
    list: ImmutableList<Gift>,
    onAction: (DeviceCartAction) -> Unit
) {
    // A single shape is reused for clip, border and background, so all three share the same
    // rounded corners.
    val giftItemShape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
    Text(
        text = stringResource(R.string.cart_components_gift_title),
        modifier = Modifier
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace300
            )
            .testTagAsId("DeviceCartScreenGiftTitle"),
        style = LocalAppThemeV3.typography.bodyAccentLarge
    )
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace400
            )
            .testTagAsId("DeviceCartScreenGiftSelection"),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        verticalAlignment = Alignment.Top
    ) {
        // Each card sends OnGiftSelected with its own gift. Clip comes first, so the ripple stays
        // inside the rounded corners. The border is added before the background and padding, so it
        // sits on the card edge outside the inner padding.
        list.forEach {
            Row(
                modifier = Modifier
                    .clip(giftItemShape)
                    .width(200.dp)
                    .height(72.dp)
                    .clickableRipple(onClick = { onAction(DeviceCartAction.OnGiftSelected(it)) })
                    .run { if (gift?.id == it.id) border(BorderStroke(1.dp, LocalAppThemeV3.color.borderAccentDefault), giftItemShape) else this }
                    .background(LocalAppThemeV3.color.backgroundBaseDefault, giftItemShape)
                    .padding(LocalAppThemeV3.spacing.brandSpace300)
                    .testTagAsId("DeviceCartScreenGift" + it.id),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A gift with a non-empty description gets the icon, name and details-link layout.
                // Otherwise only its name is shown, centred across the card.
                if (it.description.isNotEmpty()) {
                    GiftItem(it, onAction)
                } else {
                    Text(
                        text = it.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTagAsId("DeviceCartScreenGift" + it.id + "Name"),
                        style = LocalAppThemeV3.typography.bodyAccentLarge,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Fills a gift card with a logo, the gift name and a "details" link. The link has its own
 * clickable sending OnGiftDetailsClicked(gift), separate from the card-level OnGiftSelected
 * handler.
 */
@Composable
private fun RowScope.GiftItem(
    gift: Gift,
    onAction: (DeviceCartAction) -> Unit
) {
    // The logo request is decoded with SvgDecoder, so logos served as SVG can be drawn; the
    // painter is remembered per composition.
    IconWidget(
        painter = rememberAsyncImagePainter(
            ImageRequest.Builder(LocalContext.current)
                .data(gift.logo)
                .decoderFactory(SvgDecoder.Factory())
                .crossfade(true)
                .build()
        ),
        background = IconBackground.NoBackground(NoBackgroundIconSize.XMedium),
        modifier = Modifier
            .padding(end = LocalAppThemeV3.spacing.brandSpace200)
            .testTagAsId("DeviceCartScreenGift" + gift.id + "Icon")
    )
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = gift.name,
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("DeviceCartScreenGift" + gift.id + "Name"),
            style = LocalAppThemeV3.typography.bodyAccentLarge,
            textAlign = TextAlign.Start
        )
        // The clickable is placed before the top padding, so the tappable area includes the
        // padding above the link text.
        Row(
            modifier = Modifier
                .clickableRipple(onClick = { onAction(DeviceCartAction.OnGiftDetailsClicked(gift)) })
                .padding(top = LocalAppThemeV3.spacing.brandSpace100)
                .testTagAsId("DeviceCartScreenGiftDetails"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.cart_components_gift_details),
                modifier = Modifier.testTagAsId("DeviceCartScreenGiftDetailsText"),
                color = LocalAppThemeV3.color.textAccentDefault,
                style = LocalAppThemeV3.typography.bodyAccentMedium
            )
            // The arrow is tinted with the same accent colour as the link text so the two read as
            // one control.
            IconWidget(
                painter = rememberVectorPainter(Icons.Default.KeyboardArrowRight),
                background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                colorFilter = ColorFilter.tint(LocalAppThemeV3.color.textAccentDefault),
                modifier = Modifier
                    .padding(start = LocalAppThemeV3.spacing.brandSpace200)
                    .testTagAsId("DeviceCartScreenGiftDetailsIcon")
            )
        }
    }
}

/**
 * Shows the selected gift's name next to a zero-price string. The weights split the row's width
 * 2:1: with 300 dp available after the row padding, the name gets about 200 dp and the price text
 * about 100 dp.
 */
@Composable
private fun ColumnScope.GiftInfo(giftName: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = giftName,
            modifier = Modifier
                .weight(2f)
                .testTagAsId("DeviceCartScreenSelectedGiftLabel"),
            color = LocalAppThemeV3.color.textBaseTertiary,
            style = LocalAppThemeV3.typography.bodyRegularMedium,
        )
        // The price text comes from a fixed resource rather than any gift field, so every gift
        // listed here is shown as free.
        Text(
            text = stringResource(R.string.eshop_price_zero_text),
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace300,
                    top = LocalAppThemeV3.spacing.brandSpace100
                )
                .testTagAsId("DeviceCartScreenSelectedGiftPriceInfo"),
            color = LocalAppThemeV3.color.textBaseTertiary,
            textAlign = TextAlign.End,
            style = LocalAppThemeV3.typography.bodyRegularMedium,
        )
    }
}

/**
 * Aligned to BottomCenter of the parent Box, so it overlays the bottom of the scrolling column
 * instead of scrolling with it.
 */
@Composable
private fun BoxScope.BottomContent(
    text: ResourceText,
    isTermsOfUseAccepted: Boolean,
    onAction: (DeviceCartAction) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("DeviceCartScreenContent")
            .align(Alignment.BottomCenter),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The button label is resolved from a ResourceText during composition. A tap always sends
        // OnPayButtonClicked, whatever the label says.
        MainButton(
            text = text.toStringCompose(),
            onClick = { onAction(DeviceCartAction.OnPayButtonClicked) },
            modifier = Modifier.testTagAsId("DeviceCartScreenPayButton"),
        )
        // The spacer and terms text are added together, so when the flag is false nothing follows
        // the button and no empty gap is left.
        if (isTermsOfUseAccepted) {
            Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace300))
            Text(
                text = getTermsOfUseColoredText(),
                style = LocalAppThemeV3.typography.bodyRegularSmall,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("DeviceCartScreenTermsOfUse")
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onAction(DeviceCartAction.OnTermsOfUseClicked) }
                    ),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
private fun getTermsOfUseColoredText(): AnnotatedString =
    buildAnnotatedString {
        withStyle(SpanStyle(color = LocalAppThemeV3.color.textBaseDefault)) {
            append(stringResource(R.string.fragment_phone_validation_confidentiality_agreement_text_continue))
        }
        append(SEPARATOR)
        withStyle(SpanStyle(color = LocalAppThemeV3.color.textAccentDefault)) {
            append(stringResource(R.string.fragment_phone_validation_confidentiality_agreement_text_conditions))
        }
    }

/**
 * Preview with a default DeviceCartUiState, a no-op action handler and a fresh SnackbarHostState,
 * wrapped in the app theme so LocalAppThemeV3 values resolve.
 */
@Composable
@Preview
private fun DeviceCartScreenPreview() {
    Tele2AppTheme {
        DeviceCartScreen(
            uiState = DeviceCartUiState(),
            onAction = {},
            snackbarHostState = SnackbarHostState()
        )
    }
}
