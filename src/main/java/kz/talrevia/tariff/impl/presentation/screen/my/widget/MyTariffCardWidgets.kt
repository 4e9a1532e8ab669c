/*
 * Draws one tariff card for the "my tariff" screen, plus a shimmer placeholder row for its content
 * options. MyTariffCardWidget builds the card in layers: an optional feature banner on a parsed
 * background color, then an inner column holding a clickable header and the content options block.
 * MyTariffContentOptionsBlock reads the same contentOptionsBlockLoading flag the card uses for its
 * inner background, and shows either the loading row or the real options row. User input leaves
 * the card only through onAction: a header tap sends OnCardHeaderClick with the whole item, and an
 * option tap sends OnContentOptionItemClick.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import kz.talrevia.content.options.api.root.domain.model.ContentOption
import kz.talrevia.content.options.api.root.presentation.widget.ContentOptionItemWidgetWrapper
import kz.talrevia.core.ui.compose.ext.parse
import kz.talrevia.tariff.api.R
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffAction
import kz.talrevia.tariff.impl.presentation.screen.my.model.TariffCardDvo
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Number of skeleton cells in the loading row; it is fixed and does not depend on how many options
 * arrive later.
 */
private const val CONTENT_OPTIONS_COUNT: Int = 4

/**
 * Each of the CONTENT_OPTIONS_COUNT columns gets an equal share of the width through weight(1F)
 * and holds a 48dp square with a 48x8dp bar under it. The index is part of each column's test tag,
 * so the four columns are tagged "MyTariffScreenContentOptionsLoadingColumn+0" through "+3".
 */
@Composable
fun MyTariffContentOptionsLoadingRow(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .testTagAsId("MyTariffScreenContentOptionsLoadingRow")
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(
            space = LocalAppThemeV3.spacing.brandSpace200
        ),
        verticalAlignment = Alignment.Top
    ) {
        for (index in 0 until CONTENT_OPTIONS_COUNT) {
            Column(
                modifier = Modifier
                    .testTagAsId("MyTariffScreenContentOptionsLoadingColumn+$index")
                    .fillMaxWidth()
                    .weight(1F)
                    .padding(
                        top = LocalAppThemeV3.spacing.brandSpace300,
                        bottom = LocalAppThemeV3.spacing.brandSpace200
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // clip comes before shimmerEffect, so whatever that modifier draws stays inside
                // the rounded shape.
                Spacer(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(
                            shape = RoundedCornerShape(
                                size = LocalAppThemeV3.borderRadius.brandBorderRadius200
                            )
                        )
                        .shimmerEffect()
                )
                // The top padding is applied before width and height, so the gap sits above the
                // 8dp bar and the shimmer only covers the bar itself.
                Spacer(
                    modifier = Modifier
                        .padding(
                            top = LocalAppThemeV3.spacing.brandSpace200
                        )
                        .width(48.dp)
                        .height(8.dp)
                        .clip(
                            shape = RoundedCornerShape(
                                size = LocalAppThemeV3.borderRadius.brandBorderRadius100
                            )
                        )
                        .shimmerEffect()
                )
            }
        }
    }
}

/**
 * The horizontal padding comes before background, so the colored card is inset from the screen
 * edges rather than filling them. The card color is whatever Color.parse returns for
 * item.feature?.color, including when feature is null.
 */
@Composable
internal fun MyTariffCardWidget(
    item: TariffCardDvo,
    isSelected: Boolean,
    contentOptionItemWidgetWrapper: ContentOptionItemWidgetWrapper,
    onAction: (MyTariffAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400
            )
            .background(
                color = Color.parse(item.feature?.color),
                shape = RoundedCornerShape(
                    size = LocalAppThemeV3.borderRadius.brandBorderRadius200
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The banner shows only when both feature and its title are non-null; otherwise the inner
        // column starts right at the top of the colored shape. The title is limited to one
        // centered line and ellipsized.
        item.feature?.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("MyTariffScreenCardWidgetFeatureTitle")
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace200
                    ),
                color = LocalAppThemeV3.color.textBaseConstant,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppThemeV3.typography.bodyAccentMedium
            )
        }
        // While options are loading, this column uses the same constant background as the header
        // row, so the header and the shimmer placeholder share one surface.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = if (item.contentOptionsBlockLoading) {
                        LocalAppThemeV3.color.backgroundBaseConstant
                    } else {
                        LocalAppThemeV3.color.backgroundBaseDefault
                    },
                    shape = RoundedCornerShape(
                        size = LocalAppThemeV3.borderRadius.brandBorderRadius200
                    )
                )
                .testTagAsId("MyTariffScreenCardWidgetColumn"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Modifier order matters here. Background and border are drawn with the rounded shape
            // first, then clip is applied before clickable so the press indication stays inside
            // the corners. The padding comes after clickable, so the whole padded area is the
            // touch target. The two padding calls add up to brandSpace300 on the sides and top and
            // brandSpace400 at the bottom.
            Row(
                modifier = Modifier
                    .testTagAsId("MyTariffScreenCardWidgetRow")
                    .fillMaxWidth()
                    .clipToBounds()
                    .background(
                        color = LocalAppThemeV3.color.backgroundBaseConstant,
                        shape = RoundedCornerShape(
                            size = LocalAppThemeV3.borderRadius.brandBorderRadius300
                        )
                    )
                    .border(
                        width = 1.dp,
                        color = LocalAppThemeV3.color.borderBaseTertiary,
                        shape = RoundedCornerShape(
                            size = LocalAppThemeV3.borderRadius.brandBorderRadius300
                        )
                    )
                    .clip(
                        shape = RoundedCornerShape(
                            size = LocalAppThemeV3.borderRadius.brandBorderRadius300
                        )
                    )
                    .clickable { onAction(MyTariffAction.OnCardHeaderClick(item)) }
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace300
                    )
                    .padding(
                        top = LocalAppThemeV3.spacing.brandSpace300,
                        bottom = LocalAppThemeV3.spacing.brandSpace400
                    ),
                horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1F) gives the text column all the width left over after the chevron,
                // which keeps the chevron at the end of the row.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1F),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        MyTariffCardWidgetTitle(
                            dvo = item,
                            isSelected = isSelected
                        )
                        // The price option image is loaded asynchronously by Coil from
                        // priceOptionIcon and is skipped entirely when that is null. It has a
                        // fixed 47dp width and brandSize600 height, and ContentScale.Fit keeps its
                        // aspect ratio inside that box. Its null contentDescription marks it as
                        // decorative.
                        item.priceOptionIcon?.let { icon ->
                            Image(
                                modifier = Modifier
                                    .width(47.dp)
                                    .height(LocalAppThemeV3.sizing.brandSize600)
                                    .testTagAsId("MyTariffScreenCardWidgetPriceOption"),
                                painter = rememberAsyncImagePainter(icon),
                                contentDescription = null,
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                    MyTariffCardWidgetSubtitle(
                        dvo = item
                    )
                }
                // A trailing chevron with no background, tinted with the secondary icon color,
                // shown beside the text column in the clickable header row.
                IconWidget(
                    modifier = Modifier
                        .testTagAsId("MyTariffScreenCardWidgetIconWidget"),
                    painter = painterResource(R.drawable.chevron_right),
                    background = IconBackground.NoBackground(
                        size = NoBackgroundIconSize.Small
                    ),
                    colorFilter = ColorFilter.tint(
                        color = LocalAppThemeV3.color.iconBaseSecondary
                    )
                )
            }
            // The options block sits inside the inner column, below the header, so it shares that
            // column's loading-dependent background.
            MyTariffContentOptionsBlock(
                dvo = item,
                wrapper = contentOptionItemWidgetWrapper,
                onAction = onAction
            )
        }
    }
}

