/*
 * Renders a list of option banners as tappable image tiles. One banner becomes a short full-width
 * strip, while two or more are split into two weighted columns inside a taller row. Each tile
 * loads its image by URL through Coil and can show the banner title on top. A blocked banner is
 * blurred, cannot be clicked, and shows a lock icon with an optional reason over it. The operator
 * type injected through Koin sets the column split, the spacing and the title style, and a tap
 * passes the tapped banner to the caller's onClick.
 */
package kz.zalvafen.gamification.offers.impl.presentation.widget

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.decode.Decoder
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.offers.api.domain.model.gameBanner.OptionBanner
import kz.zalvafen.gamification.offers.impl.R
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3
import org.koin.compose.koinInject

/**
 * These are the banner counts handled by ForYouMultipleBannerWidget. Any count other than two or
 * three, including more than four, falls to the four-banner layout, which uses only the first
 * four.
 */
private const val TWO_BANNERS_COUNT = 2
private const val THREE_BANNERS_COUNT = 3
private const val FOUR_BANNERS_COUNT = 4
/**
 * This is the share of the row width given to the first column; the second column gets the rest.
 */
private const val FIRST_COLUMN_WEIGHT_TELE2 = 0.5f
private const val FIRST_COLUMN_WEIGHT_TALREVIA = 0.6f

/**
 * Heights in dp: the small one is for a lone banner strip, the large one for the whole
 * multi-banner row.
 */
private const val SMALL_BANNER_HEIGHT = 95
private const val LARGE_BANNER_HEIGHT = 206

@Composable
fun BannersWidget(
    banners: ImmutableList<OptionBanner>,
    onClick: (OptionBanner) -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty list matches neither branch, so nothing is drawn.
    when {
        banners.size == 1 -> {
            BaseBannerWidget(
                banner = banners.first(),
                onClick = onClick,
                modifier = modifier
                    .fillMaxWidth()
                    .height(SMALL_BANNER_HEIGHT.dp)
                    .padding(
                        horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
                    ),
                showTitle = true,
            )
        }
        banners.size > 1 -> {
            ForYouMultipleBannerWidget(
                banners = banners,
                onClick = onClick,
                modifier = modifier,
            )
        }
    }
}

@Composable
fun ForYouMultipleBannerWidget(
    banners: ImmutableList<OptionBanner>,
    onClick: (OptionBanner) -> Unit,
    modifier: Modifier = Modifier
) {
    // Banners are grouped into exactly two columns. For example, three banners A, B, C become
    // [[A], [B, C]], so A fills the first column's full height while B and C share the second.
    val bannerAsColumns = when (banners.size) {
        TWO_BANNERS_COUNT -> {
            listOf(listOf(banners[0]), listOf(banners[1]))
        }
        THREE_BANNERS_COUNT -> {
            listOf(listOf(banners[0]), listOf(banners[1], banners[2]))
        }
        else -> {
            // First and third banners go to the first column, second and last to the second one
            val list = banners.take(FOUR_BANNERS_COUNT)
            // Because take caps the list at four, last() is index 3 here. Four banners give [[0,
            // 2], [1, 3]], and a fifth or later banner is never shown.
            listOf(
                listOf(list.first(), list[2]),
                listOf(list[1], list.last())
            )
        }
    }
    val operatorType = koinInject<OperatorType>()

    // This when is used as a value with no else branch, so it must cover every OperatorType case.
    // The same gap is used between the two columns and between tiles within a column.
    val spaceSize = when (operatorType) {
        OperatorType.Tele2 -> LocalAppThemeV3.current.spacing.brandSpace400
        OperatorType.Talrevia -> LocalAppThemeV3.current.spacing.brandSpace200
    }

    val firstCollumnWeight = when (operatorType) {
        OperatorType.Tele2 -> FIRST_COLUMN_WEIGHT_TELE2
        OperatorType.Talrevia -> FIRST_COLUMN_WEIGHT_TALREVIA
    }
    // The row has a fixed large height. Tiles in a column each take weight 1, so they split that
    // height equally, and a lone tile takes all of it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(LARGE_BANNER_HEIGHT.dp)
            .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400)
            .testTagAsId("ForYouGameBanner"),
        horizontalArrangement = Arrangement.spacedBy(spaceSize),
        verticalAlignment = Alignment.Top,
    ) {
        // The two column weights always sum to 1. Tele2 splits the row 0.5/0.5 and Talrevia 0.6/0.4,
        // measured on the width left after padding and spacing.
        bannerAsColumns.forEachIndexed { index, column ->
            val columnWeight = when (index) {
                0 -> firstCollumnWeight
                else -> 1.0f - firstCollumnWeight
            }
            Column(
                modifier = Modifier
                    .weight(
                        weight = columnWeight,
                        fill = true,
                    ),
                verticalArrangement = Arrangement.spacedBy(spaceSize),
                horizontalAlignment = Alignment.Start,
            ) {
                // Titles are shown only in a column holding more than one tile. A tile that fills
                // a whole column shows no title.
                column.forEach { banner ->
                    BaseBannerWidget(
                        banner = banner,
                        onClick = onClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(
                                weight = 1.0f,
                                fill = true,
                            ),
                        showTitle = column.size > 1,
                    )
                }
            }
        }
    }
}

