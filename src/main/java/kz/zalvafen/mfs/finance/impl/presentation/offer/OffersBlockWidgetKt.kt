/*
 * Adds an offers block to a lazy list: an optional centered title, then one list item per OfferDvo
 * entry, either a two-column row of offer images or a single full-width offer image. Each image
 * loads asynchronously from its link. While it loads, or if loading fails, a shimmering
 * placeholder of fixed height takes its place, sized by the image format. A click on any image
 * passes the tapped Offer back through onOfferClick.
 */
package kz.zalvafen.mfs.finance.impl.presentation.offer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Offer

/**
 * Placeholder heights in dp; the taller one is used for vertical-format images and the shorter one
 * for every other format.
 */
private const val OFFER_ITEM_M_HEIGHT = 208
private const val OFFER_ITEM_S_HEIGHT = 96

internal fun LazyListScope.offersBlockWidget(
    offers: ImmutableList<OfferDvo>,
    onOfferClick: (Offer) -> Unit,
    title: String? = null,
) {
    // An empty offers list adds no items, so no title appears either.
    if (offers.isNotEmpty()) {
        // The title item is added even when title is null; it then composes nothing.
        item {
            title?.let {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
                        .testTagAsId("OperationScreenOffersTitle"),
                    text = it,
                    textAlign = TextAlign.Center,
                    style = LocalAppThemeV3.typography.titleBrandSmall
                )
            }
        }

        items(offers) { entity ->
            when (entity) {
                is OfferDvo.OffersRow -> {
                    // Each row gets horizontal padding only; the vertical gap below it comes from
                    // the bottom padding of its columns.
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Both columns have weight 1f, so each takes half the row width minus the
                        // spacing, whatever number of offers it holds; an empty column still
                        // reserves its half.
                        OffersColumn(ImmutableList(entity.firstColumn), onOfferClick)
                        OffersColumn(ImmutableList(entity.secondColumn), onOfferClick)
                    }
                }

                is OfferDvo.Horizontal -> OfferWidget(
                    entity.offer,
                    modifier = Modifier.padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace400,
                        top = 0.dp,
                    ),
                    onClick = { onOfferClick(entity.offer) }
                )
            }
        }
    }
}

@Composable
private fun RowScope.OffersColumn(
    offers: ImmutableList<Offer>,
    onMobileItemClick: (Offer) -> Unit,
) {
    // The bottom padding gives the gap below each row, matching the bottom padding on horizontal
    // offers.
    Column(
        modifier = Modifier
            .weight(1f)
            .fillMaxSize()
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        horizontalAlignment = Alignment.Start,
    ) {
        // Offers stack top to bottom in list order, with theme spacing between them.
        offers.forEach { offer ->
            OfferWidget(
                offer,
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = { onMobileItemClick(offer) },
            )
        }
    }
}

/**
 * Fills the available width, and the image's height follows its aspect ratio through FillWidth
 * scaling.
 */
@Composable
private fun OfferWidget(
    offer: Offer,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The loading and error slots show the same placeholder, so a failed load stays a shimmer
    // instead of leaving an empty space.
    SubcomposeAsyncImage(
        model = ImageRequest
            .Builder(LocalContext.current)
            .data(offer.image.link)
            .build(),
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .clickableRipple(onClick = { onClick() })
            .testTagAsId("OperationScreenOfferWidget" + offer.code),
        loading = {
            OfferLoadingWidget(offer)
        },
        error = {
            OfferLoadingWidget(offer)
        },
        contentScale = ContentScale.FillWidth
    )
}

@Composable
private fun OfferLoadingWidget(
    offer: Offer,
) {
    // remember has no key, so the height is fixed from the offer seen when this placeholder is
    // first composed.
    val offerWidgetHeight = remember {
        // For example, a VERTICAL image gets a 208 dp placeholder and any other format gets 96 dp.
        if (offer.image.format == Offer.Image.Format.VERTICAL) {
            OFFER_ITEM_M_HEIGHT.dp
        } else {
            OFFER_ITEM_S_HEIGHT.dp
        }
    }
    // Clipping comes before shimmerEffect, so the shimmer is drawn inside the rounded shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(offerWidgetHeight)
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .shimmerEffect()
            .testTagAsId("OperationScreenOfferLoadingWidget" + offer.code)
    )
}
