/*
 * Draws one story category as a square, tappable tile: a themed border, a cover image loaded in
 * the background, a darkening gradient and the category name at the bottom. The border colour
 * shows whether the category was viewed. A tap reports the tile's index, not the model, so the
 * caller maps it back to its own list. The image, gradient and text share one Box and draw over
 * each other in that order.
 */
package kz.zalvafen.communications.stories.impl.presentation.widget.categories

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.communications.stories.api.presentation.widget.categories.StoriesCategoryWidgetModel
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
internal fun StoryCategoryWidget(
    storyCategory: StoriesCategoryWidgetModel,
    index: Int,
    onClick: (index: Int) -> Unit,
) {
    // The viewed flag changes only the border colour; the image, gradient and text look the same
    // in both states.
    val borderColor = if (storyCategory.isViewed) {
        LocalAppThemeV3.color.storiesBorderViewed
    } else {
        LocalAppThemeV3.color.storiesBorderNotViewed
    }
    val name = storyCategory.name
    // Coil loads the image in the background, and the painter is remembered so recomposition does
    // not restart the load.
    val painter = rememberAsyncImagePainter(model = storyCategory.image)

    // Clip comes after border, so the ripple and children are clipped to the same rounded shape.
    // The slug makes the tag unique per tile, so slug "news" gives "StoryCategorynews".
    Box(
        modifier = Modifier
            .testTagAsId("StoryCategory${storyCategory.slug}")
            .size(104.dp)
            .border(1.5.dp, borderColor, RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusStoriesBorder))
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusStoriesBorder))
            .clickableRipple { onClick(index) },
        contentAlignment = Alignment.TopStart,
    ) {
        // Padding before clip insets the image inside the border and rounds it with the smaller
        // image radius.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .testTagAsId("StoryCategoryImage")
                .padding(LocalAppThemeV3.spacing.brandSpace100)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusStoriesImage))
                .fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Uses the same padding and clip as the image so the gradient covers it exactly. Three
        // evenly spaced stops keep the top half clear and darken toward the bottom, behind the
        // name.
        Box(
            modifier = Modifier
                .padding(LocalAppThemeV3.spacing.brandSpace100)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusStoriesImage))
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color(COLOR_TRANSPARENT),
                            Color(COLOR_TRANSPARENT),
                            Color(COLOR_BLACK_TRANSPARENT),
                        ),
                    ),
                )
                .testTagAsId("StoryCategoryGradient"),
        )
        // Align overrides the Box's TopStart, placing the name at the bottom-left over the darkest
        // part of the gradient.
        Text(
            modifier = Modifier
                .testTagAsId("StoryCategoryName")
                .align(Alignment.BottomStart)
                .padding(LocalAppThemeV3.spacing.brandSpace200),
            text = name,
            color = LocalAppThemeV3.color.storiesTextTitle,
            style = LocalAppThemeV3.typography.bodyAccentSmall,
        )
    }
}

@Preview
@Composable
private fun ViewedStoryCategoryPreview() = Tele2AppThemeV3 {
    StoryCategoryWidget(storyCategory = StoriesCategoryWidgetModel("categoryImage", "Что нового в приложении", "slug", true), index = 1, onClick = {})
}

@Preview
@Composable
private fun NotViewedStoryCategoryPreview() = Tele2AppThemeV3 {
    StoryCategoryWidget(storyCategory = StoriesCategoryWidgetModel("categoryImage", "Что нового в приложении", "slug", false), index = 1, onClick = {})
}

/**
 * These are ARGB values passed to Color(Long).
 */
private const val COLOR_BLACK_TRANSPARENT = 0xAA000000
private const val COLOR_TRANSPARENT = 0x00000000
