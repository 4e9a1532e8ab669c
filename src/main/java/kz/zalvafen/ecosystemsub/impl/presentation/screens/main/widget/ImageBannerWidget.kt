/*
 * Draws the expanded top banner for a subscription screen: an image loaded asynchronously from a
 * URL and cropped to a fixed height, a translucent black layer over it, and a row with the
 * subtitle, the title and an optional price, placed at the bottom-left. The outer Box stacks its
 * three children in the order they are declared, so the shading covers the image and the text row
 * sits on top of both. Two previews show the same content under two app themes.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo
import kz.zalvafen.ecosystemsub.impl.presentation.screens.service.info.EXPANDED_TOP_BAR_HEIGHT
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Alpha of the black overlay: 0.2 darkens the image by a fifth of full black and leaves the rest
 * of it showing through.
 */
private const val COLOR_SHADING_ALPHA = 0.2f

@Composable
internal fun ImageBannerWidget(
    imageUrl: String?,
    title: String,
    subtitle: String,
    price: SubscriptionDvo.Price?,
) {
    Box(
        modifier = Modifier
            .testTagAsId("EcosystemSubScreenExpandedTopBar")
            .fillMaxWidth()
            .height(EXPANDED_TOP_BAR_HEIGHT),
        contentAlignment = Alignment.BottomStart
    ) {
        // Coil remembers the painter across recompositions and loads the URL in the background.
        // Until the image arrives, or if it never does, the neutral theme background on the Image
        // fills the banner area.
        val painter = rememberAsyncImagePainter(model = imageUrl)

        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .testTagAsId("EcosystemSubScreenExpandedTopBarImage")
                .background(LocalAppThemeV3.color.backgroundNeutralDefault)
                .fillMaxWidth()
                .height(EXPANDED_TOP_BAR_HEIGHT),
            contentScale = ContentScale.Crop
        )
        // Declared after the image, so it is drawn above it. It has the same size as the image, so
        // the tint covers the whole banner evenly.
        Box(
            modifier = Modifier
                .testTagAsId("EcosystemSubScreenExpandedTopBarImage")
                .background(Color.Black.copy(COLOR_SHADING_ALPHA))
                .fillMaxWidth()
                .height(EXPANDED_TOP_BAR_HEIGHT),
        )

        // The outer Box uses BottomStart alignment, which pins this row to the bottom-left corner.
        // Theme spacing insets it on every side.
        Row(
            modifier = Modifier
                .padding(LocalAppThemeV3.spacing.brandSpace400),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both this column and the price box take weight 1f. With a price, the row splits in
            // half: the text goes on the left and the price on the right. Without a price, the
            // text column gets the whole row width.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The subtitle sits above the title. Both are cut to one line with an ellipsis, so
                // long names never push the banner taller.
                Text(
                    text = subtitle,
                    modifier = Modifier.testTagAsId("EcosystemSubScreenExpandedTopBarSubtitleText"),
                    color = LocalAppThemeV3.color.textBaseConstant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppThemeV3.typography.bodyRegularSmall,
                )
                Text(
                    text = title,
                    modifier = Modifier.testTagAsId("EcosystemSubScreenExpandedTopBarTitleText"),
                    color = LocalAppThemeV3.color.textBaseConstant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppThemeV3.typography.titleBrandSmall,
                )
            }
            // A null price drops the price box completely, which gives its share of the row to the
            // text.
            if (price != null) {
                // CenterEnd puts the price against the right edge of its half and centres it
                // vertically next to the two text lines.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                    HeaderPriceWidget(price = price)
                }
            }
        }
    }
}

/**
 * Preview of the banner with sample data under the Tele2 theme.
 */
@Composable
@Preview
private fun Tele2ImageBannerWidgetPreview() {
    Tele2AppThemeV3 {
        ImageBannerWidget(
            imageUrl = "https://via.placeholder.com/400x200",
            title = "Music Pack",
            subtitle = "EasyMusic",
            price = SubscriptionDvo.Price(
                current = "$2/м",
                old = "",
            )
        )
    }
}

/**
 * The same sample banner under the Talrevia theme, for side-by-side comparison.
 */
@Composable
@Preview
private fun TalreviaImageBannerWidgetPreview() {
    TalreviaAppThemeV3 {
        ImageBannerWidget(
            imageUrl = "https://via.placeholder.com/400x200",
            title = "Music Pack",
            subtitle = "EasyMusic",
            price = SubscriptionDvo.Price(
                current = "$5/м",
                old = "",
            )
        )
    }
}
