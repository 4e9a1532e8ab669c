package kz.zalvafen.roaming.impl.presentation.screen.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.roaming.impl.presentation.screen.detail.model.ServiceDetailTopBarDvo

// Banner of the service detail screen: an image background with the subtitle
// (for Tele2 only) and the title laid out over it in a column.

@Composable
private fun BannerWidget(
    dvo: ServiceDetailTopBarDvo,
    type: OperatorType,
    modifier: Modifier = Modifier
) {
    // The banner height is fixed; children stack in order, each later one on top.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(
                244.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first so the text column paints over it. Crop fills the whole 244dp box and cuts
        // off any overflow, and the null description leaves the image out of accessibility
        // services.
        Image(
            modifier = Modifier
                .testTagAsId("ServiceDetailScreenBannerWidgetImage")
                .fillMaxSize(),
            painter = rememberAsyncImagePainter(
                model = dvo.bannerUrl
            ),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        // Pinned to the bottom-start corner, so the text keeps its bottom inset whether one or two
        // lines of text are shown.
        Column(
            modifier = Modifier
                .align(alignment = Alignment.BottomStart)
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace500
                )
                .testTagAsId("ServiceDetailScreenBannerWidgetContent"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only Tele2 gets the subtitle above the title; for any other operator the column
            // holds just the title.
            if (type == OperatorType.Tele2) {
                Text(
                    modifier = Modifier.testTagAsId("ServiceDetailScreenBannerWidgetContentSubtitle"),
                    text = dvo.subtitle,
                    color = LocalAppThemeV3.color.backgroundBaseConstant,
                    style = LocalAppThemeV3.typography.bodyRegularSmall
                )
            }
            Text(
                modifier = Modifier.testTagAsId("ServiceDetailScreenBannerWidgetContentTitle"),
                text = dvo.title,
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                style = LocalAppThemeV3.typography.titleBrandSmall
            )
        }
    }
}
