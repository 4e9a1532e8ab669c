/*
 * Draws a product's detail page with Jetpack Compose from a ProductDetailsUiState and reports
 * every tap, swipe-independent click and back press as a ProductDetailsAction through one onAction
 * callback, so the caller owns all navigation and state changes. ProductDetailsScreen supplies the
 * scaffold, toolbar and back handling, and LCEStateWidget decides from lceState when Content is
 * drawn. Content stacks a scrolling column of sections (preorder block, image pager, name, badges,
 * tariff banner and price for non-devices, colour and storage selectors, device tariff mode, terms
 * links) above a bottom buy button that stays on screen. The only state these functions remember
 * is the pager position, scroll positions and the default snackbar host; everything else is read
 * from uiState and the LocalAppThemeV3 tokens on every recomposition.
 */
package kz.zalvafen.eshop.presentation.screen.products.details

import android.graphics.Color
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.catalog.StorageData
import kz.zalvafen.eshop.domain.model.catalog.product.ProductColorData
import kz.zalvafen.eshop.domain.model.catalog.product.ProductDetailsData
import kz.zalvafen.eshop.domain.model.catalog.product.ProductImageData
import kz.zalvafen.eshop.presentation.model.ProductBadgeDvo
import kz.zalvafen.eshop.presentation.screen.products.catalogue.widget.EshopDeviceProductBadge
import kz.zalvafen.eshop.presentation.screen.products.details.widgets.DeviceTariffModeWidget
import kz.zalvafen.eshop.presentation.screen.products.details.widgets.PreorderWidget
import kz.zalvafen.libraries.common.presentation.extension.toFormattedPrice
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Entry composable; a caller that wants to show snackbars passes its own SnackbarHostState,
 * otherwise a remembered one is created and nothing outside can post to it.
 */
