/*
 * Renders a vertical list of tariff cards in one of three states: a shimmering placeholder while
 * loading, a tappable error row that asks for a retry, or the cards themselves. TariffCardsWidget
 * picks the state and passes its modifier down. Each card stacks a header, a row of resource
 * meters, a strip of overlapping service icons and an optional status line. Colors, spacing,
 * shapes and typography all come from LocalAppThemeV3, and most nodes carry a test tag set through
 * testTagAsId. Taps leave the widget through onCardClick, which receives the tapped card's model,
 * or through onErrorRepeatClick.
 */
package kz.talrevia.tariff.impl.presentation.widget.card

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.talrevia.tariff.api.R
import kz.talrevia.tariff.api.domain.model.TariffCard
import kz.talrevia.tariff.api.domain.model.TariffResource
import kz.talrevia.tariff.api.domain.model.isUnpaidTariff
import kz.talrevia.tariff.api.presentation.model.TariffCardUiModel
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shadow
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
fun TariffCardsWidget(
    cards: ImmutableList<TariffCardUiModel>,
    isError: Boolean,
    isLoading: Boolean,
    isDisabled: Boolean,
    errorText: String,
    onCardClick: (TariffCardUiModel) -> Unit,
    onErrorRepeatClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // isLoading is checked first, so it wins over isError. When both are false the data block is
    // shown even if the list is empty. The loading and error blocks add padding to the caller's
    // modifier, but the data block gets it unchanged because each card item pads itself.
    when {

        isLoading -> LoadingStateBlock(
            modifier = modifier.padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace200
            )
        )

        isError -> ErrorStateBlock(
            errorText = errorText,
            onErrorRepeatClick = onErrorRepeatClick,
            modifier = modifier.padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace200
            )
        )

        else -> DataStateBlock(
            cards = cards,
            isDisabled = isDisabled,
            onCardClick = onCardClick,
            modifier = modifier
        )
    }
}

@Composable
private fun LoadingStateBlock(
    modifier: Modifier = Modifier
) {
    // The placeholder has a fixed 154dp height. clip comes before shimmerEffect so that the
    // shimmer is drawn inside the rounded corners; in the other order it would fill the square
    // bounds.
    Box(
        modifier = modifier
            .testTagAsId("TariffCardsWidgetLoadingStateBox")
            .fillMaxWidth()
            .height(154.dp)
            .clip(
                shape = RoundedCornerShape(
                    size = LocalAppThemeV3.borderRadius.brandBorderRadius300
                )
            )
            .shimmerEffect()
    )
}

@Composable
private fun ErrorStateBlock(
    errorText: String,
    onErrorRepeatClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The same shape is used for both clip and background, so the ripple and the fill share the
    // same rounded corners.
    val shape = RoundedCornerShape(
        size = LocalAppThemeV3.borderRadius.brandBorderRadius300
    )

    // The whole row is the retry target. clip comes before clickableRipple so the ripple stays
    // inside the rounded shape. The 64dp vertical padding is a fixed value, not a theme token.
    Row(
        modifier = modifier
            .testTagAsId("TariffCardsWidgetErrorStateRow")
            .fillMaxWidth()
            .clip(shape = shape)
            .clickableRipple(
                onClick = { onErrorRepeatClick() }
            )
            .background(
                color = LocalAppThemeV3.color.backgroundBaseDefault,
                shape = shape
            )
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = 64.dp
            )
    ) {
        // weight(1f) gives the text all the width the icon does not need, which keeps the repeat
        // icon at the end edge however long errorText is.
        Text(
            text = errorText,
            modifier = Modifier
                .testTagAsId("TariffCardsWidgetErrorStateText")
                .fillMaxWidth()
                .weight(1f),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge.copy(
                fontWeight = FontWeight.W600
            )
        )

        // The icon has no content description. The row's click is the only action, and errorText
        // is the only label that accessibility services get.
        Icon(
            painter = painterResource(R.drawable.ic_repeat),
            contentDescription = null
        )
    }
}

