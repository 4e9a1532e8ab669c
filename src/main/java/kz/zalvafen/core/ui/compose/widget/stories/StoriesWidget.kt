/*
 * Draws a 104dp clickable story tile: a cropped image, a dark vertical gradient over it, and up to
 * three lines of title at the bottom. The border color is picked from the theme by isViewed and
 * animates when that changes. The border is drawn after the content inside drawWithContent, so it
 * sits on top, while the 4dp padding insets the image from the stroke.
 */
package kz.zalvafen.core.ui.compose.widget.stories

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
fun StoriesWidget(
    painter: Painter,
    text: String,
    isViewed: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Kept as Dp because it serves both the clip shape and, converted to pixels in the draw block,
    // the stroke's corner radius.
    val borderRadius = LocalAppThemeV3.borderRadius.brandBorderRadiusStoriesBorder

    val borderShape = RoundedCornerShape(borderRadius)
    val imageShape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusStoriesImage)

    val borderColor = if (isViewed) {
        LocalAppThemeV3.color.storiesBorderViewed
    } else {
        LocalAppThemeV3.color.storiesBorderNotViewed
    }
    // The animated State is read inside the draw lambda, so color changes only trigger redraws of
    // that block.
    val animateBorderColor = animateColorAsState(borderColor)

    // Clip comes before clickableRipple so the ripple stays within the rounded shape;
    // drawWithContent comes before padding so the border uses the full 104dp bounds.
    Box(
        modifier = modifier
            .size(104.dp)
            .clip(shape = borderShape)
            .clickableRipple(onClick = onClick)
            .drawWithContent {
                val borderWidth = 2.25f.dp
                val borderWidthPx = borderWidth.toPx()

                // A Stroke is centered on its path, so offsetting by half the width and shrinking
                // the size by the full width keeps the line inside the bounds; at density 2, 4.5px
                // width gives a 2.25px offset and a 203.5px rect in 208px.
                val borderThickness = borderWidth.toPx() / 2

                drawContent()

                val color = animateBorderColor.value
                // The corner radius is reduced by half the thickness so the stroke's outer edge
                // follows the clip radius.
                drawRoundRect(
                    color = color,
                    topLeft = Offset(x = borderThickness, y = borderThickness),
                    size = size.copy(
                        width = size.width - borderWidthPx,
                        height = size.height - borderWidthPx
                    ),
                    cornerRadius = CornerRadius(
                        x = borderRadius.toPx(),
                        y = borderRadius.toPx()
                    ) - CornerRadius(
                        x = borderThickness,
                        y = borderThickness
                    ),
                    style = Stroke(width = borderWidth.toPx())
                )
            }
            .padding(4.dp)
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .testTagAsId("storiesWidgetImage")
                .fillMaxSize()
                .clip(imageShape)
        )

        // Built once per composition and fades from a fully transparent version of the color at
        // the top to the opaque color at the bottom.
        val gradient = remember {
            Brush.verticalGradient(
                listOf(
                    Color(android.graphics.Color.parseColor("#00121517")),
                    Color(android.graphics.Color.parseColor("#121517")),
                )
            )
        }
        // Clipped to the same shape as the image, so the gradient's corners match it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(imageShape)
                .background(brush = gradient)
        )

        // Sits at the bottom over the gradient with 8dp inset and is cut with an ellipsis after
        // three lines.
        Text(
            text = text,
            modifier = Modifier
                .testTagAsId("storiesWidgetText")
                .padding(8.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            color = LocalAppThemeV3.color.storiesTextTitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = LocalAppThemeV3.typography.bodyAccentSmall
        )
    }
}
