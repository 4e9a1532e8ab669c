/*
 * Renders a service banner card in which a remote image fills a rounded box and a column laid over
 * it shows the title, an HTML subtitle and one small button per entry in the banner's button list.
 * The box reports its own laid-out height back into state that sizes the image, with the default
 * height as a floor, so the image follows the height of the overlaid content. Each button click
 * hands the caller the banner slug paired with that button.
 */
package kz.zalvafen.service.impl.presentation.screen.catalog.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.extension.convertToSmallButtonType
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.service.impl.domain.model.ServiceBanner

@Composable
internal fun ServiceBannerWidget(
    serviceBanner: ServiceBanner,
    onBannerButtonClicked: ((Pair<String, Button>) -> Unit)
) {
    val density = LocalDensity.current
    // Starts unspecified until the first layout pass reports the box height. Each later pass
    // writes the measured value here, so a change in content height recomposes the image with the
    // new size.
    var bannerHeight by remember { mutableStateOf(Dp.Unspecified) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .onGloballyPositioned {
                // The banner image is never shorter than the default height.
                val heightDp = with(density) { it.size.height.toDp() }
                // Converts pixels to dp and keeps the larger of the measured height and the
                // default: a box measured at 120dp gives 155dp, and one at 200dp keeps 200dp. The
                // else branch converts the same size again, so it equals heightDp.
                bannerHeight =
                    if (heightDp < BANNER_DEFAULT_HEIGHT.dp) {
                        BANNER_DEFAULT_HEIGHT.dp
                    } else {
                        with(density) { it.size.height.toDp() }
                    }
            }
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)),
        contentAlignment = Alignment.TopStart
    ) {
        // Crop scales the image to cover the full width and the tracked height, cutting off
        // whatever overflows, so the image never leaves gaps behind the text.
        Image(
            painter = rememberAsyncImagePainter(serviceBanner.image),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(bannerHeight)
                .testTagAsId("ServiceBannerImage"),
            contentScale = ContentScale.Crop
        )

        // Fills the box on top of the image. Its padded content, together with the image, sets the
        // box height that is fed back into bannerHeight.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(LocalAppThemeV3.spacing.brandSpace300)
                .testTagAsId("ServiceBannerContent"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = serviceBanner.title,
                modifier = Modifier.testTagAsId("ServiceBannerTitle"),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.titleBrandSmall
            )
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace100))
            // The subtitle is parsed as HTML and limited to 60% of the available width, leaving
            // the rest of the image visible beside it.
            HtmlText(
                serviceBanner.subtitle,
                Modifier
                    .testTagAsId("ServiceBannerDescription")
                    .fillMaxWidth(fraction = DESCRIPTION_WIDTH_FRACTION),
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularMedium
            )
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
            // An empty button list renders no buttons and leaves only the spacer. Each click sends
            // the banner slug together with the clicked button.
            serviceBanner.buttons.forEach { button ->
                SmallButton(
                    button.title,
                    { onBannerButtonClicked((serviceBanner.slug to button)) },
                    Modifier.testTagAsId("ServiceBannerButton"),
                    type = button.type.convertToSmallButtonType(),
                )
            }
        }
    }
}

/**
 * Minimum banner height in dp, applied through the floor in the measurement callback.
 */
private const val BANNER_DEFAULT_HEIGHT = 155

private const val DESCRIPTION_WIDTH_FRACTION = 0.6f
