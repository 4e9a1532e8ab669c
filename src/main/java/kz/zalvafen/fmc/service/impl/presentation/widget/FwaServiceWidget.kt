/*
 * Draws a service card in Jetpack Compose: a remote icon, a title, a subtitle, optional extra text
 * and an optional chevron inside a rounded banner. FwaServicesWidget picks the layout. Without a
 * feature it shows only MainContent. With one it stacks FeatureHeader above a Box that wraps
 * MainContent. The header and the Box parse the same feature.color, and one has rounded top
 * corners while the other has rounded bottom corners. Together they form one coloured card that
 * frames the banner. The banner colour is chosen by operatorType inside MainContent.
 */
package kz.zalvafen.fmc.service.impl.presentation.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.fmc.service.api.domain.model.FwaService
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Entry point for the card. The caller's modifier is always applied to the outermost element, so
 * size and placement from outside affect the whole card, including the header when one is shown.
 */
@Composable
fun FwaServicesWidget(
    title: String,
    subtitle: String,
    additionalInfo: String,
    iconUrl: String,
    feature: FwaService.Feature?,
    showChevron: Boolean,
    operatorType: OperatorType,
    modifier: Modifier = Modifier,
) {
    // A null feature means no header and no coloured frame, so the banner alone fills the width.
    if (feature == null) {
        MainContent(
            title,
            subtitle,
            additionalInfo,
            iconUrl,
            showChevron,
            operatorType,
            modifier = modifier.fillMaxWidth()
        )
    } else {
        // The Column stacks the header directly above the framed banner, with no gap between them,
        // so the two coloured shapes meet edge to edge.
        Column(modifier.fillMaxWidth()) {
            FeatureHeader(feature = feature)
            // feature.color must be a string that android.graphics.Color.parseColor accepts, such
            // as "#RRGGBB". Otherwise parseColor throws while composing. Only the bottom corners
            // are rounded here, so this shape continues the header's top-rounded shape.
            Box(
                modifier = Modifier
                    .testTagAsId("FwaServicesWidgetFeatureBorder")
                    .fillMaxWidth()
                    .background(
                        color = Color(android.graphics.Color.parseColor(feature.color)),
                        shape = RoundedCornerShape(
                            bottomStart = LocalAppThemeV3.borderRadius.brandBorderRadiusCard,
                            bottomEnd = LocalAppThemeV3.borderRadius.brandBorderRadiusCard
                        )
                    )
                , contentAlignment = Alignment.TopStart
            ) {
                // The inset is applied on the start, end and bottom sides but not the top. The
                // banner touches the header, and a strip of feature colour shows on the other
                // three sides.
                val paddingValue = LocalAppThemeV3.spacing.brandSpace100
                // A fresh Modifier is used because the caller's modifier already sits on the outer
                // Column; applying it twice would double any padding or size it carries.
                MainContent(
                    title,
                    subtitle,
                    additionalInfo,
                    iconUrl,
                    showChevron,
                    operatorType,
                    modifier = Modifier
                        .testTagAsId("FwaServicesWidgetMainContent")
                        .padding(
                            start = paddingValue,
                            end = paddingValue,
                            bottom = paddingValue
                        ),
                )
            }
        }
    }
}

/**
 * Top strip of the featured card: the feature icon and title centred in a row, on the feature
 * colour.
 */
