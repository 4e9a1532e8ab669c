/*
 * Renders a Game Center card with a clickable banner section on top and, if any tournaments exist,
 * a list of tournament rows below it. MainGameCenterWidget builds the rounded, padded container
 * and passes the whole GoamaMainBanner down to BannerContent and TournamentsContent, which split
 * it further into header, image and text pieces. User input leaves through two callbacks: any tap
 * inside the banner box fires onBannerClick, and a tap on a row passes that row's own tournament
 * to onTournamentClick. Optional images and text rows are skipped when their string is empty. The
 * composables hold no state of their own and redraw everything from data on each recomposition.
 */
package kz.zalvafen.gamecenter.impl.presentation.screen.widget

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.widget.text.rememberAnnotatedString
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamecenter.api.domain.model.GoamaMainBanner

/**
 * Height in dp of the banner image. It is applied through requiredHeight, so the image is exactly
 * 182dp tall even if the parent offers more or less room.
 */
private const val GIF_IMAGE_SIZE = 182

/**
 * Main Game Center widget displaying banner and tournament list.
 *
 * @param data The Game Center banner data
 * @param onBannerClick Callback when the banner is clicked
 * @param onTournamentClick Callback when a tournament item is clicked
 * @param modifier The modifier for the widget
 */
@Composable
internal fun MainGameCenterWidget(
    data: GoamaMainBanner,
    onBannerClick: () -> Unit,
    onTournamentClick: (GoamaMainBanner.Tournament) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes before clip and background, so the outer spacing stays transparent. Clip comes
    // before background, so the constant background is painted with rounded corners; in the
    // reverse order it would be painted square.
    Column(
        modifier = modifier
            .testTagAsId("MainGameCenterWidget")
            .fillMaxWidth()
            .padding(LocalAppThemeV3.spacing.brandSpace400)
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .background(LocalAppThemeV3.color.backgroundBaseConstant),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BannerContent(banner = data, onClick = onBannerClick)

        // An empty list skips the tournament column entirely, so the card ends with the banner
        // text.
        if (data.tournaments.isNotEmpty()) {
            TournamentsContent(
                banner = data,
                onTournamentClick = onTournamentClick,
            )
        }
    }
}

@Composable
private fun BannerContent(
    banner: GoamaMainBanner,
    onClick: () -> Unit,
) {
    // The clickable area is the whole box, covering the background image, header, banner image and
    // text. A tap anywhere in the banner fires the same onClick.
    Box(
        modifier = Modifier
            .testTagAsId("MainGameCenterBannerBox")
            .fillMaxWidth()
            .clickableRipple(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        // isNotEmpty only checks length, so a blank but non-empty URL still starts a request.
        // matchParentSize sizes the image to the box after the text column is measured, so the
        // background never enlarges the box. FillBounds stretches it without keeping the aspect
        // ratio.
        if (banner.backgroundUrl.isNotEmpty()) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(banner.backgroundUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("MainGameCenterBannerBackground")
                    .matchParentSize(),
                contentScale = ContentScale.FillBounds,
            )
        }
        // Declared after the background image inside the Box, so this column is drawn on top of
        // it.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BannerHeader(banner = banner)
            if (banner.bannerUrl.isNotEmpty()) {
                // The decoder is chosen by API level: Coil's ImageDecoderDecoder on Android P and
                // later, since it needs the platform ImageDecoder, and GifDecoder on older
                // versions. Either way the banner image can be animated.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(banner.bannerUrl)
                        .decoderFactory(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                ImageDecoderDecoder.Factory()
                            } else {
                                GifDecoder.Factory()
                            },
                        )
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .testTagAsId("MainGameCenterBannerGif")
                        .requiredHeight(GIF_IMAGE_SIZE.dp),
                    contentScale = ContentScale.Fit,
                )
            }

            BannerText(banner = banner)
        }
    }
}