/**
 * Draws one tile in a Box: the image cover with its title content, plus, for a blocked banner, a
 * centred overlay with a lock icon and reason.
 */
@Composable
private fun BaseBannerWidget(
    banner: OptionBanner,
    onClick: (OptionBanner) -> Unit,
    modifier: Modifier = Modifier,
    showTitle: Boolean = true,
) {
    val isBannerBlocked = banner.isBlocked
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Blur is added only for blocked banners; otherwise the chain ends with a plain Modifier,
        // so the cover is only sized and clipped to the rounded shape.
        val bannerModifier = Modifier
            .fillMaxSize()
            .clip(
                RoundedCornerShape(
                    LocalAppThemeV3.current
                        .borderRadius.brandBorderRadius300,
                ),
            )
            .then(
                if (isBannerBlocked) {
                    Modifier.blur(3.dp)
                } else Modifier,
            )
        // The remember call is keyed on banner and onClick. It keeps the same click lambda across
        // recompositions until either one changes. Clicks are disabled while the banner is
        // blocked.
        BannerCover(
            modifier = bannerModifier
                .clickableRipple(enabled = !isBannerBlocked, onClick = remember(banner, onClick) { { onClick(banner) } }),
            imageUrl = banner.details.bannerUrl,
        ) {
            GameBannerContent(
                banner = banner,
                showTitle = showTitle,
            )
        }
        // The overlay is a sibling of the cover in the Box, not a child of it, so it sits above
        // the blurred image and is not blurred itself.
        if (isBannerBlocked) {
            Column(
                modifier = Modifier
                    .testTagAsId("GameBannerBlock")
                    .padding(
                        horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.current.spacing.brandSpace300,
                    )
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace100),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                IconWidget(
                    painter = painterResource(id = R.drawable.lock),
                    background = IconBackground.NoBackground(
                        size = NoBackgroundIconSize.Small,
                    ),
                    modifier = Modifier.testTagAsId("GameBannerLockIcon"),
                )
                // The reason text is shown only when isBlockedReason is non-null; otherwise the
                // overlay holds just the lock icon.
                banner.isBlockedReason?.let { blockedReason ->
                    Text(
                        text = blockedReason,
                        textAlign = TextAlign.Center,
                        color = LocalAppThemeV3.current.color.textBaseConstant,
                        style = LocalAppThemeV3.current.typography.bodyAccentMedium,
                    )
                }
            }
        }
    }
}

/**
 * Stacks the given content over a remote image. The image fills the Box through matchParentSize
 * and is cropped to cover it, so the Box size comes from the caller's modifier.
 */
@Composable
private fun BannerCover(
    imageUrl: String,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // On API 28 (P) and above, Coil's ImageDecoderDecoder uses the platform ImageDecoder, which
    // also handles animated images. Older versions fall back to GifDecoder. A new factory is built
    // on each composition.
    val imageDecoder: Decoder.Factory =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoderDecoder.Factory()
        } else {
            GifDecoder.Factory()
        }

    Box(
        modifier = modifier.testTagAsId("ForYouGameBanner"),
        contentAlignment = Alignment.TopStart
    ) {
        // The image has a null content description, so it is treated as decorative; the title text
        // carries the meaning.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .decoderFactory(imageDecoder)
                .crossfade(true)
                .build(),
            modifier = Modifier
                .matchParentSize()
                .testTagAsId("GameBannerBackgroundImage"),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
        // The content is emitted after the image, so it is drawn on top of it.
        content()
    }
}

@Composable
private fun GameBannerContent(
    banner: OptionBanner,
    showTitle: Boolean,
    modifier: Modifier = Modifier
) {
    // The operator sets the title style: Tele2 gets bodyAccentLarge, Talrevia gets
    // titleBrandSmall.
    val operator = koinInject<OperatorType>()
    val titleStyle = when (operator) {
        OperatorType.Tele2 -> LocalAppThemeV3.current.typography.bodyAccentLarge
        OperatorType.Talrevia -> LocalAppThemeV3.current.typography.titleBrandSmall
    }

    Column(
        modifier = modifier
            .padding(LocalAppThemeV3.current.spacing.brandSpace300)
            .testTagAsId(
                "GameTargetOptions",
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (showTitle) {
            Text(
                text = banner.details.title,
                modifier = Modifier
                    .testTagAsId("GameBannerTitle"),
                color = LocalAppThemeV3.current.color.textBaseConstant,
                style = titleStyle
            )
        }
    }
}

/**
 * The preview only wraps an empty body in the Tele2 theme, so no banner is rendered.
 */
@Preview
@Composable
private fun ForYouGameBannerWidgetPreview() {
    Tele2AppThemeV3 {}
}