@Composable
private fun FeatureHeader(
    feature: FwaService.Feature,
) {
    // This is parsed the same way as in the Box below it, so both halves get the same colour and
    // the same parse rule.
    val backgroundColor = Color(android.graphics.Color.parseColor(feature.color))
    Row(
        modifier = Modifier
            .testTagAsId("FwaServicesWidgetFeatureHeader")
            .fillMaxWidth()
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.borderRadius.brandBorderRadiusCard,
                    topEnd = LocalAppThemeV3.borderRadius.brandBorderRadiusCard
                )
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // feature.icon goes straight to Coil as the model, without a crossfade, unlike the banner
        // image.
        Image(
            painter = rememberAsyncImagePainter(model = feature.icon),
            contentDescription = null,
            modifier = Modifier
                .testTagAsId("FwaServicesWidgetFeatureIcon")
                .size(LocalAppThemeV3.sizing.brandSize400)
        )
        // textBaseConstant is used here, while the banner text uses dataContentText colours.
        Text(
            text = feature.title,
            style = LocalAppThemeV3.typography.bodyAccentSmall,
            modifier = Modifier
                .testTagAsId("FwaServicesWidgetFeatureTitle")
                .padding(LocalAppThemeV3.spacing.brandSpace200),
            color = LocalAppThemeV3.color.textBaseConstant
        )
    }
}

/**
 * The banner row is laid out as image, then a text column, then an optional chevron.
 */
@Composable
private fun MainContent(
    title: String,
    subtitle: String,
    additionalInfo: String,
    iconUrl: String,
    showChevron: Boolean,
    operatorType: OperatorType,
    modifier: Modifier = Modifier,
) {
    // Tele2 gets the default banner background. Every other operator gets the inverse one.
    val bannerBackground = when (operatorType) {
        OperatorType.Tele2 -> LocalAppThemeV3.color.bannerWrapperBackgroundDefault
        else -> LocalAppThemeV3.color.bannerWrapperBackgroundInverse
    }
    // The background comes before padding in the chain, so the rounded colour also covers the
    // padded area around the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = bannerBackground,
                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusCard)
            )
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The crossfade smooths the swap from empty to loaded image. Crop fills the brandSize1200
        // square. The align call centres the image, overriding the row's Top alignment, which
        // still applies to the text column.
        Image(
            painter = rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(iconUrl)
                    .crossfade(true)
                    .build()
            ),
            contentDescription = null,
            modifier = Modifier
                .testTagAsId("FwaServicesWidgetImage")
                .size(LocalAppThemeV3.sizing.brandSize1200)
                .align(Alignment.CenterVertically),
            contentScale = ContentScale.Crop,
        )
        // weight(1f) gives the text all leftover width, which pushes the chevron to the end edge.
        // Long text wraps instead of displacing the chevron. A border-radius token sets the gap
        // between lines.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.borderRadius.brandBorderRadius200)
        ) {
            Text(
                text = title,
                style = LocalAppThemeV3.typography.bodyAccentLarge,
                modifier = Modifier.testTagAsId("FwaServicesWidgetTitle"),
                color = LocalAppThemeV3.color.dataContentTextTitle
            )
            Text(
                text = subtitle,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                modifier = Modifier.testTagAsId("FwaServicesWidgetSubtitle"),
                color = LocalAppThemeV3.color.dataContentTextSubTitle
            )
            // An empty additionalInfo adds no Text at all, so spacedBy adds no trailing gap and
            // the column keeps two lines.
            if (additionalInfo.isNotEmpty()) {
                Text(
                    text = additionalInfo,
                    style = LocalAppThemeV3.typography.bodyRegularMedium,
                    modifier = Modifier.testTagAsId("FwaServicesWidgetAdditionalInfo"),
                    color = LocalAppThemeV3.color.dataContentTextDescription
                )
            }
        }
        // The chevron is centred vertically, like the image, while the text stays top-aligned.
        if (showChevron) {
            IconWidget(
                painter = painterResource(R.drawable.chevron_right),
                background = IconBackground.NoBackground(size = NoBackgroundIconSize.Small),
                colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconViewIconDefault),
                modifier = Modifier
                    .testTagAsId("FwaServicesWidgetChevronIcon")
                    .align(Alignment.CenterVertically)
            )
        }
    }
}

/**
 * A design-time preview, drawn on a background inside Tele2AppThemeV3.
 */
@Composable
@Preview(showBackground = true)
private fun FwaServicesWidgetPreview() {
    Tele2AppThemeV3 {
    }
}
