/*
 * Draws one Qino banner as a 140dp-wide vertical card: a cropped cover image with a magenta badge
 * over its top-left corner, then a title and an optional description. The whole column is one
 * click target that calls onClick. The root test tag joins a fixed prefix with the title, so cards
 * with equal titles share a tag.
 */
package kz.talrevia.qazyna.impl.presentation.screen.qino.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kz.talrevia.qazyna.impl.domain.model.Qino
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
internal fun QinoVerticalWidget(
    item: Qino.Banner,
    onClick: () -> Unit,
) {
    // The column width matches the image width below, so the text wraps within the card's 140dp.
    Column(
        modifier = Modifier
            .width(140.dp)
            .clickableRipple(onClick = onClick)
            .testTagAsId("QinoVerticalWidget_${item.title}"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Box stacks its children in order, so the badge, declared after the image, draws on top
        // of it. TopStart plus the badge's 8dp padding places the badge 8dp in from the image's
        // top-left corner.
        Box(contentAlignment = Alignment.TopStart) {
            AsyncImage(
                model = item.imgUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(width = 140.dp, height = 160.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                    .testTagAsId("QinoVerticalWidget_Image"),
                contentScale = ContentScale.Crop,
            )
            BadgeWidget(
                modifier = Modifier.padding(8.dp).testTagAsId("QinoVerticalWidget_Badge"),
                text = item.importantInfo,
                type = BadgeType.Magenta,
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The title and the description each stop at two lines with an ellipsis, so long text
        // cannot stretch the card without limit.
        Text(
            modifier = Modifier.testTagAsId("QinoVerticalWidget_Title"),
            color = LocalAppThemeV3.color.textBaseDefault,
            overflow = TextOverflow.Ellipsis,
            text = item.title,
            maxLines = 2,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
        )
        // The description and its 4dp spacer appear only when description is non-null. An empty
        // string still adds the spacer and an empty Text.
        item.description?.let { description ->
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                modifier = Modifier.testTagAsId("QinoVerticalWidget_Description"),
                color = LocalAppThemeV3.color.textBaseTertiary,
                overflow = TextOverflow.Ellipsis,
                text = description,
                maxLines = 2,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
            )
        }
    }
}
