/*
 * Renders a tappable catalogue card for one product. The top part is a bordered image box with an
 * optional gift icon and up to two badges drawn over it. Below it come the price, an optional
 * struck-through old price, the name and an optional installment badge. EshopProductCardWidget
 * builds the image area and hands the text part to ProductInfo; both read only the given
 * ProductDataDvo and the current LocalAppThemeV3 values. A tap passes the whole product back
 * through onAction, and the source string is appended to test tags so that cards from different
 * sources get distinct tags.
 */
package kz.zalvafen.eshop.presentation.screen.products.catalogue.widget

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.model.DeviceProductBadgeType
import kz.zalvafen.eshop.presentation.model.ProductBadgeDvo
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.eshop.presentation.model.ProductDataDvo
import kz.zalvafen.libraries.common.presentation.extension.toFormattedPrice
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * These two values give the image aspect ratio, 142/149 ≈ 0.953, so a card 300 dp wide gets an
 * image box about 315 dp tall, with the theme padding taken inside that height.
 */
private const val PRODUCT_IMAGE_WIDTH = 142
private const val PRODUCT_IMAGE_HEIGHT = 149
private const val GIFT_ICON_SIZE = 24
/**
 * Badges past this count are dropped rather than wrapped onto more rows.
 */
private const val MAX_BADGES_COUNT = 2

/**
 * The caller decides the outer spacing through modifier, and the card fills the width it is given.
 */
@Composable
fun EshopProductCardWidget(
    product: ProductDataDvo,
    onAction: (ProductDataDvo) -> Unit,
    source: String,
    modifier: Modifier = Modifier,
) {
    // Same shape is used for clipping the card and for the image box border
    val shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
    // Clipping comes before clickableRipple, so the ripple stays inside the rounded corners
    // instead of spreading to a rectangle.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .clickableRipple(
                onClick = { onAction(product) },
            )
            .testTagAsId(tag = "EshopProductCardWidgetV2Column_$source"),
    ) {
        // The Box stacks its children in order. The image is drawn first, and the gift icon and
        // badge column are placed over it with align.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    border = BorderStroke(
                        width = 1.dp,
                        color = LocalAppThemeV3.color.borderBaseSecondary,
                    ),
                    shape = shape,
                )
                .testTagAsId(tag = "EshopProductCardWidgetV2ImageBox_$source"),
        ) {
            // ContentScale.Fit keeps the whole picture visible inside the padded, fixed-ratio
            // area, whatever the source image's proportions.
            Image(
                painter = rememberAsyncImagePainter(model = product.image),
                contentDescription = "ProductImage",
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(
                        PRODUCT_IMAGE_WIDTH.toFloat() / PRODUCT_IMAGE_HEIGHT.toFloat(),
                    )
                    .padding(LocalAppThemeV3.spacing.brandSpace200)
                    .testTagAsId(tag = "ProductCatalogueProductImage"),
                contentScale = ContentScale.Fit,
            )
            // Both conditions must hold: hasGift set with an empty gift string shows no icon.
            if (product.hasGift && product.gift.isNotEmpty()) {
                AsyncImage(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(LocalAppThemeV3.spacing.brandSpace200)
                        .size(GIFT_ICON_SIZE.dp)
                        .testTagAsId(tag = "EshopProductCardWidgetV2GiftIcon_$source"),
                    model = product.gift,
                    contentDescription = "GiftIcon",
                    contentScale = ContentScale.Fit,
                )
            }
            // take keeps at most the first two badges, and takeIf turns an empty result into null,
            // so no padded, empty column is added. With three badges, the first two show; with
            // none, nothing is drawn.
            product.badges.take(MAX_BADGES_COUNT).takeIf { it.any() }?.run {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomStart)
                        .padding(LocalAppThemeV3.spacing.brandSpace200)
                        .testTagAsId(tag = "EshopProductCardWidgetV2BadgeColumn_$source"),
                    verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
                ) {
                    // Inside run, forEach walks the trimmed list, not product.badges.
                    forEach { badge ->
                        EshopDeviceProductBadge(
                            text = badge.title,
                            type = badge.type,
                        )
                    }
                }
            }
        }
        // The text block sits under the image box in the outer Column.
        ProductInfo(
            product = product,
        )
    }
}

/**
 * Lays out the text under the image with horizontal padding from the theme.
 */
@Composable
private fun ProductInfo(
    product: ProductDataDvo,
) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace300,
            )
            .testTagAsId(tag = "EshopProductCardWidgetV2ProductInfo"),
    ) {
        // A null price becomes an empty string, so the Text and its top padding still take up
        // space.
        Text(
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace200)
                .testTagAsId(tag = "EshopProductCardWidgetV2ProductPrice"),
            text = product.price?.toFormattedPrice().orEmpty(),
            style = LocalAppThemeV3.typography.bodyAccentMedium,
            color = LocalAppThemeV3.color.textBaseDefault,
        )
        // The old price shows only when hasDiscount is true; if oldPrice is null at the same time,
        // the struck-through line is empty.
        if (product.hasDiscount) {
            Text(
                modifier = Modifier.testTagAsId(tag = "EshopProductCardWidgetV2ProductOldPrice"),
                text = product.oldPrice?.toFormattedPrice().orEmpty(),
                style = LocalAppThemeV3.typography.bodyRegularSmall.copy(
                    textDecoration = TextDecoration.LineThrough,
                ),
                color = LocalAppThemeV3.color.textBaseTertiary,
            )
        }
        // Long names are cut to two lines and end with an ellipsis, which keeps card heights
        // within a set range.
        Text(
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace200)
                .testTagAsId(tag = "EshopProductCardWidgetV2ProductName"),
            text = product.name,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            color = LocalAppThemeV3.color.textBaseDefault,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )

        // The installment badge appears only when both installment and its monthlyPayment are
        // non-null. listOfNotNull drops a null period, so the text is the formatted payment alone;
        // otherwise the payment and the period string are joined with a space.
        product.installment?.run {
            monthlyPayment?.let { monthlyPayment ->
                BadgeWidget(
                    modifier = Modifier
                        .padding(top = LocalAppThemeV3.spacing.brandSpace200)
                        .wrapContentSize()
                        .testTagAsId(tag = "ProductInstallmentBadge"),
                    text = listOfNotNull(
                        monthlyPayment.toFormattedPrice(),
                        period?.let {
                            // period is passed as the format argument of the string resource.
                            stringResource(
                                id = R.string.product_catalogue_page_loan_duration,
                                it,
                            )
                        },
                    ).joinToString(separator = " "),
                    type = BadgeType.bnpl,
                )
            }
        }
    }
}

/**
 * Design-time preview inside the app theme.
 */
@Composable
@Preview
private fun EshopProductCardWidgetPreview(
) {
    Tele2AppThemeV3 {
        // The sample has hasDiscount set with price 599990 and oldPrice 649990, so both prices
        // render. It has one badge, no installment and no gift, so only the badge overlay and the
        // price lines show.
        EshopProductCardWidget(
            product = ProductDataDvo(
                id = 1,
                name = "Apple iPhone 14 Pro 512GB, Purple",
                price = 599990,
                oldPrice = 649990,
                hasDiscount = true,
                image = null,
                brandId = null,
                badges = ImmutableList(
                    listOf(
                        ProductBadgeDvo(
                            title = "New",
                            type = DeviceProductBadgeType.Blue,
                        ),
                    ),
                ),
                installment = null,
                hasGift = false,
                gift = "",
            ),
            modifier = Modifier.padding(
                LocalAppThemeV3.spacing.brandSpace400,
            ),
            onAction = {},
            source = "test-source",
        )
    }
}
