/*
 * Renders a tappable banner card from a Banner model: a left image, a text column with title,
 * description and a small button, and a close icon on the right. The card surface and the button
 * both pass the same banner to onBannerClicked, while the close icon calls onCloseIconClicked with
 * no arguments. The image height lives in local state that the text column writes after layout, so
 * the image follows the text's height. On the first frame the image has zero height, and it is
 * resized once that measurement arrives.
 */
package kz.zalvafen.result.impl.presentation.screen.result.widget.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt
import coil.compose.AsyncImage
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.result.api.domain.model.Banner

@Composable
internal fun BannerWidget(
    banner: Banner,
    onBannerClicked: (Banner) -> Unit,
    onCloseIconClicked: () -> Unit,
) {
    // Starts at 0.dp and is written only by the Column's onGloballyPositioned callback. The image
    // modifier reads it, so the image recomposes whenever the measured column height changes.
    var bannerHeight by remember { mutableStateOf(0.dp) }
    // Captured here because onGloballyPositioned reports pixels and toDp needs a Density receiver;
    // at density 2.0, a 240 px column becomes 120.dp.
    val localDensity = LocalDensity.current

    // Padding comes first so the horizontal inset stays outside the colored area. Background and
    // clip use the same rounded shape, and clip comes before clickableRipple so the ripple stays
    // inside the rounded corners. toColorInt throws IllegalArgumentException if banner.background
    // is not a parseable color string such as "#FF0000".
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = 0.dp,
            )
            .background(
                Color(banner.background.toColorInt()),
                RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300),
            )
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .clickableRipple(
                onClick = { onBannerClicked(banner) },
            )
            .testTagAsId("BannerWidgetRow"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The image slot is at most 88.dp wide; its visible height comes from bannerHeight rather
        // than from the image's own size.
        Box(
            modifier = Modifier
                .widthIn(max = 88.dp)
                .fillMaxHeight(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Coil loads banner.image asynchronously. fillMaxWidth plus the shared height makes
            // the image fill a box that is as tall as the text column, with the picture drawn
            // against the start edge.
            AsyncImage(
                model = banner.image,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(bannerHeight)
                    .testTagAsId("BannerWidgetImage"),
                alignment = Alignment.CenterStart,
            )
        }
        // weight(1f) gives this column all the width left after the image box and the close icon.
        // onGloballyPositioned sits before padding, so the reported height includes the top and
        // bottom brandSpace400 padding as well as the texts and the button.
        Column(
            modifier = Modifier
                .weight(weight = 1f)
                // The image takes the measured height of the text column
                .onGloballyPositioned { coordinates ->
                    bannerHeight = with(localDensity) { coordinates.size.height.toDp() }
                }
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace400,
                    end = 0.dp,
                    bottom = LocalAppThemeV3.spacing.brandSpace400,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = banner.title,
                modifier = Modifier
                    .testTagAsId("BannerWidgetTitle"),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentLarge,
            )
            Text(
                text = banner.description,
                modifier = Modifier
                    .padding(top = 5.dp)
                    .testTagAsId("BannerWidgetDescription"),
                color = LocalAppThemeV3.color.textBaseSecondary,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
            )
            // If banner.button or its title is null, the button still shows, with an empty label,
            // and it fires the same callback as tapping the card.
            SmallButton(
                text = banner.button?.title.orEmpty(),
                onClick = { onBannerClicked(banner) },
                modifier = Modifier
                    .padding(top = LocalAppThemeV3.spacing.brandSpace300)
                    .testTagAsId("BannerWidgetSmallButton"),
                type = SmallButtonType.Secondary,
            )
        }
        // Padded only at top and end, so it lines up with the column's top padding; the Row's
        // Alignment.Top keeps it in the top corner.
        IconWidget(
            painter = rememberVectorPainter(image = Icons.Default.Close),
            background = IconBackground.NoBackground(NoBackgroundIconSize.XSmall),
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    top = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = 0.dp
                )
                .testTagAsId("BannerWidgetCloseIcon"),
            colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconBaseDefault),
            onClick = onCloseIconClicked,
        )
    }
}
