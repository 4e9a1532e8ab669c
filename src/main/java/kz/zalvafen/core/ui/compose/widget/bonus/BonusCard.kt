/*
 * Draws a tappable promo card as one row with rounded corners and a horizontal blue gradient
 * behind it. A text column on the left takes all width the icons leave free. Depending on
 * showBonus, the column shows either a bonus title above the bonus value or a single banner title.
 * On the right, a local resource icon and a URL-loaded icon are each shown only when supplied, so
 * the card can have none, one or both of them.
 */
package kz.zalvafen.core.ui.compose.widget.bonus

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.image.ImageStable
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Gradient stop colours. The second constant is listed first, so it sits at the left edge and this
 * one at the right.
 */
private const val BLUE_GRADIENT_1 = 0xFF3289DE
private const val BLUE_GRADIENT_2 = 0xFF1B5FE0

@Composable
fun BonusCard(
    bonus: String,
    bonusTitle: String,
    showBonus: Boolean,
    onCardClick: () -> Unit,
    modifier: Modifier = Modifier,
    bannerTitle: String = String.empty,
    image: ResourceImage? = null,
    imageUrl: String = String.empty
) {
    // Modifier order matters here. Clip comes before background and clickableRipple, so both the
    // gradient and the ripple stay inside the rounded corners. Padding comes last, so the whole
    // card, padding included, is the touch target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
            .background(
                Brush.horizontalGradient(
                    colors = listOf(
                        Color(BLUE_GRADIENT_2),
                        Color(BLUE_GRADIENT_1)
                    )
                )
            )
            .clickableRipple(onClick = onCardClick)
            .padding(LocalAppTheme.spacing.paddingM),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // row data
        Column(
            modifier = Modifier
                .testTagAsId("bonusCardColumn")
                .weight(1f)
                .padding(end = LocalAppTheme.spacing.paddingM),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Only when showBonus is true are bonus and bonusTitle used. Otherwise only
            // bannerTitle is shown, and its default is String.empty.
            if (showBonus) {
                Text(
                    text = bonusTitle,
                    modifier = Modifier
                        .testTagAsId("bonusCardBonusTitle")
                        .padding(top = LocalAppTheme.spacing.paddingXS),
                    color = LocalAppTheme.colors.colorTextLight,
                    style = LocalAppTheme.typographies.smallRegular
                )

                // The bonus value uses heading style with paddingL above it, which separates it
                // from the smaller title text.
                Text(
                    text = bonus,
                    modifier = Modifier
                        .testTagAsId("bonusCardBonus")
                        .padding(
                            top = LocalAppTheme.spacing.paddingL,
                            bottom = LocalAppTheme.spacing.paddingXS
                        ),
                    color = LocalAppTheme.colors.colorTextLight,
                    style = LocalAppTheme.typographies.heading1Medium
                )


            } else {
                // The banner title is capped at three lines and cut with an ellipsis, so long text
                // cannot grow the card's height without limit.
                Text(
                    text = bannerTitle,
                    modifier = Modifier
                        .testTagAsId("bonusCardBannerTitle"),
                    color = LocalAppTheme.colors.colorTextLight,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = LocalAppTheme.typographies.smallMedium
                )
            }

        }

        // row icons
        if (image != null) {
            // Both icons are fixed at 40dp and centred vertically. Because the column has weight
            // 1f, it fills all the space the icons leave, which pushes them to the end of the row.
            ImageStable(
                image = image,
                modifier = Modifier
                    .testTagAsId("bonusCardIcon")
                    .size(40.dp)
                    .align(Alignment.CenterVertically),
                contentDescription = null
            )
        }

        // This check is independent of image. When both icons are given, they appear side by side
        // in that order.
        if (imageUrl.isNotEmpty()) {
            // The Coil painter is remembered for the given imageUrl and loads it asynchronously.
            // Crop fills the 40dp square.
            Image(
                painter = rememberAsyncImagePainter(imageUrl),
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("bonusCardIconByUrl")
                    .size(40.dp)
                    .align(Alignment.CenterVertically),
                contentScale = ContentScale.Crop
            )
        }
    }
}
