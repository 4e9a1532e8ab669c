/*
 * Shows tags as a horizontally scrolling row of badges, each with the tag's title and a badge type
 * picked from the tag's color through BadgeType.getTypeOrDefault.
 */
package kz.zalvafen.obm.offer.impl.presentation.screen.widget.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.obm.offer.api.presentation.model.offer.TagDvo

@Composable
internal fun TagsWidget(
    tags: ImmutableList<TagDvo>
) {
    // Padding goes in contentPadding rather than the modifier, so the first and last badges are
    // inset while scrolled badges can still reach the row's edges.
    LazyRow(
        modifier = Modifier.testTagAsId("TagsWidgetLazyRow").fillMaxWidth(),
        contentPadding = PaddingValues(
            horizontal = LocalAppThemeV3.spacing.brandSpace400,
        ),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace150),
    ) {
        // No key is passed, so items are identified by position. The index also ends each test
        // tag, as in TagsWidgetBadge0.
        itemsIndexed(tags) { index, tag ->
            BadgeWidget(
                text = tag.title,
                type = BadgeType.getTypeOrDefault(tag.color),
                modifier = Modifier.testTagAsId("TagsWidgetBadge$index")
            )
        }
    }
}
