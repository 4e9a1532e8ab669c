/*
 * Draws one personal offer as a clickable card with a fixed height of 96 dp. The offer's icon
 * loads asynchronously from its URL and sits square at the right edge. The title is laid across
 * the full width on top of it. The caller supplies the shape and background colour.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.offers.personal

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.offers.api.domain.model.OfferItem

@Composable
internal fun PersonalOffersItem(
    offer: OfferItem,
    onClick: () -> Unit,
    shape: Shape,
    backgroundColor: Color,
) {
    // Clip comes before background, so the colour and the ripple from clickableRipple stay inside
    // the given shape; the whole card handles the click, not only the image or the text.
    Box(
        modifier = Modifier
            .testTagAsId(tag = "PersonalOffersItem")
            .fillMaxWidth()
            .height(height = 96.dp)
            .clip(shape = shape)
            .background(color = backgroundColor)
            .clickableRipple(onClick = onClick),
    ) {
        // Drawn first in the Box, so the title paints above it; at 96 dp it fills the card's full
        // height.
        Image(
            modifier = Modifier
                .testTagAsId(tag = "PersonalOfferImage")
                .size(size = 96.dp)
                .align(alignment = Alignment.CenterEnd),
            painter = rememberAsyncImagePainter(model = offer.iconUrl),
            contentDescription = String.empty,
        )

        // Because the title spans the full width, long text can run under the icon instead of
        // wrapping before it. Anything beyond three lines is cut off. Padding, style and colour
        // come from the current theme.
        Text(
            modifier = Modifier
                .testTagAsId(tag = "PersonalOfferTitle")
                .fillMaxWidth()
                .padding(all = LocalAppThemeV3.spacing.brandSpace300),
            text = offer.title,
            style = LocalAppThemeV3.typography.bodyAccentMedium,
            color = LocalAppThemeV3.color.textBaseDefault,
            maxLines = 3,
        )
    }
}
