/*
 * Renders one Vas entry as a clickable tile of fixed 140 by 96 dp, with its banner image cropped
 * to fill the tile and its title laid over the bottom-left corner. The test tags let UI tests find
 * the tile, the image and the title.
 */
package kz.zalvafen.gamification.offers.impl.presentation.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.offers.api.domain.model.Vas
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * The caller's modifier comes first in the chain, so any padding it adds sits outside the fixed
 * size; color affects only the title text and defaults to the theme's light text color.
 */
@Composable
fun VasItemWidget(
    item: Vas,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = LocalAppTheme.colors.colorTextLight,
) {
    // Clipping before clickableRipple keeps the ripple, as well as the image, inside the rounded
    // corners.
    Box(
        modifier = modifier
            .size(140.dp, 96.dp)
            .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
            .clickableRipple(onClick = onClick)
            .testTagAsId("VasItemWidget"),
    ) {
        AsyncImage(
            model = item.bannerUrl,
            contentDescription = null, // decorative image
            modifier = Modifier
                .matchParentSize()
                .testTagAsId("VasImage"),
            contentScale = ContentScale.Crop,
        )
        // Declared after the image, so the Box draws the title on top of it.
        Text(
            text = item.title,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(LocalAppTheme.spacing.paddingS)
                .testTagAsId("VasTitle"),
            color = color,
            style = LocalAppTheme.typographies.xSmallMedium,
        )
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun VasItemWidgetPreview() {
    Tele2AppTheme {
        // Fixed sample strings and an empty click handler, used only by the preview.
        VasItemWidget(
            item = Vas(
                "https://1",
                "VAS title",
                "https://offers.example",
            ),
            onClick = {},
        )
    }
}
