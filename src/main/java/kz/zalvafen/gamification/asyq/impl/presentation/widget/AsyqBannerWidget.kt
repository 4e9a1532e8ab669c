/*
 * Draws a banner card whose look depends on the state of an AsyqBannerDvo: a shimmering
 * placeholder while loading, a tappable row with an error message and repeat icon on error, or an
 * image loaded from the dvo's banner with an optional title laid over it. AsyqBannerWidget is the
 * public entry point and hands off to one of three private blocks. Each block applies the caller's
 * modifier and the theme's brandBorderRadius300 corners. The loading and error blocks have the
 * fixed BANNER_HEIGHT, while the data block's height follows the loaded image's proportions.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.asyq.api.presentation.model.banner.AsyqBannerDvo
import kz.zalvafen.gamification.asyq.api.presentation.model.banner.AsyqBannerDvo.State.*
import kz.zalvafen.gamification.asyq.impl.R
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Shared by the loading and error blocks so both take the same height; the data block sizes itself
 * from its image instead.
 */
private val BANNER_HEIGHT = 130.dp

@Composable
fun AsyqBannerWidget(
    data: AsyqBannerDvo,
    errorText: String,
    onBannerClick: (AsyqBannerDvo) -> Unit,
    onErrorRepeatClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only LOADING and ERROR are matched explicitly, so every other state value, DATA included,
    // renders the image block.
    when (data.state) {
        LOADING -> LoadingStateBlock(modifier)
        ERROR -> ErrorStateBlock(errorText, onErrorRepeatClick, modifier)
        else -> DataStateBlock(data, onBannerClick, modifier)
    }
}


@Composable
private fun LoadingStateBlock(modifier: Modifier = Modifier) {
    // The clip comes before the shimmer so that the shimmer is cut to the rounded corners rather
    // than drawn as a sharp rectangle.
    Box(
        modifier = modifier
            .testTagAsId("FlappyGameBannerWidgetLoadingStateBox")
            .fillMaxWidth()
            .height(BANNER_HEIGHT)
            .clip(RoundedCornerShape(size = LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .shimmerEffect(),
    )
}

@Composable
private fun ErrorStateBlock(
    errorText: String,
    onErrorRepeatClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole row is the retry target, not just the icon. Clipping before clickableRipple keeps
    // the ripple inside the rounded shape. Padding comes last, so it insets only the text and
    // icon, not the click area or the background.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .testTagAsId("FlappyGameBannerWidgetErrorStateBox")
            .fillMaxWidth()
            .height(BANNER_HEIGHT)
            .clip(RoundedCornerShape(size = LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .clickableRipple(onClick = { onErrorRepeatClick() })
            .background(
                LocalAppThemeV3.color.backgroundBaseDefault,
                RoundedCornerShape(size = LocalAppThemeV3.borderRadius.brandBorderRadius300),
            )
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
    ) {
        // weight(1f) gives the text whatever width the icon leaves, so a long or multi-line
        // message wraps instead of pushing the icon out of the row.
        Text(
            text = errorText,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge.copy(fontWeight = FontWeight.W600),
        )

        // No content description is set, so the icon is purely visual; tapping anywhere on the row
        // triggers onErrorRepeatClick.
        Icon(
            painter = painterResource(id = R.drawable.ic_repeat),
            contentDescription = null,
        )
    }
}

@Composable
private fun DataStateBlock(
    dvo: AsyqBannerDvo,
    onBannerClick: (AsyqBannerDvo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The image loads asynchronously from dvo.banner. Each change in the painter's state
    // recomposes this block, which is how the aspect-ratio check below gets to run again.
    val painter = rememberAsyncImagePainter(
        ImageRequest
            .Builder(LocalContext.current)
            .data(dvo.banner)
            .build(),
    )

    // Starts at 1f, so the image is a full-width square until a load succeeds. For example, a
    // 1200x400 drawable then sets it to 3.0, which makes the image height one third of its width.
    val aspectRatio = remember { mutableFloatStateOf(1f) }
    // Only a Success result updates the ratio; loading and error states leave the previous value
    // in place.
    painter.state.let {
        if (it is AsyncImagePainter.State.Success) {
            it.result.drawable.run {
                aspectRatio.floatValue =
                    intrinsicWidth.toFloat() / intrinsicHeight.toFloat()
            }
        }
    }

    // The Box wraps its content, so its height comes from the image. The background is painted
    // with the same rounded shape, and the clip that follows it also bounds the image and the
    // ripple.
    Box(
        modifier = modifier
            .testTagAsId("FlappyGameBannerWidgetDataBox")
            .fillMaxWidth()
            .background(
                LocalAppThemeV3.color.backgroundBaseDefault,
                RoundedCornerShape(size = LocalAppThemeV3.borderRadius.brandBorderRadius300),
            )
            .clip(RoundedCornerShape(size = LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .clickableRipple(onClick = { onBannerClick(dvo) }),
    ) {
        // FillBounds stretches the picture to the box set by aspectRatio. After a successful load
        // that box matches the drawable's own proportions, so the picture is not distorted.
        Image(
            painter = painter,
            contentDescription = null,
            contentScale = ContentScale.FillBounds,
            modifier = Modifier
                .testTagAsId("FlappyGameBannerWidgetImage")
                .fillMaxWidth()
                .aspectRatio(aspectRatio.floatValue),
        )

        // The title is drawn only when it is non-null, on top of the image at the bottom. The
        // bottom padding is applied before fillMaxWidth, and the horizontal padding after it, so
        // the centred text is inset from both edges.
        dvo.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace300)
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("FlappyGameBannerWidgetText"),
                color = LocalAppThemeV3.color.textBaseConstant,
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.typography.bodyAccentLarge,
            )
        }
    }
}

/**
 * Shows all three states together inside the Talrevia theme so they can be compared side by side.
 */
@Preview(showBackground = true)
@Composable
private fun AsyqBannerWidgetPreview() {
    TalreviaAppThemeV3 {
        // The first row places the loading and error states next to each other, each given equal
        // width with weight(1f).
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyqBannerWidget(
                data = AsyqBannerDvo(
                    state = LOADING,
                    title = null,
                    banner = "",
                ),
                onBannerClick = {},
                onErrorRepeatClick = {},
                modifier = Modifier.weight(1f),
                errorText = "Banner\nto be continued...",
            )

            Spacer(modifier = Modifier.width(LocalAppThemeV3.spacing.brandSpace400))

            AsyqBannerWidget(
                data = AsyqBannerDvo(
                    state = ERROR,
                    title = null,
                    banner = "",
                ),
                onBannerClick = {},
                onErrorRepeatClick = { },
                errorText = "Banner\nto be continued...",
                modifier = Modifier.weight(1f),
            )
        }

        // The second row shows two identical DATA banners, each with a title.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyqBannerWidget(
                data = AsyqBannerDvo(
                    state = DATA,
                    title = "FlappyGame",
                    banner = "",
                ),
                onBannerClick = {},
                onErrorRepeatClick = { },
                errorText = "Banner\nto be continued...",
                modifier = Modifier.weight(1f),
            )

            Spacer(modifier = Modifier.width(LocalAppThemeV3.spacing.brandSpace400))

            AsyqBannerWidget(
                data = AsyqBannerDvo(
                    state = DATA,
                    title = "FlappyGame",
                    banner = "",
                ),
                onBannerClick = {},
                onErrorRepeatClick = { },
                errorText = "Banner\nto be continued...",
                modifier = Modifier.weight(1f),
            )
        }
    }
}
