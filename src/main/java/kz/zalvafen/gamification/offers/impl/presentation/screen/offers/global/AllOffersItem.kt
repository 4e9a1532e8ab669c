/*
 * Renders one offer as a tappable card: a banner image across the top, an optional badge, then the
 * offer title. The caller's modifier is extended with a test tag, rounded clipping, a themed fill
 * and a ripple click that calls onClick. The banner is loaded asynchronously by Coil from
 * offer.bannerImg. Every size, colour, padding and text style comes from LocalAppTheme.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.offers.global

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.offers.api.domain.model.OfferItem

@Composable
fun AllOffersItem(
    offer: OfferItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Order matters here: clip comes before background and clickableRipple, so both the fill and
    // the ripple stay inside the rounded corners.
    val itemModifier = modifier
        .testTagAsId("AllOffersItem")
        .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
        .background(LocalAppTheme.colors.colorFillLight)
        .clickableRipple(onClick = onClick)

    Column(
        modifier = itemModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed 80dp height with Crop makes a banner of any aspect ratio fill the full width,
        // with the overflow cut off. Only the top corners are rounded, to match the card. A null
        // contentDescription leaves the image out of accessibility descriptions.
        Image(
            painter = rememberAsyncImagePainter(model = offer.bannerImg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = LocalAppTheme.borderRadius.borderRadiusM,
                        topEnd = LocalAppTheme.borderRadius.borderRadiusM
                    )
                )
                .testTagAsId("AllOffersImage"),
            contentScale = ContentScale.Crop
        )

        // Copying the tag into a local val lets the null check smart-cast it. When the tag is
        // null, the title sits directly below the image.
        val tag = offer.tag
        if (tag != null) {
            // The badge has no bottom padding; the title's top padding gives the gap.
            // getTypeOrDefault turns tag.type into a BadgeType.
            BadgeWidget(
                tag.name,
                modifier = Modifier
                    .padding(
                        start = LocalAppTheme.spacing.paddingM,
                        top = LocalAppTheme.spacing.paddingM,
                        end = LocalAppTheme.spacing.paddingM
                    )
                    .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusXS))
                    .testTagAsId("AllOffersTag"),
                type = BadgeType.getTypeOrDefault(tag.type)
            )
        }
        // Titles longer than two lines are cut with an ellipsis.
        Text(
            text = offer.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = LocalAppTheme.spacing.paddingM,
                    end = LocalAppTheme.spacing.paddingM,
                    top = LocalAppTheme.spacing.paddingS,
                    bottom = LocalAppTheme.spacing.paddingM
                )
                .testTagAsId("AllOfferTitle"),
            color = LocalAppTheme.colors.colorText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalAppTheme.typographies.mediumMedium
        )
    }
}
