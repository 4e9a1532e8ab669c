/*
 * Renders a clickable game-center banner from a GoamaBanner, either as a compact tile or as a
 * full-width card. MiniGameCenterWidget picks the layout from compact and hands the banner and
 * click callback to SmallContent or MainInfoContent. Both layouts draw the same way: a Box clipped
 * to a rounded shape with a background and ripple click, holding a Coil image under a text column.
 * The operator type is resolved from Koin and only changes the full card's background colour,
 * while spacing, colours and text styles come from LocalAppThemeV3.
 */
package kz.zalvafen.gamecenter.impl.presentation.screen.widget

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamecenter.api.domain.model.GoamaBanner
import org.koin.compose.koinInject

@Composable
internal fun MiniGameCenterWidget(
    data: GoamaBanner,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    compact: Boolean = false
) {
    // Resolved on every composition, but only MainInfoContent uses it; the compact path ignores
    // it.
    val operatorType = koinInject<OperatorType>()
    if (compact) {
        SmallContent(data, onClick, modifier)
    } else {
        MainInfoContent(data, operatorType, modifier, onClick)
    }
}

@Composable
internal fun SmallContent(
    data: GoamaBanner,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // ImageDecoderDecoder builds on android.graphics.ImageDecoder, which exists only from API 28
    // (P), so older devices get Coil's GifDecoder instead; either factory lets the banner URL play
    // as an animated GIF.
    val imageLoader = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ImageDecoderDecoder.Factory()
    } else {
        GifDecoder.Factory()
    }

    // The caller's modifier comes before clip, background and click, so any padding or size it
    // sets lies outside the rounded, clickable area.
    Box(
        modifier
            .testTagAsId("SmallContentBox")
            .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius300))
            .background(LocalAppThemeV3.current.color.backgroundAccentSecondary)
            .clickableRipple(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn before the Column, so the text paints on top of the image when they overlap; the
        // image has a fixed 95 by 70 dp size pinned to the bottom-end corner, and Crop fills that
        // area and trims whatever sticks out.
        AsyncImage(
            ImageRequest.Builder(LocalContext.current)
                .data(data.bannerUrl)
                .decoderFactory(imageLoader)
                .crossfade(true)
                .build(),
            modifier = Modifier
                .testTagAsId("SmallContentImage")
                .align(Alignment.BottomEnd)
                .size(95.dp, 70.dp),
            contentDescription = null,
            alignment = Alignment.CenterStart,
            contentScale = ContentScale.Crop
        )
        Column(
            Modifier
                .testTagAsId("SmallContentColumn")
                .padding(LocalAppThemeV3.current.spacing.brandSpace300),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace100),
            horizontalAlignment = Alignment.Start
        ) {
            // An empty title is left out entirely; spacedBy only inserts gaps between children, so
            // the text then starts at the top padding with no empty gap above it.
            if (data.title.isNotEmpty()) {
                Text(
                    modifier = Modifier.testTagAsId("SmallContentTitle"),
                    text = data.title,
                    color = LocalAppThemeV3.current.color.textBaseConstant,
                    style = LocalAppThemeV3.current.typography.bodyAccentMedium

                )
            }
            // Shown even when bannerText is empty.
            Text(
                modifier = Modifier.testTagAsId("SmallContentText"),
                text = data.bannerText,
                color = LocalAppThemeV3.current.color.textBaseConstant,
                style = LocalAppThemeV3.current.typography.bodyRegularSmall
            )
        }
    }
}

@Composable
internal fun MainInfoContent(
    data: GoamaBanner,
    operatorType: OperatorType,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The when has no else, so it compiles only while Tele2 and Talrevia are every OperatorType
    // value; a new value must get a color here.
    val backgroundColor = when (operatorType) {
        OperatorType.Tele2 -> LocalAppThemeV3.current.color.backgroundAccentSecondary
        OperatorType.Talrevia -> LocalAppThemeV3.current.color.coreTeleportColorMagenta6
    }

    val imageLoader = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ImageDecoderDecoder.Factory()
    } else {
        GifDecoder.Factory()
    }

    Box(
        modifier
            .testTagAsId("MainInfoBox")
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius300))
            .background(backgroundColor)
            .clickableRipple(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // Pinned to the card's vertical centre at the right edge; FillHeight scales the picture to
        // the 102 dp height while keeping its aspect ratio.
        AsyncImage(
            ImageRequest.Builder(LocalContext.current)
                .data(data.bannerUrl)
                .decoderFactory(imageLoader)
                .crossfade(true)
                .build(),
            modifier = Modifier
                .testTagAsId("MainInfoImage")
                .align(Alignment.CenterEnd)
                .size(MAIN_INFO_IMAGE_WIDTH.dp, MAIN_INFO_IMAGE_HEIGHT.dp),
            contentDescription = null,
            alignment = Alignment.CenterStart,
            contentScale = ContentScale.FillHeight
        )
        // With the 0.6 fraction, a 360 dp wide card gives the text column 216 dp, padding
        // included, while the 160 dp image starts 200 dp from the left.
        Column(
            modifier = Modifier
                .testTagAsId("MainInfoColumn")
                .fillMaxWidth(MAIN_INFO_CONTENT_FRACTION)
                .padding(LocalAppThemeV3.current.spacing.brandSpace400),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Unlike SmallContent, the title is always laid out here, even if it is empty.
            Text(
                modifier = Modifier.testTagAsId("MainInfoTitle"),
                text = data.title,
                color = LocalAppThemeV3.current.color.textBaseConstant,
                style = LocalAppThemeV3.current.typography.bodyAccentLarge

            )
            // Arrangement.Top adds no space between children, so this spacer is the only gap
            // between title and text.
            Spacer(Modifier.height(LocalAppThemeV3.current.spacing.brandSpace200))
            Text(
                modifier = Modifier.testTagAsId("MainInfoText"),
                text = data.bannerText,
                color = LocalAppThemeV3.current.color.textBaseConstant,
                style = LocalAppThemeV3.current.typography.bodyRegularMedium
            )
        }
    }
}

/**
 * Share of the card's full width given to the text column in MainInfoContent.
 */
private const val MAIN_INFO_CONTENT_FRACTION = 0.6f
/**
 * Width and height, in dp, of the image area in MainInfoContent.
 */
private const val MAIN_INFO_IMAGE_WIDTH = 160
private const val MAIN_INFO_IMAGE_HEIGHT = 102