@Composable
fun ProductDetailsScreen(
    uiState: ProductDetailsUiState,
    onAction: (ProductDetailsAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // System back sends the same CloseCurrentScreen action as the toolbar arrow, so both exits go
    // through one handler on the caller's side.
    BackHandler { onAction(ProductDetailsAction.CloseCurrentScreen) }
    // The host state is handed to rememberScaffoldState, which is how snackbars posted on
    // snackbarHostState reach this scaffold.
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        topBar = {
            ToolbarWidget(
                title = null,
                onBackClick = { onAction(ProductDetailsAction.CloseCurrentScreen) },
                modifier = Modifier.testTagAsId("ProductDetailsScreenToolbar"),
                actions = {
                    if (uiState.showInformationIcon()) {
                        // The FAQ icon is composed only while showInformationIcon() is true;
                        // otherwise the toolbar has no actions.
                        IconWidget(
                            painter = painterResource(id = R.drawable.ic_information),
                            modifier = Modifier.testTagAsId("ProductDetailsScreenFaqIcon"),
                            background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                            onClick = { onAction(ProductDetailsAction.OnFaqClicked) },
                        )
                    }
                },
                elevation = 0.dp,
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .testTagAsId("ProductDetailsScreenLceState"),
            contentAlignment = Alignment.TopStart,
        ) {
            // The widget's button action here sends CloseCurrentScreen, so that button leaves the
            // screen rather than requesting a reload; Content is passed as the widget's content
            // slot.
            LCEStateWidget(state = uiState.lceState, onButtonClick = { onAction(ProductDetailsAction.CloseCurrentScreen) }) {
                Content(uiState, onAction)
            }
        }
    }
}

/**
 * Splits the page into a weighted scrolling part and BottomContent, with SpaceBetween pushing the
 * button to the bottom edge when the content is short.
 */
@Composable
private fun Content(uiState: ProductDetailsUiState, onAction: (ProductDetailsAction) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("ProductDetailsScreenContent"),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1F) gives the scrolling column a bounded height equal to the space left after
        // BottomContent, which verticalScroll needs and which keeps the buy button out of the
        // scrolled area.
        Column(
            modifier = Modifier
                .weight(1F)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Both the flag and a non-null preorderInfo are required; a preorder product without
            // info shows neither the widget nor its spacer.
            if (uiState.isPreorder && uiState.preorderInfo != null) {
                PreorderWidget(uiState = uiState)

                Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
            }
            // The pager appears only when the image list is non-null; an empty list still composes
            // it with zero pages and no indicator dots.
            uiState.productDetails?.images?.let { ProductImagePager(immutableListOf(it), onAction) }
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
            // A missing productDetails gives a null name, which ProductName renders as empty text.
            ProductName(uiState.productDetails?.name)
            ProductBadges(uiState.badges)
            // Non-device products get the tariff banner and price here, while devices get
            // DeviceTariffModeWidget further down instead.
            if (!uiState.isDevice()) {
                // Used as an expression with no else branch, this when compiles only while Tele2
                // and Talrevia cover every OperatorType, so a new operator forces a banner colour
                // to be chosen here.
                val backgroundColor = when (uiState.operatorType) {
                    OperatorType.Tele2 -> {
                        LocalAppThemeV3.color.adBannerBackgroundDefault
                    }

                    OperatorType.Talrevia -> {
                        LocalAppThemeV3.color.coreTeleportColorMagenta1
                    }
                }
                // When isShowRentRouterBanner() is true the rent-router banner replaces the
                // regular tariff banner; the product category travels with it so the button's
                // action can carry it.
                TariffBanner(
                    banner = if (uiState.isShowRentRouterBanner()) uiState.rentRouterTariffBanner else uiState.tariffBanner,
                    backgroundColor = backgroundColor,
                    category = uiState.productDetails?.category,
                    onAction = onAction,
                )
                ProductPrice(uiState)
            }
            // Inside let the product details are known to be non-null, which is why colorId is
            // read without a safe call; the row is skipped when colors is null.
            uiState.productDetails?.colors?.let {
                ProductColors(
                    id = uiState.productDetails.colorId,
                    list = immutableListOf(it),
                    onAction = onAction,
                )
            }
            // Same pattern as colours: the storage row appears only for a non-null list and marks
            // the entry whose id equals storageId.
            uiState.productDetails?.storages?.let {
                ProductStorages(
                    id = uiState.productDetails.storageId,
                    list = immutableListOf(it),
                    onAction = onAction,
                )
            }

            // Devices show their tariff mode block after the colour and storage selectors rather
            // than the banner and price above.
            if (uiState.isDevice()) DeviceTariffModeWidget(uiState, onAction)

            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace500))
            // The rent terms link follows isRentVisible(), and its title resource is chosen by the
            // state, so the same row can read differently per product.
            ProductTerms(
                isRentVisible = uiState.isRentVisible(),
                termsTitle = uiState.getTermsAnsConditionsTitle(),
                onAction = onAction,
            )
        }
        // Sits outside the scrolling column, so the main button stays visible however long the
        // details are.
        BottomContent(
            uiState,
            onAction,
        )
    }
}

/**
 * Each page shows one image; tapping it sends the page index, so the receiver can open the image
 * at that position in the same list.
 */
@Composable
private fun ColumnScope.ProductImagePager(list: ImmutableList<ProductImageData>, onAction: (ProductDetailsAction) -> Unit) {
    // pageCount is a lambda, so the pager reads list.size again when a new list arrives instead of
    // keeping the first count.
    val pagerState = rememberPagerState(pageCount = {
        list.size
    })
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth()
            .testTagAsId("ProductDetailsScreenImagePager"),
    ) { page ->
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // Padding comes before clickableRipple and size, so only the 172dp image itself reacts
            // to taps, not the surrounding padding; Crop fills the square and trims overflow.
            AsyncImage(
                modifier = Modifier
                    .padding(LocalAppThemeV3.spacing.brandSpace400)
                    .clickableRipple { onAction(ProductDetailsAction.OnImageClicked(page)) }
                    .size(172.dp)
                    .testTagAsId("ProductDetailsScreenImage"),
                model = ImageRequest.Builder(LocalContext.current)
                    .data(list[page].path)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
        }
    }
    // The dots share pagerState with the pager, so swiping updates the highlighted dot without any
    // extra state.
    HorizontalTabs(list, pagerState)
}

