/*
 * Renders a roaming services section: a title row, then a horizontally scrolling row of fixed-size
 * clickable cards, one per RoamingServicesDataModel. The isLoading flag only swaps the modifiers
 * of the title and content rows to fixed-height shimmer blocks, and in that case the content row
 * does not scroll. The items are composed either way, so a caller showing a placeholder would pass
 * an empty list. Each card reports its serviceId through onClick and lists its resources between a
 * title at the top and a link row pushed to the bottom.
 */
package kz.talrevia.roaming.impl.root.presentation.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.talrevia.core.ui.compose.ext.shimmerEffect
import kz.talrevia.core.ui.compose.theme.LegacyAppTheme
import kz.talrevia.roaming.impl.R
import kz.talrevia.roaming.impl.root.domain.models.details.RoamingServicesDataModel
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Width fractions: 0.5 sizes the loading title placeholder, 0.8 caps each resource's text, and 0.9
 * gives the link text most of the bottom row while leaving room for the arrow.
 */
private const val MAX_WIDTH_FRACTION_50 = 0.5f
private const val MAX_WIDTH_FRACTION_80 = 0.8f
private const val MAX_WIDTH_FRACTION_90 = 0.9f

/**
 * Every parameter has a default, so a bare call draws only the spacers and empty rows: an empty
 * title and no cards.
 */
@Composable
fun Services(
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    title: String = String.empty,
    items: kotlin.collections.List<RoamingServicesDataModel> = emptyList(),
    onClick: (String) -> Unit = {}
) {
    /* outer container */
    Column(modifier = modifier.fillMaxSize()) {

        /* just margin for top */
        Spacer(modifier = Modifier.padding(top = 20.dp))

        /* title item */
        Row(
            modifier = when(isLoading) {
                // In the loading state the title row becomes a half-width, 24dp-high block.
                // shimmerEffect comes after padding, so it applies to the area inside the 16dp
                // horizontal inset.
                true -> Modifier
                    .fillMaxWidth(fraction = MAX_WIDTH_FRACTION_50)
                    .height(height = 24.dp)
                    .padding(horizontal = 16.dp)
                    .shimmerEffect()

                else -> Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
            }
        ) {
            // The " + " is part of the tag text. A title of "Packages" gives the tag
            // "RoamingMainPageScreenServicesTitle + Packages".
            Text(
                text = title,
                style = LocalAppTheme.typographies.mediumMedium,
                color = LocalAppTheme.colors.colorTextTertiary,
                modifier = Modifier.testTagAsId(id = "RoamingMainPageScreenServicesTitle + $title")
            )
        }

        /* just margin for top */
        Spacer(modifier = Modifier.padding(top = 4.dp))

        /* content */
        Row(
            modifier = when(isLoading) {
                // While loading, the row has a fixed 180dp height and no horizontalScroll. Any
                // items passed are still laid out inside it.
                true -> Modifier
                    .fillMaxWidth()
                    .height(height = 180.dp)
                    .padding(16.dp)
                    .shimmerEffect()

                else -> Modifier
                    .fillMaxWidth()
                    .horizontalScroll(state = rememberScrollState())
                    .padding(16.dp)
            },
        ) {
            // On each card, clip comes before background and clickable, so the fill and the click
            // indication follow the 4dp rounded corners. Padding comes last, so the whole
            // 190x230dp area, padding included, reacts to taps.
            items.forEachIndexed { index, item ->
                Column(
                    modifier = Modifier
                        .width(width = 190.dp)
                        .height(height = 230.dp)
                        .clip(shape = RoundedCornerShape(size = 4.dp))
                        .background(color = LocalAppTheme.colors.colorFill)
                        .clickable { onClick(item.serviceId) }
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    /* title at top of container */
                    Row(
                        modifier = Modifier
                            .testTagAsId(id = "RoamingMainPageScreenServicesItemId + ${item.serviceId}")
                            .fillMaxWidth()
                            .padding(bottom = 16.dp)
                    ) {
                        // Long titles stop at two lines with an ellipsis. The row's 16dp bottom
                        // padding separates the title from the resource list.
                        Text(
                            text = item.title,
                            modifier = Modifier.testTagAsId(id = "RoamingMainPageScreenServicesItemTitle + ${item.title}"),
                            style = LegacyAppTheme.legacyTypographies.stratosSemiBold,
                            color = LegacyAppTheme.legacyColors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }

                    /* several resources under title */
                    item.resources.forEach { resource ->
                        Row(
                            modifier = Modifier
                                .testTagAsId(id = "RoamingMainPageScreenServicesResourceItem + ${resource.text}")
                                .fillMaxWidth()
                                .padding(bottom = 12.dp)
                        ) {
                            // Coil loads the icon asynchronously from resource.icon, crops it into
                            // a 20dp circle and leaves an 8dp gap before the text. Every resource
                            // icon uses the same content description.
                            Image(
                                painter = rememberAsyncImagePainter(model = resource.icon),
                                contentDescription = "current country",
                                modifier = Modifier
                                    .padding(end = 8.dp)
                                    .size(size = 20.dp)
                                    .clip(shape = CircleShape),
                                alignment = Alignment.Center,
                                contentScale = ContentScale.Crop
                            )
                            // The text takes 80% of the width left to it in the row after the icon
                            // and is cut to one line.
                            Text(
                                text = resource.text,
                                modifier = Modifier.fillMaxWidth(fraction = MAX_WIDTH_FRACTION_80),
                                style = LegacyAppTheme.legacyTypographies.body2Medium,
                                color = LegacyAppTheme.legacyColors.textPrimary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }

                    /* link at bottom of container */
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(bottom = 16.dp),
                        verticalAlignment = Alignment.Bottom
                    ) {
                        // The parent row uses fillMaxSize with bottom alignment. This pins the
                        // link to the card's bottom edge whatever the number of resources above
                        // it.
                        Column(modifier = Modifier.fillMaxWidth(fraction = MAX_WIDTH_FRACTION_90)) {
                            // Link text is shown on one line and ellipsized within its 90% column.
                            Text(
                                text = item.linkText,
                                modifier = Modifier.testTagAsId(id = "RoamingMainPageScreenServicesItemLinkText + ${item.linkText}"),
                                style = LegacyAppTheme.legacyTypographies.captionMedium,
                                color = LegacyAppTheme.legacyColors.textLink,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }

                        // The arrow column comes after the link column and takes the remaining
                        // width. The arrow only decorates the row; the tap is handled by the
                        // card's clickable.
                        Column(horizontalAlignment = Alignment.End) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_arrow_right),
                                contentDescription = "open service",
                                tint = LegacyAppTheme.legacyColors.additionalMagenta
                            )
                        }
                    }
                }

                // Gaps go only between cards. With three items, indices 0 and 1 each add an 8dp
                // spacer, giving two gaps. A single item (lastIndex 0) gets none.
                if (index != items.lastIndex) {
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }
    }
}
