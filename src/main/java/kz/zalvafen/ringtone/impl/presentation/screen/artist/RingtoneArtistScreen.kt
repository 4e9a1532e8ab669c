/*
 * Renders an artist's ringtone screen in Compose from a RingtoneArtistUiState and sends every user
 * gesture back as a RingtoneArtistAction through a single onAction callback. Loading is handled at
 * two levels. An outer LCE widget follows uiState.lceState for the whole screen. Content collects
 * the paged ringtone flow and derives a second LCE state from the paging items for the list alone.
 * RingtoneListWidget builds the list from those items: it takes the artist header from the first
 * loaded ringtone and adds a loading row while the next page is fetched. Preview functions render
 * the screen with empty data inside two theme wrappers.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.artist

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import kotlinx.coroutines.flow.flowOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.image.ImageSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.utils.ext.paging.state
import kz.zalvafen.ringtone.impl.R
import kz.zalvafen.ringtone.impl.domain.model.Ringtone
import kz.zalvafen.ringtone.impl.presentation.screen.list.LoadingItemWidget
import kz.zalvafen.ringtone.impl.presentation.screen.main.RingtoneContent
import kz.zalvafen.ringtone.impl.presentation.screen.main.ShimmerImage
import kz.zalvafen.ringtone.impl.presentation.screen.player.collapsed.CollapsedPlayerScaffold
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun RingtoneArtistScreen(
    uiState: RingtoneArtistUiState,
    onAction: (RingtoneArtistAction) -> Unit
) {
    // System back is intercepted and turned into the close action, so the screen's owner decides
    // how to leave instead of the default back dispatch.
    BackHandler {
        onAction(RingtoneArtistAction.OnCloseScreenClicked)
    }
    // The retry button of this screen-level state sends OnRefreshClicked, which is separate from
    // the paging retry used by the inner list widget.
    LCEStateWidget(
        state = uiState.lceState,
        onButtonClick = { onAction(RingtoneArtistAction.OnRefreshClicked) }
    ) {
        Content(uiState, onAction)
    }
}

@Composable
private fun Content(
    state: RingtoneArtistUiState,
    onAction: (RingtoneArtistAction) -> Unit
) {
    // Collection of the flow is tied to this composition; the same items feed both the list and
    // the list's derived LCE state.
    val items = state.ringtones.collectAsLazyPagingItems()
    // The list's LCE state comes from the paging items, not from uiState. A paging failure or
    // empty result therefore shows inside the scaffold's content slot, and the toolbar in the
    // topBar slot stays visible.
    val lceState = items.state(state.paginationEmptyState)
    CollapsedPlayerScaffold(
        content = {
            Box(
                modifier = Modifier
                    .padding(
                        top = it.calculateTopPadding(),
                        bottom = it.calculateBottomPadding()
                    )
                    .testTagAsId(tag = "RingtoneArtistContentLCEStateWidget"),
                contentAlignment = Alignment.TopStart
            ) {
                // retry asks the paging source to repeat the failed load without touching the
                // screen-level state or sending any action.
                LCEStateWidget(
                    state = lceState,
                    onButtonClick = { items.retry() }
                ) {
                    RingtoneListWidget(onAction, items)
                }
            }
        },
        topBar = {
            ToolbarWidget(
                titleSlot = {
                    Text(
                        text = state.headerTitle,
                        color = LocalAppThemeV3.color.textBaseDefault,
                        style = LocalAppThemeV3.typography.titleAccent,
                        modifier = Modifier.testTagAsId(tag = "RingtoneArtistScreenTitleText"),
                    )
                },
                modifier = Modifier.testTagAsId(tag = "RingtoneArtistScreenToolbarWidget"),
                elevation = 0.dp
            )
        },
        onMiniPlayerClicked = { onAction(RingtoneArtistAction.OnMiniPlayerClicked) },
    )
}

@Composable
private fun RingtoneListWidget(
    onAction: (RingtoneArtistAction) -> Unit,
    items: LazyPagingItems<Ringtone>
) {
    // Keyed on itemSnapshotList, so the artist is recomputed only when the loaded snapshot
    // changes. An empty snapshot or a null first entry yields null, and then no header row is
    // added.
    val artist = remember(items.itemSnapshotList) {
        items.itemSnapshotList.firstOrNull()?.artist
    }
    LazyColumn(
        modifier = Modifier.testTagAsId(tag = "RingtoneArtistScreenContentList"),
    ) {
        artist?.let {
            item {
                ArtistInfo(title = it.title, imageUrl = it.imageUrl)
            }
        }
        // Rows are keyed by ringtone id so they keep their identity as pages load. Ids must be
        // unique across all loaded pages, since LazyColumn rejects duplicate keys.
        items(items, key = { it.id }) {
            // Null entries are positions whose data is not loaded yet, and they render nothing.
            if (it != null) {
                // A tap passes the tapped ringtone plus every item of the current snapshot as the
                // playlist, so pages not loaded yet are not part of it.
                RingtoneContent(
                    ringtone = it,
                    onClick = {
                        onAction(
                            RingtoneArtistAction.OnRingtoneClicked(
                                ringtone = it,
                                ringtonePlaylist = items.itemSnapshotList.items
                            )
                        )
                    },
                )
            }
        }
        // The footer row appears only while a further page is being appended; the first load is
        // covered by the list's LCE state instead.
        if (items.loadState.append is LoadState.Loading) {
            item {
                LoadingItemWidget()
            }
        }
    }
}

/**
 * Header at the top of the list with the artist image centred above the name. The name is cut to
 * one ellipsized line, and the placeholder drawable is given as errorRes for when the image cannot
 * be shown.
 */
@Composable
private fun ArtistInfo(title: String, imageUrl: String) {
    Column(
        modifier = Modifier.fillMaxWidth().testTagAsId(tag = "RingtoneArtistScreenArtistInfo"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ShimmerImage(
            data = imageUrl,
            errorRes = R.drawable.ringtone_horizontal_placeholder,
            modifier = Modifier
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .testTagAsId(tag = "RingtoneArtistScreenArtistImage"),
            size = ImageSize.M.value,
            contentScale = ContentScale.Fit,
        )
        Text(
            text = title,
            style = LocalAppThemeV3.typography.titleBrandMedium,
            color = LocalAppThemeV3.color.textBaseDefault,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300,
                )
                .testTagAsId(tag = "RingtoneArtistScreenArtistName"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

// - Preview -----------------------------------------------------------------------------------------------------------

@Composable
internal fun RingtoneArtistScreenPreview() {
    // An empty flowOf() gives the paged list no items and therefore no artist header, while
    // LCEState.Content lets the outer widget show the content slot.
    val state = RingtoneArtistUiState(
        lceState = LCEState.Content,
        ringtones = flowOf(),
        headerTitle = "Исполнитель"
    )
    // No-op handler, so gestures in the preview have no effect.
    val onAction: (RingtoneArtistAction) -> Unit = { }
    RingtoneArtistScreen(state, onAction)
}

@Composable
private fun Tele2RingtoneArtistScreenPreview() {
    // The shared preview is wrapped in each theme so the same screen can be checked in both
    // palettes.
    Tele2AppTheme {
        RingtoneArtistScreenPreview()
    }
}

@Composable
private fun TalreviaRingtoneArtistScreenPreview() {
    TalreviaAppTheme {
        RingtoneArtistScreenPreview()
    }
}