// Page indicator dots under the image pager
@Composable
private fun HorizontalTabs(list: ImmutableList<ProductImageData>, state: PagerState) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
        verticalAlignment = Alignment.Top,
    ) {
        // One 8dp dot per image; for example with three images on the second page, currentPage is
        // 1 and only the dot at index 1 gets the accent colour.
        list.forEachIndexed { index, _ ->
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(
                        if (state.currentPage == index) {
                            LocalAppThemeV3.color.backgroundAccentDefault
                        } else {
                            LocalAppThemeV3.color.backgroundDisabledDefault
                        }
                    ),
            )
        }
    }
}

@Composable
private fun ColumnScope.ProductName(name: String?) {
    // A null name becomes an empty string, so the text still takes its padding even without a
    // name.
    Text(
        modifier = Modifier
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace200
            )
            .fillMaxWidth()
            .testTagAsId("ProductDetailsScreenProductName"),
        color = LocalAppThemeV3.color.textBaseDefault,
        textAlign = TextAlign.Start,
        style = LocalAppThemeV3.typography.bodyAccentLarge,
        text = name.orEmpty(),
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ColumnScope.ProductBadges(list: ImmutableList<ProductBadgeDvo>) {
    // FlowRow wraps badges onto further lines when they exceed the width; with an empty list it
    // has no content and only the horizontal padding.
    FlowRow(
        modifier = Modifier
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .fillMaxWidth()
            .testTagAsId("ProductDetailsScreenProductBadges"),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
    ) {
        list.forEach {
            EshopDeviceProductBadge(
                text = it.title,
                type = it.type,
                modifier = Modifier.wrapContentSize(),
            )
        }
    }
}

@Composable
private fun ColumnScope.TariffBanner(
    banner: ProductDetailsUiState.Banner,
    backgroundColor: ComposeColor,
    category: ProductDetailsData.ProductCategory?,
    onAction: (ProductDetailsAction) -> Unit,
) {
    // The same rounded shape is used for the background and the clip, so the fill and anything
    // drawn inside, including ripples, follow the rounded corners; the inner padding comes after
    // the clip.
    val shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
    Row(
        modifier = Modifier
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace500
            )
            .fillMaxWidth()
            .background(color = backgroundColor, shape = shape)
            .clip(shape)
            .padding(LocalAppThemeV3.spacing.brandSpace400),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
    ) {
        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title and its following spacer appear only for a non-null, non-empty title; the
            // subtitle is always drawn and cut to four lines with an ellipsis.
            if (banner.title.isNullOrEmpty().not()) {
                Text(
                    text = banner.title.orEmpty(),
                    style = LocalAppThemeV3.typography.bodyAccentMedium,
                    color = LocalAppThemeV3.color.textBaseDefault,
                    maxLines = 1,
                    modifier = Modifier.testTagAsId("ProductDetailsScreenBannerTitle")
                )
                Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
            }
            Text(
                text = banner.subtitle,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                color = LocalAppThemeV3.color.textBaseSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                modifier = Modifier.testTagAsId("ProductDetailsScreenBannerDescription")
            )
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
            // The button sends the category passed in, which can be null when productDetails is
            // missing.
            SmallButton(
                text = banner.buttonTitle,
                onClick = { onAction(ProductDetailsAction.OnTariffDetailsClicked(category)) },
                modifier = Modifier.testTagAsId("ProductDetailsScreenBannerSmallButton")
            )
        }
        // The banner image is fitted into a 60dp box and uses the banner title as its
        // accessibility description.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(banner.image)
                .crossfade(true)
                .build(),
            contentDescription = banner.title,
            contentScale = ContentScale.Fit,
            modifier = Modifier
                .testTagAsId("ProductDetailsScreenBannerImage")
                .size(60.dp)
        )
    }
}

