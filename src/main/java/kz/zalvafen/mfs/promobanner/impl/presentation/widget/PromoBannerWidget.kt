/*
 * Renders a promo banner card. One rounded, filled modifier is built first and shared by the
 * placeholder and the banner, so both take the same shape and background. A present, visible
 * banner gets its repository and analytics from Koin. It reports its impression once per banner
 * and stacks a cropped image under its title.
 */
package kz.zalvafen.mfs.promobanner.impl.presentation.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.promobanner.api.domain.model.PromoBanner
import kz.zalvafen.mfs.promobanner.api.domain.repository.PromoBannerRepository
import kz.zalvafen.mfs.promobanner.api.presentation.analytics.PromoBannerAnalytics
import org.koin.compose.koinInject

/**
 * Shows the promo banner's image with its title; a tap reports the click and passes the banner
 * to [onClick]. Each banner shown is marked as shown, so the next request rotates to another one.
 * Without a banner (still loading) or when not visible, only the empty placeholder keeps its place.
 */
@Composable
fun PromoBannerWidget(
    banner: PromoBanner?,
    isVisible: Boolean,
    modifier: Modifier,
    onClick: (PromoBanner) -> Unit,
) {
    val shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusCard)
    // clip comes before background so the fill is drawn inside the rounded corners; background
    // alone draws a plain rectangle.
    val placeholderModifier = modifier
        .clip(shape)
        .background(LocalAppThemeV3.color.balanceCardBackgroundDefault)

    // The early return skips the Koin lookups and the shown report, so a hidden or absent banner
    // is not recorded as shown.
    if (banner == null || !isVisible) {
        Box(modifier = placeholderModifier.testTagAsId("PromoBannerWidgetPlaceholder"))
        return
    }

    val repository = koinInject<PromoBannerRepository>()
    val analytics = koinInject<PromoBannerAnalytics>()

    // The effect is keyed on banner, so it runs when the banner first appears and again only when
    // a different banner is passed, not on each recomposition.
    LaunchedEffect(banner) {
        repository.onPromoBannerShown(banner)
    }

    Box(
        modifier = placeholderModifier
            .testTagAsId("PromoBannerWidget")
            .clickableRipple {
                analytics.onBannerClick(banner.code)
                onClick(banner)
            },
    ) {
        // The image fills the box and is cropped to it, and the title also serves as its content
        // description.
        Image(
            painter = rememberAsyncImagePainter(model = banner.image),
            contentDescription = banner.title,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxSize()
                .testTagAsId("PromoBannerWidgetImage"),
        )
        // The text is drawn after the image, so the title sits on top of it at the bottom-left
        // corner.
        Text(
            text = banner.title,
            style = LocalAppThemeV3.typography.bodyAccentSmall,
            color = LocalAppThemeV3.color.textBaseConstant,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(LocalAppThemeV3.spacing.brandSpace200)
                .testTagAsId("PromoBannerWidgetTitle"),
        )
    }
}
