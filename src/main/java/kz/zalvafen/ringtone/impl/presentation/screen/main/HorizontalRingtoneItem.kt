/*
 * Draws one ringtone card for a horizontal lazy list; an instance is the item content lambda,
 * called with the item scope and an index that picks the ringtone from items. The card is a
 * fixed-width column of a cropped cover image, the title and the artist name, each text held to
 * one line. A tap builds a RingtoneClickAction from onAction, the shown ringtone and the ringtones
 * list, so the click is reported with that list as the playlist.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.image.ImageSize
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.ringtone.impl.R
import kz.zalvafen.ringtone.impl.domain.model.Ringtone

/**
 * items supplies the ringtone drawn at each index, while ringtones is only forwarded as the
 * playlist of the click; they are separate parameters.
 */
internal class HorizontalRingtoneItem(
    private val items: List<Ringtone>,
    private val onAction: (RingtonesAction) -> Unit,
    private val ringtones: List<Ringtone>
) : @Composable LazyItemScope.(index: Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; otherwise the lookup throws.
        val ringtone = items[index]
        // Clip comes before the click modifier, so the ripple stays inside the shape whose top
        // corners use brandBorderRadius300 and bottom corners brandBorderRadius100.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.clip(
                RoundedCornerShape(
                    topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                    topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                    bottomStart = LocalAppThemeV3.borderRadius.brandBorderRadius100,
                    bottomEnd = LocalAppThemeV3.borderRadius.brandBorderRadius100
                )
            ).width(ImageSize.M.value)
                .clickableRipple(
                    onClick = remember(onAction, ringtone, ringtones) {
                        // remember keyed on all three inputs keeps the same action instance across
                        // recompositions and builds a new one only when one of them changes.
                        RingtoneClickAction(
                            onAction = onAction, ringtone = ringtone, ringtones = ringtones
                        )
                    }
                )
                .testTagAsId("HorizontalRingtoneListItem_${ringtone.id}")
        ) {
            // All image corners use the larger top radius, so the image matches the card's top
            // edge.
            ShimmerImage(
                data = ringtone.imageUrl,
                placeholderRes = R.drawable.ringtone_horizontal_placeholder,
                contentScale = ContentScale.Crop,
                modifier = Modifier.clip(
                    shape = RoundedCornerShape(
                        size = LocalAppThemeV3.borderRadius.brandBorderRadius300
                    )
                ),
            )
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace500))
            Text(
                text = ringtone.title,
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyRegularLarge,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.testTagAsId("HorizontalRingtoneListItemTitle")
            )
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace050))
            // A null artist or artist title yields an empty string rather than leaving the text
            // out.
            Text(
                text = ringtone.artist?.title.orEmpty(),
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.testTagAsId("HorizontalRingtoneListItemArtistName")
            )
        }
    }
}