@Composable
private fun ColumnScope.ProductPrice(uiState: ProductDetailsUiState) {
    // Price block for non-device products; its test tag names the whole column, while the inner
    // texts have their own tags.
    Column(
        modifier = Modifier
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .fillMaxWidth()
            .testTagAsId("ProductDetailsScreenSalePrice"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // When discountPrice is present it is drawn struck through in the tertiary colour above
        // the main price; when null the line is left out entirely.
        uiState.productDetails?.discountPrice?.let {
            Text(
                modifier = Modifier.testTagAsId("ProductDetailsScreenDiscountPrice"),
                color = LocalAppThemeV3.color.textBaseTertiary,
                textAlign = TextAlign.Start,
                style = LocalAppThemeV3.typography.bodyAccentLarge.copy(textDecoration = TextDecoration.LineThrough),
                text = it.toFormattedPrice()
            )
        }

        // A missing product or price yields empty text rather than a formatted zero.
        Text(
            modifier = Modifier.testTagAsId("ProductDetailsScreenPrice"),
            color = LocalAppThemeV3.color.textBaseDefault,
            textAlign = TextAlign.Start,
            style = LocalAppThemeV3.typography.titleAccent,
            text = uiState.productDetails?.price?.toFormattedPrice().orEmpty(),
        )
    }

    // The instalment row (label, bnpl badge with installmentPrice, then installmentPeriod) is
    // shown only while rent is not visible, so the two payment options never appear together here.
    if (uiState.isRentVisible().not()) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = 0.dp,
                )
                .fillMaxWidth()
                .testTagAsId("ProductDetailsScreenInstallmentPrice"),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                modifier = Modifier.testTagAsId("ProductDetailsScreenInstallmentPeriodText"),
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularSmall,
                text = stringResource(R.string.eshop_device_installment_text),
            )

            Spacer(modifier = Modifier.width(LocalAppThemeV3.spacing.brandSpace100))

            BadgeWidget(
                text = uiState.installmentPrice,
                type = BadgeType.bnpl,
                modifier = Modifier.testTagAsId("ProductDetailsScreenInstallmentPriceBadgeWidget"),
            )

            Spacer(modifier = Modifier.width(LocalAppThemeV3.spacing.brandSpace100))

            Text(
                modifier = Modifier.testTagAsId("ProductDetailsScreenInstallmentPeriod"),
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularSmall,
                text = uiState.installmentPeriod,
            )
        }
    }

    // Comparing with false hides the text for a null product or null description too: for example,
    // rentDescription null makes the left side null, and null == false is false; an empty string
    // is also hidden, and isRentAvailable must be true as well.
    if (uiState.productDetails?.rentDescription?.isEmpty() == false && uiState.isRentAvailable) {
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400
                )
                .testTagAsId("ProductDetailsScreenRentPrice"),
            color = LocalAppThemeV3.color.textBaseTertiary,
            textAlign = TextAlign.Start,
            style = LocalAppThemeV3.typography.bodyRegularSmall,
            text = uiState.productDetails.rentDescription,
        )
    }
}

/**
 * Tapping a swatch sends the swatch's productId, so picking a colour switches to another product
 * rather than changing a field; the selected swatch is the one whose id equals the given colorId,
 * and a null id selects none.
 */
@Composable
private fun ProductColors(id: Int?, list: ImmutableList<ProductColorData>, onAction: (ProductDetailsAction) -> Unit) {
    Row(
        modifier = Modifier
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .testTagAsId("ProductDetailsScreenColors"),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
        verticalAlignment = Alignment.Top,
    ) {
        // Each swatch stacks an outer 2dp ring (accent when selected, disabled otherwise), a 2dp
        // gap, an inner 2dp ring in the page background colour, and a 40dp fill; data.code must be
        // a string Color.parseColor accepts, such as "#RRGGBB", or parseColor throws
        // IllegalArgumentException during composition.
        list.forEach { data ->
            Box(
                modifier = Modifier
                    .padding(top = LocalAppThemeV3.spacing.brandSpace500)
                    .clickableRipple { onAction(ProductDetailsAction.OnProductChanged(data.productId)) }
                    .clip(CircleShape)
                    .border(
                        width = 2.dp,
                        color = if (data.id == id) {
                            LocalAppThemeV3.color.borderAccentDefault
                        } else {
                            LocalAppThemeV3.color.borderDisabledDefault
                        },
                        shape = CircleShape
                    )
                    .padding(2.dp)
                    .border(
                        width = 2.dp,
                        color = LocalAppThemeV3.color.backgroundBaseConstant,
                        shape = CircleShape
                    )
                    .size(40.dp)
                    .background(color = ComposeColor(Color.parseColor(data.code)))
                    .testTagAsId("ProductDetailsScreenColor${data.id}"),
            )
        }
    }
}

