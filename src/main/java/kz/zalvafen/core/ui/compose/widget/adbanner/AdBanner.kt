/*
 * Renders a rounded ad card with a weighted text column on the left (title, description, optional
 * small button) and an image box up to 111 dp wide on the right, with an optional close icon on
 * top of the image. The text column reports its measured height into remembered state, and the
 * image reads that state as its height, so the image follows the text column's height. Whether the
 * button and the close icon are composed depends on whether `button` and `onClose` are non-null.
 */
package kz.zalvafen.core.ui.compose.widget.adbanner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * The title text doubles as the image's content description, and the background defaults to the
 * theme's ad banner color.
 */
@Composable
public fun AdBanner(
    name: String,
    description: String,
    painter: Painter,
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalAppThemeV3.color.adBannerBackgroundDefault,
    button: AdBannerButton? = null,
    onClose: (() -> Unit)? = null
) {
    val rounding = LocalAppThemeV3.borderRadius.brandBorderRadius300
    val shape = RoundedCornerShape(rounding)
    // Density is captured during composition so the layout callback can turn the column's pixel
    // height into dp.
    val density = LocalDensity.current
    // The image takes the height of the text column
    var imageMaxHeight by remember { mutableStateOf(0.dp) }

    // The background is drawn in the rounded shape and the clip trims the children to the same
    // corners, so the image cannot paint over them.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, shape)
            .clip(shape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(modifier = Modifier
            .weight(1f)
            .onGloballyPositioned {
                // This callback sits before the padding in the chain, so the height it reports
                // includes the padding: content 80 dp tall with padding p on each side gives 80 +
                // 2p dp. The state starts at 0 dp, so the image has no height until the first
                // layout writes this value and triggers recomposition.
                imageMaxHeight = with(density) { it.size.height.toDp() }
            }
            .padding(LocalAppThemeV3.spacing.brandSpace400),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // No overflow is set here, so a title longer than four lines is cut off without the
            // ellipsis the description uses.
            Text(
                text = name,
                style = LocalAppThemeV3.typography.titleBrandSmall,
                color = LocalAppThemeV3.color.adBannerTextDefault,
                maxLines = 4,
                modifier = Modifier.testTagAsId("adBannerName")
            )

            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace100))

            Text(
                text = description,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                color = LocalAppThemeV3.color.adBannerTextDefault,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                modifier = Modifier.testTagAsId("adBannerDescription")
            )

            // The spacer is added only together with the button, so there is no trailing gap when
            // `button` is null.
            if (button != null) {
                Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))
                SmallButton(button.text, button.onClick, modifier = Modifier.testTagAsId("adBannerSmallButton"))
            }
        }

        val adBannerContentDescription = name
        // The box stacks the image and the close icon. The icon is declared after the image, so it
        // is drawn on top.
        Box(modifier = Modifier
            .widthIn(max = 111.dp)
            .fillMaxHeight(), contentAlignment = Alignment.TopStart) {
            // BottomEnd alignment pins the painter's content to the lower right whenever it does
            // not fill the measured bounds.
            Image(
                painter = painter,
                contentDescription = adBannerContentDescription,
                modifier = Modifier
                    .testTagAsId("adBannerImage")
                    .fillMaxWidth()
                    .height(imageMaxHeight),
                alignment = Alignment.BottomEnd
            )

            // TopEnd alignment on the icon overrides the box's TopStart content alignment, placing
            // the close button in the corner.
            if (onClose != null) {
                IconWidget(painter = rememberVectorPainter(Icons.Default.Close),
                    background = IconBackground.Round(
                        color = IconBackgroundColor.INVERSE,
                        size = ColoredIconSize.Small
                    ),
                    modifier = Modifier
                        .testTagAsId("adBannerIcon")
                        .padding(LocalAppThemeV3.spacing.brandSpace100)
                        .align(Alignment.TopEnd),
                    contentDescription = "Close",
                    colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconViewIconDefault),
                    onClick = onClose
                )
            }
        }
    }
}
