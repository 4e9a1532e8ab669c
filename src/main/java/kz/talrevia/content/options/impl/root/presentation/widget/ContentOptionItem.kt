/*
 * Draws one tappable tile for a content option: an icon loaded from the option's URL, an optional
 * red "new" dot over the icon's corner, and the centered title beneath it. The whole tile is one
 * click target that hands the original option back to the caller. Sizes, spacing, colors and
 * shapes come from the v3 app theme read through LocalAppThemeV3, so the tile has to be composed
 * inside that theme.
 */
package kz.talrevia.content.options.impl.root.presentation.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import kz.talrevia.content.options.api.root.domain.model.ContentOption
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Stateless: it only reports the tap through onOptionClick, and the caller decides what happens
 * next. The background color fills only the icon square, not the whole tile.
 */
@Composable
internal fun ContentOptionItem(
    item: ContentOption,
    onOptionClick: (ContentOption) -> Unit,
    modifier: Modifier = Modifier,
    background: Color = LocalAppThemeV3.color.backgroundBaseDefault,
) {
    // Clip comes before clickableRipple so the ripple stays inside the rounded corners. Padding
    // comes after it so the padded area is still clickable. The test tag is the literal prefix
    // plus the action, so action "open" gives "ContentOptionsContentOptionItem + open", and a null
    // action leaves only the prefix.
    Column(
        modifier = modifier
            .testTagAsId("ContentOptionsContentOptionItem + ${item.action.orEmpty()}")
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .clickableRipple { onOptionClick(item) }
            .padding(vertical = LocalAppThemeV3.spacing.brandSpace200),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Box wraps its children, so it takes the icon's 52 dp size and the badge is placed
        // over the icon rather than over the whole tile.
        Box(contentAlignment = Alignment.TopStart) {
            val context = LocalContext.current
            // The SVG decoder factory lets Coil decode vector icons as well as bitmaps. The
            // request is rebuilt from item.iconUrl on each recomposition.
            val imageLoader =
                ImageRequest
                    .Builder(context)
                    .data(item.iconUrl)
                    .decoderFactory(SvgDecoder.Factory())
                    .build()
            // The icon is decorative, so it has no content description. The 52 dp square includes
            // the brandSpace400 padding, so the drawn image is inset from the filled background on
            // every side.
            Image(
                painter = rememberAsyncImagePainter(imageLoader),
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("ContentOptionsContentOptionItemImage")
                    .size(52.dp)
                    .background(
                        background,
                        shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300),
                    )
                    .padding(LocalAppThemeV3.spacing.brandSpace400),
            )

            // The dot sits at the icon's top-right corner, pulled in by brandSpace200 padding, and
            // is 8 dp across.
            if (item.isNew) {
                Spacer(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(LocalAppThemeV3.spacing.brandSpace200)
                        .size(8.dp)
                        .background(
                            color = LocalAppThemeV3.color.coreTeleportColorRed6,
                            shape = CircleShape,
                        ),
                )
            }
        }

        Text(
            text = item.title,
            modifier = Modifier
                .padding(
                    top = LocalAppThemeV3.spacing.brandSpace200,
                )
                .fillMaxWidth()
                .testTagAsId("ContentOptionsContentOptionItemTitle"),
            color = LocalAppThemeV3.color.textBaseDefault,
            textAlign = TextAlign.Center,
            style = LocalAppThemeV3.typography.bodyRegularSmall,
        )
    }
}

/**
 * With isNew set to true, the preview also shows the badge.
 */
@Preview(showBackground = true)
@Composable
private fun ContentOptionItemPreview() {
    TalreviaAppThemeV3 {
        ContentOptionItem(
            item = ContentOption(
                code = "",
                title = "Playlists",
                iconUrl = "",
                action = "",
                isNew = true,
                type = ContentOption.Type.NATIVE,
                confirmationBottomSheet = null,
            ),
            onOptionClick = {},
            modifier = Modifier,
        )
    }
}