/**
 * Storage options as chips; a chip is selected when its id equals storageId, and tapping it
 * switches to that option's productId just like a colour swatch.
 */
@Composable
private fun ProductStorages(id: Int?, list: ImmutableList<StorageData>, onAction: (ProductDetailsAction) -> Unit) {
    Row(
        modifier = Modifier
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .testTagAsId("ProductDetailsScreenStorages"),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
        verticalAlignment = Alignment.Top,
    ) {
        list.forEach { data ->
            ChipWidget(
                modifier = Modifier
                    .padding(top = LocalAppThemeV3.spacing.brandSpace500)
                    .testTagAsId("ProductDetailsScreenStorage${data.id}"),
                name = data.getName(),
                selected = data.id == id,
                onClick = { onAction(ProductDetailsAction.OnProductChanged(data.productId)) }
            )
        }
    }
}

/**
 * Links are always in the order characteristics, rent terms, delivery, with the rent link present
 * only when isRentVisible is true.
 */
@Composable
private fun ColumnScope.ProductTerms(isRentVisible: Boolean, @StringRes termsTitle: Int, onAction: (ProductDetailsAction) -> Unit) {
    // Characteristics and delivery links are shown for every product, independent of rent state.
    ProductTermsItem(R.string.product_details_page_characteristics_text, R.drawable.ic_product_characteristics) {
        onAction(ProductDetailsAction.OnProductCharacteristicsClicked)
    }
    if (isRentVisible) {
        ProductTermsItem(termsTitle, R.drawable.ic_eshop_rent) {
            onAction(ProductDetailsAction.OnRentTermsClicked)
        }
    }
    ProductTermsItem(R.string.product_details_page_delivery_button_text, R.drawable.ic_delivery) {
        onAction(ProductDetailsAction.OnDeliveryTermsClicked)
    }
}

/**
 * Draws one full-width tappable row with a tinted start icon and the resolved title; rightIcon is
 * null, so the row has no trailing icon.
 */
@Composable
private fun ProductTermsItem(
    @StringRes title: Int,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
) {
    // The click modifier is on the wrapper, so the whole row reacts to taps rather than only the
    // icon or text.
    RightIconWrapper(
        item = DataContentItem(
            title = stringResource(title),
        ),
        modifier = Modifier.clickableRipple { onClick() },
        startContent = {
            IconWidget(
                modifier = Modifier
                    .padding(end = LocalAppThemeV3.spacing.brandSpace300)
                    .testTagAsId("ProductDetailsTermsItemStartIcon"),
                painter = painterResource(id = icon),
                colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconBaseDefault),
                background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
            )
        },
        rightIcon = null,
    )
}

/**
 * The button text is resolved from mainButtonTitle with toStringCompose during composition, and
 * the button stays disabled while isMainButtonEnabled is false, so OnMainButtonClicked is sent
 * only when enabled.
 */
@Composable
private fun ColumnScope.BottomContent(uiState: ProductDetailsUiState, onAction: (ProductDetailsAction) -> Unit) {
    MainButton(
        modifier = Modifier
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace200,
            )
            .testTagAsId("ProductDetailsScreenBuyButton"),
        text = uiState.mainButtonTitle.toStringCompose(),
        enabled = uiState.isMainButtonEnabled,
        onClick = { onAction(ProductDetailsAction.OnMainButtonClicked) },
    )
}

@Preview
@Composable
private fun ProductDetailsScreenPreview() {
    Tele2AppThemeV3 {

    }
}