@Composable
private fun BannerHeader(banner: GoamaMainBanner) {
    Row(
        modifier = Modifier
            .testTagAsId("MainGameCenterBannerHeader")
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300,
            ),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without an icon, the title starts at the padding edge. spacedBy only adds gaps between
        // children that are actually present.
        if (banner.titleIconUrl.isNotEmpty()) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(banner.titleIconUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("MainGameCenterBannerTitleIcon")
                    .size(LocalAppThemeV3.sizing.brandSize500),
            )
        }

        // weight(1f) gives the title all width left after the icon and chevron. Long titles wrap
        // inside that space, and the chevron stays at the row's end.
        Text(
            text = banner.title,
            modifier = Modifier
                .testTagAsId("MainGameCenterBannerTitle")
                .weight(1f),
            color = LocalAppThemeV3.color.textBaseConstant,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
        )

        // The chevron is decorative, with no content description and no click handler of its own.
        // Taps on it reach the enclosing banner box.
        Icon(
            painter = painterResource(R.drawable.chevron_right),
            contentDescription = null,
            modifier = Modifier
                .testTagAsId("MainGameCenterBannerChevron")
                .size(LocalAppThemeV3.sizing.brandSize600),
            tint = LocalAppThemeV3.color.textBaseConstant,
        )
    }
}

@Composable
private fun BannerText(banner: GoamaMainBanner) {
    // The two padding calls stack into horizontal plus bottom insets with no top inset. The title
    // therefore sits directly under the banner image, or under the header when there is no image.
    Column(
        modifier = Modifier
            .testTagAsId("MainGameCenterBannerTextColumn")
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = banner.bannerTitle,
            modifier = Modifier.testTagAsId("MainGameCenterBannerTextTitle"),
            color = LocalAppThemeV3.color.textBaseConstant,
            style = LocalAppThemeV3.typography.titleBrandSmall,
        )

        // bannerText goes through HtmlText rather than plain Text, and it is the only text in the
        // card handled that way.
        HtmlText(
            modifier = Modifier.testTagAsId("MainGameCenterBannerTextDescription"),
            text = banner.bannerText,
            color = LocalAppThemeV3.color.textBaseConstant,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
        )

        // The bottom row depends only on bottomText. A bottomIconUrl with empty bottomText shows
        // nothing.
        if (banner.bottomText.isNotEmpty()) {
            Row(
                modifier = Modifier.testTagAsId("MainGameCenterBannerBottomRow"),
                horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When the text is present but the icon URL is empty, the row holds just the text
                // with no leading gap.
                if (banner.bottomIconUrl.isNotEmpty()) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(banner.bottomIconUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .testTagAsId("MainGameCenterBannerBottomIcon")
                            .size(LocalAppThemeV3.sizing.brandSize400),
                        contentScale = ContentScale.Fit,
                    )
                }
                Text(
                    text = banner.bottomText,
                    modifier = Modifier.testTagAsId("MainGameCenterBannerBottomText"),
                    color = LocalAppThemeV3.color.textBaseConstant,
                    style = LocalAppThemeV3.typography.bodyRegularLarge,
                )
            }
        }
    }
}

@Composable
private fun TournamentsContent(
    banner: GoamaMainBanner,
    onTournamentClick: (GoamaMainBanner.Tournament) -> Unit,
) {
    Column(
        modifier = Modifier
            .testTagAsId("MainGameCenterTournamentsColumn")
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Adds one row per tournament in list order. Each clickableRipple lambda captures its own
        // tournament, so a tap reports exactly the row that was touched.
        banner.tournaments.forEach { tournament ->
            RightIconWrapper(
                item = DataContentItem(
                    title = DataContentDefaults.TextItem(tournament.title),
                    value = DataContentDefaults.TextItem(
                        rememberAnnotatedString(
                            value = tournament.subtitle,
                            spanStyle = SpanStyle(
                                color = LocalAppThemeV3.color.textAccentDefault,
                                textDecoration = TextDecoration.None,
                            ),
                        ),
                    ),
                ),
                colors = DataContentDefaults.colors(
                    titleColor = LocalAppThemeV3.color.textBaseDefault,
                ),
                startContent = {
                    it.Image(rememberAsyncImagePainter(model = tournament.icon))
                },
                modifier = Modifier
                    .testTagAsId("MainGameCenterTournamentRow")
                    .fillMaxWidth()
                    .clickableRipple { onTournamentClick(tournament) },
            )
        }
    }
}