/**
 * The branches of when are checked in order, so !isSelected wins over the inactive state. For
 * example, isSelected=false with isInactiveState=true gives coreTeleportColorBlue9,
 * isSelected=true with isInactiveState=true gives textDisabledDefault, and a selected, active card
 * gives textBaseDefault. The title is kept to one line and ellipsized.
 */
@Composable
private fun MyTariffCardWidgetTitle(
    dvo: TariffCardDvo,
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    val color: Color = when {
        !isSelected -> {
            LocalAppThemeV3.color.coreTeleportColorBlue9
        }

        dvo.isInactiveState -> {
            LocalAppThemeV3.color.textDisabledDefault
        }

        else -> {
            LocalAppThemeV3.color.textBaseDefault
        }
    }
    Text(
        modifier = modifier
            .testTagAsId("MyTariffScreenCardWidgetTitle"),
        text = dvo.title,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = LocalAppThemeV3.typography.titleBrandSmall,
    )
}

/**
 * Both the style and the color depend only on isInactiveState: an inactive card gets the accent
 * style in the negative color, and any other card gets the regular style in the tertiary color.
 * isSelected plays no part here, unlike in the title. maxLines is not set, so the subtitle can
 * wrap.
 */
@Composable
private fun MyTariffCardWidgetSubtitle(
    dvo: TariffCardDvo,
    modifier: Modifier = Modifier
) {
    val typography: TextStyle = if (dvo.isInactiveState) {
        LocalAppThemeV3.typography.bodyAccentSmall
    } else {
        LocalAppThemeV3.typography.bodyRegularSmall
    }
    val textColor: Color = if (dvo.isInactiveState) {
        LocalAppThemeV3.color.textNegativeDefault
    } else {
        LocalAppThemeV3.color.textBaseTertiary
    }
    Text(
        modifier = modifier
            .testTagAsId("MyTariffScreenCardWidgetSubtitle")
            .fillMaxWidth(),
        text = dvo.subtitle,
        color = textColor,
        style = typography
    )
}

/**
 * Switches on contentOptionsBlockLoading. While it is true, the four-cell skeleton is shown and
 * the card's contentOptions list is not read.
 */
@Composable
private fun MyTariffContentOptionsBlock(
    dvo: TariffCardDvo,
    wrapper: ContentOptionItemWidgetWrapper,
    onAction: (MyTariffAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("MyTariffContentOptionsBlockColumn"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (dvo.contentOptionsBlockLoading) {
            MyTariffContentOptionsLoadingRow()
        } else {
            MyTariffContentOptionsRow(
                list = dvo.contentOptions,
                wrapper = wrapper,
                onAction = onAction
            )
        }
    }
}

/**
 * Every option gets weight(1F), so the cells split the row evenly and their number follows the
 * list size rather than the fixed four of the loading row. An empty list still lays out the
 * padded, empty row.
 */
@Composable
private fun MyTariffContentOptionsRow(
    list: ImmutableList<ContentOption>,
    wrapper: ContentOptionItemWidgetWrapper,
    onAction: (MyTariffAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace100
            )
            .testTagAsId("MyTariffScreenContentOptionsRow"),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
        verticalAlignment = Alignment.Top
    ) {
        // The option the wrapper hands back to onClick is what gets wrapped in
        // OnContentOptionItemClick. The surrounding option value is not used for that.
        list.forEach { contentOption ->
            wrapper.ContentOptionItemWidget(
                modifier = Modifier.weight(1F),
                option = contentOption,
                onClick = { option ->
                    onAction.invoke(MyTariffAction.OnContentOptionItemClick(option))
                },
                designPropertiesBackgroundSecondaryColor = LocalAppThemeV3.color.backgroundBaseConstant
            )
        }
    }
}
