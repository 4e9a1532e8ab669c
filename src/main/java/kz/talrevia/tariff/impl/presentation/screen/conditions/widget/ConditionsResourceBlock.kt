/*
 * Renders one tariff-conditions resource as a Compose block: a header row with an SVG icon and a
 * title, then one row per resource detail, an optional description and a closing divider. Each
 * detail is routed by its icon list: an empty list gives a title-and-value row, a non-empty one
 * gives a row of offset icons. Remote images are loaded through Coil with the SVG decoder.
 * Spacing, colors, sizes and typography all come from LocalAppThemeV3, and each element gets a
 * test tag through testTagAsId.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import kz.talrevia.tariff.impl.presentation.screen.conditions.model.ResourceDetailsDvo
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.ResourceDvo
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Horizontal step in dp between successive icons in IconsResourceDetailItem: icon i starts at i *
 * 18 dp, so the third icon (index 2) starts at 36 dp.
 */
private const val SLOT_PADDING_VALUE = 18

/**
 * The outer column pads only vertically, so each child applies its own horizontal padding. Every
 * child, including the divider, is separated by brandSpace400.
 */
@Composable
fun ConditionsResourceBlock(
    resourcesInfo: ResourceDvo,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .testTagAsId("ConditionsResourceBlockColumn")
            .fillMaxWidth()
            .padding(
                vertical = LocalAppThemeV3.spacing.brandSpace200,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            horizontalArrangement = Arrangement.spacedBy(
                LocalAppThemeV3.spacing.brandSpace400,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The header icon is fetched from resourcesInfo.icon and decoded as SVG, then drawn on
            // a square default-colored medium background.
            IconWidget(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(resourcesInfo.icon)
                        .decoderFactory(SvgDecoder.Factory())
                        .build(),
                ),
                background = IconBackground.Square(
                    color = IconBackgroundColor.DEFAULT,
                    size = ColoredIconSize.Medium,
                ),
                modifier = Modifier.testTagAsId("ConditionsResourceBlockIconWidget"),
            )
            // fillMaxWidth lets the title take all the width left after the icon and the row
            // spacing.
            Text(
                text = resourcesInfo.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("ConditionsResourceBlockTitle"),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentLarge,
            )
        }
        // Details are drawn in list order, with no sorting or deduplication. An empty list puts
        // nothing between the header and the description.
        resourcesInfo.resourceDetails.forEach { item ->
            if (item.icons.isEmpty()) {
                TitleWithValueResourceDetailItem(item)
            } else {
                IconsResourceDetailItem(item)
            }
        }
        // A null description adds no element, but an empty string still produces an empty Text
        // that takes a spacing slot.
        resourcesInfo.description?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("ConditionsResourceBlockDescription"),
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularSmall,
            )
        }
        // The divider gets no horizontal padding from the column, so it spans the block's full
        // width.
        DividerWidget()
    }
}

/**
 * Draws every icon of a detail inside one Box, each shifted right by its index. Box draws children
 * in order, so later icons sit on top of earlier ones, and they overlap whenever brandSize600 is
 * wider than 18 dp.
 */
@Composable
private fun IconsResourceDetailItem(
    resourceDetail: ResourceDetailsDvo,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .testTagAsId("IconsResourceDetailsItemBox")
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        contentAlignment = Alignment.TopStart,
    ) {
        // The index drives the offset, so icon order in the list sets both the horizontal position
        // and the stacking order.
        resourceDetail.icons.forEachIndexed { index: Int, icon: String ->
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(icon)
                        .decoderFactory(SvgDecoder.Factory())
                        .build(),
                ),
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("IconsResourceDetailsItemIcon+$icon")
                    .padding(start = (index * SLOT_PADDING_VALUE).dp)
                    .size(
                        size = LocalAppThemeV3.sizing.brandSize600,
                    ),
            )
        }
    }
}

/**
 * Shows a title with either an image or a text value on the right, plus an optional description
 * underneath, all spaced by brandSpace100.
 */
@Composable
private fun TitleWithValueResourceDetailItem(
    resourceDetail: ResourceDetailsDvo,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .testTagAsId("TitleWithValueResourceDetailsItemColumn")
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
            ),
        verticalArrangement = Arrangement.spacedBy(
            LocalAppThemeV3.spacing.brandSpace100,
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .testTagAsId("TitleWithValueResourceDetailsItemRow")
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                LocalAppThemeV3.spacing.brandSpace400,
            ),
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the title the width left after the value, keeping the value or its
            // icon at the row's end and letting long titles wrap.
            Text(
                text = resourceDetail.title,
                modifier = Modifier
                    .testTagAsId("TitleWithValueResourceDetailsItemTitle")
                    .fillMaxWidth()
                    .weight(1f),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
            )
            // valueIcon takes precedence: when it is non-null and non-empty, value is not shown at
            // all. A null or empty valueIcon falls back to the value text.
            if (!resourceDetail.valueIcon.isNullOrEmpty()) {
                // The image is cropped to fill a brandSize600 square regardless of its own aspect
                // ratio.
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(resourceDetail.valueIcon)
                            .decoderFactory(SvgDecoder.Factory())
                            .build(),
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(LocalAppThemeV3.sizing.brandSize600)
                        .testTagAsId("TitleWithValueResourceDetailsItemValueIcon"),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Text(
                    text = resourceDetail.value,
                    modifier = Modifier
                        .testTagAsId("TitleWithValueResourceDetailsItemValue"),
                    color = LocalAppThemeV3.color.textBaseDefault,
                    style = LocalAppThemeV3.typography.bodyAccentMedium,
                )
            }
        }
        // When present, the description spans the full width in the smaller tertiary style, under
        // both title and value.
        resourceDetail.description?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("TitleWithValueResourceDetailItemDescription"),
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularSmall,
            )
        }
    }
}

