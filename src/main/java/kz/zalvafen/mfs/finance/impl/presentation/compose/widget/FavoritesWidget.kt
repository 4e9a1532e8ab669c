/*
 * Draws a favorites section: a header row with a title and a "show all" link, a gap, then a
 * horizontally scrolling row with one image-and-title column per favorite. Every tap is reported
 * through the single onAction callback: the link sends OnFavoriteAllBtnClick, and both the image
 * and the title of an item send OnFavoriteClick with that item. The composable emits three sibling
 * nodes with no wrapping container, so their arrangement comes from the enclosing layout.
 */
package kz.zalvafen.mfs.finance.impl.presentation.compose.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.Favorite
import kz.zalvafen.mfs.finance.impl.presentation.main.operations.OperationAction

/**
 * With the 70dp width cap on item titles, any title needing more than two lines is cut with an
 * ellipsis.
 */
private const val FAVORITE_TITLE_MAX_LINES = 2

@Composable
fun LazyItemScope.FavoritesWidget(
    favorites: ImmutableList<Favorite>,
    onAction: (OperationAction) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppTheme.spacing.paddingL),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier.testTagAsId("FavoritesWidgetTitle"),
            text = stringResource(R.string.mfs_favorite_title),
            style = LocalAppTheme.typographies.mediumMedium
        )
        // Only this text is clickable in the header; the title text beside it has no action.
        Text(
            modifier = Modifier
                .clickable {
                    onAction.invoke(OperationAction.OnFavoriteAllBtnClick)
                }
                .testTagAsId("FavoritesWidgetShowAllBtn"),
            text = stringResource(R.string.mfs_show_all),
            style = LocalAppTheme.typographies.smallRegular,
            color = LocalAppTheme.colors.colorTextLink
        )
    }
    // A Spacer with padding but no size measures twice paddingS in each direction, e.g. 16dp tall
    // when paddingS is 8dp.
    Spacer(modifier = Modifier.padding(LocalAppTheme.spacing.paddingS))
    // horizontalScroll comes before padding, so the start and end padding sit inside the scrolled
    // content and scroll away with the items.
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(
                start = LocalAppTheme.spacing.paddingL,
                end = LocalAppTheme.spacing.paddingL,
                bottom = LocalAppTheme.spacing.margin3XL
            )
            .testTagAsId("FavoritesWidgetRow"),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(LocalAppTheme.spacing.paddingM, Alignment.CenterHorizontally),
    ) {
        // Items appear in list order, and an empty list leaves an empty row while the header still
        // shows. Each test tag embeds item.code, so two favorites with the same code get the same
        // tag.
        favorites.forEach { item ->
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // A corner radius of 48dp on a 48dp square is more than half the side, so the
                // image is clipped to a circle. Crop fills that circle without distortion.
                AsyncImage(
                    modifier = Modifier
                        .testTagAsId("FavoritesWidgetItemImage${item.code}")
                        .clickable { onAction.invoke(OperationAction.OnFavoriteClick(item)) }
                        .clip(RoundedCornerShape(48.dp))
                        .size(48.dp),
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(item.imageLink)
                        .build(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                )
                // A fixed square gap between the image and its title.
                Spacer(modifier = Modifier.size(LocalAppTheme.spacing.paddingS))
                // The title repeats the image's click action, so either part of an item opens the
                // same favorite.
                Text(
                    modifier = Modifier
                        .widthIn(max = 70.dp)
                        .clickableRipple { onAction.invoke(OperationAction.OnFavoriteClick(item)) }
                        .testTagAsId("FavoritesWidgetItemTitle${item.code}"),
                    text = item.title,
                    maxLines = FAVORITE_TITLE_MAX_LINES,
                    overflow = TextOverflow.Ellipsis,
                    style = LocalAppTheme.typographies.mediumRegular,
                    color = LocalAppTheme.colors.colorText,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