@Composable
private fun DataStateBlock(
    cards: ImmutableList<TariffCardUiModel>,
    isDisabled: Boolean,
    onCardClick: (TariffCardUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // No spacing is set between cards. They are separated only by the vertical padding that each
    // TariffCardItem adds outside its Card.
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Cards are drawn in list order. An empty list leaves an empty column.
        cards.forEach { card ->
            TariffCardItem(
                model = card,
                isDisabled = isDisabled,
                onCardClick = onCardClick
            )
        }
    }
}

/**
 * The opt-in is required because the Material Card overload that takes onClick is marked
 * ExperimentalMaterialApi.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TariffCardItem(
    model: TariffCardUiModel,
    isDisabled: Boolean,
    onCardClick: (TariffCardUiModel) -> Unit,
    modifier: Modifier = Modifier
) {
    // This padding sits outside the Card, so it spaces cards from each other and from the screen
    // edges, while the inner Column padding spaces the content from the card border.
    val itemModifier = modifier
        .testTagAsId("TariffCardsWidgetTariffCardItem")
        .fillMaxWidth()
        .shadow(
            LocalAppThemeV3.boxShadow.brandShadowsMedium
        )
        .padding(
            horizontal = LocalAppThemeV3.spacing.brandSpace400,
            vertical = LocalAppThemeV3.spacing.brandSpace200
        )

    // When disabled, only the two top corners are rounded, and with the smaller
    // brandBorderRadius100; the bottom corners stay square. Otherwise all four corners use
    // brandBorderRadius300. Within this function, isDisabled changes only this shape.
    val shape = if (isDisabled) {
        RoundedCornerShape(
            topStart = LocalAppThemeV3.borderRadius.brandBorderRadius100,
            topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius100
        )
    } else {
        RoundedCornerShape(
            size = LocalAppThemeV3.borderRadius.brandBorderRadius300
        )
    }

    // Elevation is zero, so the only shadow is the one drawn by the shadow modifier in
    // itemModifier.
    Card(
        onClick = { onCardClick(model) },
        modifier = itemModifier,
        shape = shape,
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        elevation = 0.dp
    ) {

        Column(
            modifier = Modifier
                .testTagAsId("TariffCardsWidgetTariffCardItemColumn")
                .fillMaxWidth()
                .padding(LocalAppThemeV3.spacing.brandSpace400),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
            horizontalAlignment = Alignment.Start
        ) {

            TariffCardHeader(
                title = model.title,
                fixPriceIconUrl = model.fixPriceIconUrl
            )

            // Dimming of the resources follows the card's own status through isUnpaidTariff, not
            // the widget-level isDisabled flag.
            TariffCardResourcesBlock(
                isDisabled = model.status.isUnpaidTariff(),
                resources = model.resources
            )

            TariffCardUnlimitedServicesBlock(
                title = model.unlimitedServicesTitle,
                icons = model.unlimitedServicesIcons
            )

            // The divider and status line appear together and only when statusText has content, so
            // a card without status text ends at the services block.
            if (model.statusText.isNotEmpty()) {
                DividerWidget()

                Text(
                    text = model.statusText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTagAsId("TariffCardsWidgetTariffCardItemStatusText"),
                    color = when (model.status) {
                        // INACTIVE uses the negative color and DAILY_PACK_ACTIVE the accent color.
                        // Every other status falls to the tertiary text color.
                        TariffCard.Status.INACTIVE -> {
                            LocalAppThemeV3.color.textNegativeDefault
                        }

                        TariffCard.Status.DAILY_PACK_ACTIVE -> {
                            LocalAppThemeV3.color.textAccentDefault
                        }

                        else -> {
                            LocalAppThemeV3.color.textBaseTertiary
                        }
                    },
                    style = LocalAppThemeV3.typography.bodyRegularSmall
                )
            }
        }
    }
}

@Composable
private fun TariffCardHeader(
    title: String,
    fixPriceIconUrl: String?,
    modifier: Modifier = Modifier
) {
    // The inner Row is weighted to take all the width except what the chevron needs, which pins
    // the chevron to the end edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("TariffCardsWidgetTariffCardHeader"),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title is limited to one line and cut with an ellipsis when it does not fit in
            // the space the weighted row leaves.
            Text(
                text = title,
                modifier = Modifier.testTagAsId("TariffCardsWidgetTariffCardHeaderText"),
                color = LocalAppThemeV3.color.textBaseDefault,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppThemeV3.typography.titleBrandSmall
            )

            // The image is loaded asynchronously by Coil from the URL and is only added when the
            // URL is non-null. Its box is a fixed 47dp wide and brandSize600 high, and
            // ContentScale.Fit keeps its aspect ratio inside that box.
            if (fixPriceIconUrl != null) {
                val painter = rememberAsyncImagePainter(model = fixPriceIconUrl)

                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .width(47.dp)
                        .height(LocalAppThemeV3.sizing.brandSize600)
                        .testTagAsId("TariffCardsWidgetTariffCardHeaderImage"),
                    contentScale = ContentScale.Fit
                )

                // spacedBy also puts a gap between the image and this spacer, so the space left
                // after the image is the gap plus the spacer, twice brandSpace400 in total.
                Spacer(
                    modifier = Modifier
                        .width(LocalAppThemeV3.spacing.brandSpace400)
                )
            }
        }

        Icon(
            painter = painterResource(R.drawable.chevron_right),
            contentDescription = null,
            tint = LocalAppThemeV3.color.iconBaseSecondary
        )
    }
}

@Composable
private fun TariffCardResourcesBlock(
    isDisabled: Boolean,
    resources: ImmutableList<TariffResource>,
    modifier: Modifier = Modifier
) {
    // With no resources nothing is emitted, so the parent Column's spacedBy adds no gap for this
    // block.
    if (resources.isNotEmpty()) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .testTagAsId("TariffCardsWidgetTariffCardResources"),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Every item gets weight(1f), so the items split the row evenly. With three resources,
            // each gets a third of the width left after the two brandSpace400 gaps.
            resources.forEach { resource ->
                TariffResourceItem(
                    isDisabled = isDisabled,
                    resource = resource,
                    modifier = Modifier.weight(1f)
                )
            }
        }
    }
}

@Composable
private fun TariffResourceItem(
    isDisabled: Boolean,
    resource: TariffResource,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("TariffCardsWidgetTariffResourceItem"),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = resource.resourceName,
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("TariffCardsWidgetTariffResourceItemText"),
            color = LocalAppThemeV3.color.textBaseTertiary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppThemeV3.typography.bodyRegularSmall
        )

        // There are three render paths. UNLIMITED shows a remote infinity icon, TITLEANDVALUE
        // shows resource.value as text, and every other type shows the remaining amount followed
        // by its unit.
        when (resource.type) {

            TariffResource.Type.UNLIMITED -> {
                // The remote image goes through Icon rather than Image, so its pixels are
                // recolored by the tint, which is the disabled or base icon color.
                val painter = rememberAsyncImagePainter(model = resource.iconInfinity)

                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier
                        .size(31.dp)
                        .testTagAsId("TariffCardsWidgetTariffResourceItemInfinityIcon"),
                    tint = when (isDisabled) {
                        true -> LocalAppThemeV3.color.iconDisabledDefault
                        else -> LocalAppThemeV3.color.iconBaseDefault
                    }
                )
            }

            TariffResource.Type.TITLEANDVALUE -> {
                Text(
                    text = resource.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTagAsId("TariffCardsWidgetTariffResourceItemTitleValueText"),
                    color = when (isDisabled) {
                        true -> LocalAppThemeV3.color.textDisabledDefault
                        else -> LocalAppThemeV3.color.textBaseDefault
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppThemeV3.typography.titleBrandSmall
                )
            }

            else -> {
                // The amount and the unit are joined with a single space; for example, remaining
                // 12 and remainResource "GB" give "12 GB".
                Text(
                    text = "${resource.remaining} ${resource.remainResource}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTagAsId("TariffCardsWidgetTariffResourceItemRemainingText"),
                    color = when (isDisabled) {
                        true -> LocalAppThemeV3.color.textDisabledDefault
                        else -> LocalAppThemeV3.color.textBaseDefault
                    },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppThemeV3.typography.titleBrandSmall
                )
            }
        }

        // Every type except TITLEANDVALUE gets a progress bar, including UNLIMITED, which shows
        // the infinity icon above it.
        if (resource.type != TariffResource.Type.TITLEANDVALUE) {
            // remainPercent is read on a 0 to 100 scale and divided by 100 to get the fraction the
            // indicator expects; for example, 75 becomes 0.75. LinearProgressIndicator clamps the
            // value to the 0 to 1 range, so anything outside that shows as an empty or full bar.
            LinearProgressIndicator(
                progress = resource.remainPercent / PERCENTAGE_DIVISOR,
                modifier = Modifier
                    .testTagAsId("TariffCardsWidgetTariffResourceItemLinearProgressIndicator")
                    .clip(
                        shape = RoundedCornerShape(
                            size = LocalAppThemeV3.borderRadius.brandBorderRadius100
                        )
                    )
                    .fillMaxWidth(),
                color = when {
                    // The disabled check comes first, so a disabled SAFE resource is not cyan. A
                    // disabled bar's fill has the same color as its track, so the fill cannot be
                    // seen.
                    isDisabled -> {
                        LocalAppThemeV3.color.backgroundBaseTertiary
                    }

                    resource.type == TariffResource.Type.SAFE -> {
                        LocalAppThemeV3.color.coreTeleportColorCyan5
                    }

                    else -> {
                        LocalAppThemeV3.color.borderAccentDefault
                    }
                },
                backgroundColor = LocalAppThemeV3.color.backgroundBaseTertiary
            )
        }
    }
}

@Composable
private fun TariffCardUnlimitedServicesBlock(
    title: String?,
    icons: ImmutableList<String>,
    modifier: Modifier = Modifier
) {
    // When there are no icons, the whole block, including its title, is left out.
    if (icons.isNotEmpty()) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .testTagAsId("TariffCardsWidgetTariffCardUnlimitedServicesBlock"),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
            horizontalAlignment = Alignment.Start
        ) {

            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTagAsId("TariffCardsWidgetTariffCardUnlimitedServicesBlockTitle"),
                    color = LocalAppThemeV3.color.textBaseDefault,
                    style = LocalAppThemeV3.typography.bodyRegularMedium
                )
            }

            // The Box stacks all icons at the same origin, and each is shifted by index × 16dp of
            // start padding. The third icon (index 2) starts at 32dp. Icons overlap whenever
            // brandSize600 is wider than 16dp, and later icons are drawn on top of earlier ones.
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                icons.forEachIndexed { index, icon ->
                    Image(
                        painter = rememberAsyncImagePainter(model = icon),
                        contentDescription = null,
                        modifier = Modifier
                            .testTagAsId("TariffCardsWidgetTariffCardUnlimitedServicesImage")
                            .padding(start = (index * ADDITIONAL_PADDING_VALUE).dp)
                            .size(LocalAppThemeV3.sizing.brandSize600)
                            .border(
                                width = 1.dp,
                                color = LocalAppThemeV3.color.coreTeleportColorGray1,
                                shape = CircleShape
                            )
                    )
                }
            }
        }
    }
}

/**
 * This is the horizontal step, in dp, between neighboring service icons in the overlapping strip.
 */
private const val ADDITIONAL_PADDING_VALUE: Int = 16
/**
 * This converts remainPercent from a 0 to 100 value into the 0 to 1 progress fraction.
 */
private const val PERCENTAGE_DIVISOR: Float = 100f

/**
 * The preview's content block is empty, so it renders only the theme wrapper and none of the
 * widget's states.
 */
@Preview
@Composable
private fun TariffCardsWidgetPreview() {
    TalreviaAppThemeV3 {

    }
}
