/*
 * Draws a rounded banner of fixed height: an image loaded asynchronously from imageModel fills the
 * box, and a column of title, subtitle and an optional small button is laid over it. The caller's
 * onClick gets false when the banner body is tapped and true when the button is tapped. The button
 * appears only when buttonTitle is not null or blank. Its presence also cuts the subtitle's line
 * limit from four to two.
 */
package kz.zalvafen.core.ui.compose.widget.banners

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.extension.clickableRipple

/**
 * These are the subtitle line limits; the lower one applies when a button shares the column,
 * because the banner height is fixed at 176 dp.
 */
private const val BANNER_SUBTITLE_MAX_LINES_WITHOUT_BUTTON = 4
private const val BANNER_SUBTITLE_MAX_LINES_WITH_BUTTON = 2

@Composable
fun BannerWidget(
    slug: String,
    title: String,
    subtitle: String,
    buttonTitle: String?,
    imageModel: String,
    onClick: (needScrollToButton: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before clickableRipple so the ripple stays inside the rounded corners, and the
    // test tag includes slug so each banner can be told apart.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusCard))
            .testTagAsId("BannerWidget_$slug")
            .height(176.dp)
            .clickableRipple {
                onClick(false)
            },
    ) {
        // The image is drawn first and fills the whole box, so the text column paints over it.
        Image(
            painter = rememberAsyncImagePainter(imageModel),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .testTagAsId("BannerWidgetImage"),
            contentScale = ContentScale.Crop,
        )

        // The text column gets theme padding on three sides but a fixed 86 dp at the end, which
        // narrows the room for the title and subtitle.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace400,
                    end = 86.dp,
                    bottom = LocalAppThemeV3.spacing.brandSpace400,
                )
                .align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                modifier = Modifier.testTagAsId("BannerTitle"),
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.titleBrandSmall,
            )
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
            val hasButton = !buttonTitle.isNullOrBlank()
            Text(
                text = subtitle,
                modifier = Modifier.testTagAsId("BannerSubtitle"),
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                maxLines = if (hasButton) BANNER_SUBTITLE_MAX_LINES_WITH_BUTTON else BANNER_SUBTITLE_MAX_LINES_WITHOUT_BUTTON,
            )
            if (!buttonTitle.isNullOrBlank()) {
                // This weighted spacer takes all leftover height and pushes the button to the
                // bottom of the column.
                Spacer(modifier = Modifier.weight(1f))
                // Passing true lets the caller tell a button tap from a body tap.
                SmallButton(
                    text = buttonTitle,
                    onClick = {
                        onClick(true)
                     },
                    modifier = Modifier.testTagAsId("BannerButton"),
                    type = SmallButtonType.Secondary,
                )
            }
        }
    }
}

/**
 * The preview uses a non-blank button title, so it renders the button and the two-line subtitle
 * limit.
 */
@Preview
@Composable
private fun BannerWidgetPreview() {
    BannerWidget(
        slug = "slug",
        title = "title",
        subtitle = "subtitle",
        buttonTitle = "Button Title",
        imageModel = "imageModel",
        onClick = {  },
    )
}
