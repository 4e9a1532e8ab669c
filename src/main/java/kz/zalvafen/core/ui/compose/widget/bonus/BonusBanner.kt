/*
 * Draws a full-width clickable card with rounded corners and a horizontal gradient background,
 * holding an optional image loaded from a URL, a column of text and an optional 40dp icon. The
 * showBonusTitle flag chooses the text: either a bonus title above the bonus value, or a banner
 * title of up to three lines. Box draws its children in the order they are declared, so the URL
 * image lies under the text and the icon is drawn last, on top. Spacing, corner radius, colors and
 * text styles all come from LocalAppThemeV3.
 */
package kz.zalvafen.core.ui.compose.widget.bonus

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.image.ImageStable
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
fun BonusBanner(
    bonus: String,
    bonusTitle: String,
    showBonusTitle: Boolean,
    onCardClick: () -> Unit,
    modifier: Modifier = Modifier,
    bannerTitle: String = "",
    image: ResourceImage? = null,
    iconUrl: String = ""
) {
    // clip comes before background and clickableRipple, so both the gradient and the ripple are
    // cut to the rounded corners. remember has no key, so the two-color list is built once and
    // kept across recompositions.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusCard))
            .background(
                brush = Brush.horizontalGradient(
                    colors = remember { listOf(Color(BLUE_GRADIENT_2), Color(BLUE_GRADIENT_1)) }
                )
            )
            .clickableRipple(onClick = onCardClick),
        contentAlignment = Alignment.TopStart
    ) {
        // An empty iconUrl, which is the default, skips the image. matchParentSize sizes the image
        // to the Box only after the other children are measured, so the image never changes the
        // card's size. Crop fills that area and cuts off whatever overflows.
        if (iconUrl.isNotEmpty()) {
            Image(
                modifier = Modifier
                    .testTagAsId("bonusCardIconByUrl")
                    .matchParentSize(),
                painter = rememberAsyncImagePainter(model = iconUrl),
                contentScale = ContentScale.Crop,
                contentDescription = null
            )
        }
        // align(CenterStart) overrides the Box's TopStart content alignment for this column only,
        // so the text is centered vertically.
        Column(
            modifier = Modifier
                .testTagAsId("bonusCardColumn")
                .padding(LocalAppThemeV3.spacing.brandSpace300)
                .align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When this is true, bannerTitle is never shown. When it is false, bonusTitle and
            // bonus are both unused.
            if (showBonusTitle) {
                Text(
                    modifier = Modifier
                        .testTagAsId("bonusCardBonusTitle")
                        .padding(top = LocalAppThemeV3.spacing.brandSpace100),
                    text = bonusTitle,
                    color = LocalAppThemeV3.color.textBaseConstant,
                    style = LocalAppThemeV3.typography.bodyRegularSmall
                )
                Text(
                    modifier = Modifier
                        .testTagAsId("bonusCardBonus")
                        .padding(
                            top = LocalAppThemeV3.spacing.brandSpace400,
                            bottom = LocalAppThemeV3.spacing.brandSpace100
                        ),
                    text = bonus,
                    color = LocalAppThemeV3.color.textBaseConstant,
                    style = LocalAppThemeV3.typography.titleBrandLarge
                )
            } else {
                // bannerTitle defaults to an empty string, so without it this Text takes up no
                // visible text.
                Text(
                    modifier = Modifier.testTagAsId("bonusCardBannerTitle"),
                    text = bannerTitle,
                    color = LocalAppThemeV3.color.textBaseConstant,
                    style = LocalAppThemeV3.typography.bodyAccentSmall,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // When image is null, nothing is drawn here.
        image?.let {
            ImageStable(
                modifier = Modifier
                    .testTagAsId("bonusCardIcon")
                    .size(40.dp)
                    .align(Alignment.CenterEnd),
                image = image,
                contentDescription = null
            )
        }
    }
}

/**
 * Color(Long) reads these as ARGB values. The gradient starts with BLUE_GRADIENT_2 on the left and
 * ends with BLUE_GRADIENT_1 on the right.
 */
private const val BLUE_GRADIENT_1 = 0xFF3289DE
private const val BLUE_GRADIENT_2 = 0xFF1B5FE0
