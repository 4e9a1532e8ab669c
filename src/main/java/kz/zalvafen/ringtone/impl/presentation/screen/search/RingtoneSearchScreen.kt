/*
 * Renders the ringtone search screen in Compose. The top of the screen holds a search toolbar,
 * plus filter chips when a search text is set. Below it is a paged single-column list of
 * ringtones, artists and recent searches, and a collapsed player scaffold wraps everything. Every
 * interaction becomes a RingtoneSearchAction passed up through one onAction callback, and the
 * composables keep no state except the text being typed. That text stays inside SearchToolbar
 * until a 300 ms pause, the keyboard search key or a clear, and then reaches the caller. The
 * caller's updated uiState.searchText flows back down and resets the field. The list reads
 * uiState.pagingData and has its own load state, separate from the screen-level lceState.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.chips.ChipsGroup
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.image.ImageSize
import kz.zalvafen.core.ui.compose.widget.image.ImageWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.search.SearchField
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.utils.ext.paging.items
import kz.zalvafen.core.ui.utils.ext.paging.state
import kz.zalvafen.page.api.domain.model.Page
import kz.zalvafen.ringtone.impl.R
import kz.zalvafen.ringtone.impl.domain.model.Artist
import kz.zalvafen.ringtone.impl.domain.model.Ringtone
import kz.zalvafen.ringtone.impl.domain.model.SearchItem
import kz.zalvafen.ringtone.impl.presentation.screen.main.RingtoneContent
import kz.zalvafen.ringtone.impl.presentation.screen.player.collapsed.CollapsedPlayerScaffold
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Entry point of the screen. The caller owns uiState and decides how each action changes it, so
 * this function only routes input and draws the current state.
 */
@Composable
internal fun RingtoneSearchScreen(
    uiState: RingtoneSearchUiState,
    onAction: (RingtoneSearchAction) -> Unit
) {
    // System back is turned into OnCloseScreenClicked instead of default back handling, so the
    // caller decides how the screen is left.
    BackHandler {
        onAction(RingtoneSearchAction.OnCloseScreenClicked)
    }

    // Screen-level state wrapper. Its button sends OnRefreshClicked, which is separate from the
    // paging retry inside PagerContent.
    LCEStateWidget(
        state = uiState.lceState,
        onButtonClick = { onAction(RingtoneSearchAction.OnRefreshClicked) }
    ) {
        Content(state = uiState, onAction = onAction)
    }
}

/**
 * Lays out the scaffold with the toolbar and chips in the top bar and the results in the body. A
 * tap on the mini player becomes OnMiniPlayerClicked.
 */
@Composable
private fun Content(
    state: RingtoneSearchUiState,
    onAction: (RingtoneSearchAction) -> Unit
) {
    // Only the top and bottom scaffold insets are applied to the list; the start and end padding
    // values are ignored.
    CollapsedPlayerScaffold(
        content = { paddingValues ->
            PagerContent(
                state = state,
                onAction = onAction,
                modifier = Modifier.padding(
                    top = paddingValues.calculateTopPadding(),
                    bottom = paddingValues.calculateBottomPadding()
                )
            )
        },
        onMiniPlayerClicked = {
            onAction(RingtoneSearchAction.OnMiniPlayerClicked)
        },
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Column {
                // Clearing sends an empty string straight to the caller, without the debounce, so
                // it takes effect at once.
                SearchToolbar(
                    uiState = state,
                    onSearchTextChanged = { onAction(RingtoneSearchAction.OnSearchTextChanged(it)) },
                    onSearchClearClicked = { onAction(RingtoneSearchAction.OnSearchTextChanged(String.empty)) }
                )
                // Checks the committed uiState.searchText, not the text still being typed. Chips
                // therefore appear only after typed text has been forwarded, and disappear as soon
                // as a clear is committed.
                if (state.searchText.isNotEmpty()) {
                    // Chips are drawn in state.chips order. A chip counts as selected by name
                    // equality with state.selectedChip, so two chips with the same name would both
                    // show as selected.
                    ChipsGroup(
                        content = {
                            state.chips.forEach { chipName ->
                                ChipWidget(
                                    name = chipName,
                                    selected = chipName == state.selectedChip,
                                    onClick = { onAction(RingtoneSearchAction.OnChipClicked(chipName = chipName)) },
                                )
                            }
                        },
                        modifier = Modifier
                            .testTagAsId("SearchScreenChipsGroup")
                            .padding(LocalAppThemeV3.spacing.brandSpace400),
                        isScrollable = true
                    )
                }
            }
        },
    )
}

/**
 * Keeps the typed text in local state and forwards it through onSearchTextChanged after a pause in
 * typing or on the keyboard search key. When the caller changes uiState.searchText, the local text
 * is replaced with that value.
 */
@Composable
internal fun SearchToolbar(
    uiState: RingtoneSearchUiState,
    onSearchTextChanged: (String) -> Unit,
    onSearchClearClicked: () -> Unit
) {
    // Keyed on uiState.searchText. When the caller commits a different text, such as "" from the
    // clear button or a recent search name, this state is recreated with that value and the field
    // shows it. While the key stays the same, keystrokes only change this local value.
    var innerSearchText by remember(uiState.searchText) { mutableStateOf(uiState.searchText) }

    // Forwards the typed text only after the user pauses typing.
    LaunchedEffect(uiState.searchText) {
        // snapshotFlow emits the current text first and then each change. The first value is the
        // committed text itself, so it is skipped. Keying the effect on
        // uiState.searchText restarts it together with the reset above, and the restart drops any
        // debounced value still pending.
        snapshotFlow { innerSearchText }
            .drop(1)
            .debounce(SEARCH_DEBOUNCE)
            .collectLatest {
                // Example: typing "a" at 0 ms and "b" at 100 ms sends only "ab", at about 400 ms.
                // This call does not suspend, so collectLatest has no running block to cancel when
                // a newer value arrives.
                onSearchTextChanged(it)
            }
    }

    // A flat toolbar: zero elevation is passed through to ToolbarWidget.
    val elevation: Dp = 0.dp
    // The keyboard's search key sends innerSearchText immediately while the debounce keeps
    // running. If the caller does not change uiState.searchText in response, the same text is sent
    // again once the pause elapses.
    ToolbarWidget(
        titleSlot = {
            SearchField(
                value = innerSearchText,
                onValueChange = { newText -> innerSearchText = newText },
                textStyle = LocalAppThemeV3.typography.titleAccent,
                placeholder = {
                    Text(
                        modifier = Modifier.testTagAsId("ToolbarSearchPlaceholderText"),
                        text = uiState.searchBarPlaceholder,
                        color = LocalAppThemeV3.color.textDisabledDefault,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalAppThemeV3.typography.titleAccent
                    )
                },
                keyboardOptions = KeyboardOptions.Default.copy(
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        onSearchTextChanged(innerSearchText)
                    }
                ),
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = LocalAppThemeV3.color.textBaseDefault,
                    backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
                    focusedIndicatorColor = Color.Unspecified,
                    unfocusedIndicatorColor = Color.Unspecified,
                    placeholderColor = LocalAppThemeV3.color.textDisabledDefault
                ),
                modifier = Modifier.testTagAsId("ToolbarSearchTextField"),
            )
        },
        modifier = Modifier
            .testTagAsId("SearchToolbarWidget"),
        rightIcon = {
            IconWidget(
                painter = rememberVectorPainter(image = Icons.Default.Close),
                background = IconBackground.NoBackground(size = NoBackgroundIconSize.Small),
                modifier = Modifier.testTagAsId("ToolbarSearchCloseButton"),
                colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconBaseDefault),
                onClick = onSearchClearClicked
            )
        },
        elevation = elevation
    )
}

/**
 * Reads the paged results and draws them in a grid wrapped in its own LCE state. A failed or empty
 * page load is therefore shown in the body while the toolbar and chips in the top bar stay usable.
 */
@Composable
private fun PagerContent(
    state: RingtoneSearchUiState,
    onAction: (RingtoneSearchAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Items are typed as Any because one paging stream mixes Ringtone, Artist and RecentSearches
    // entries; the when below tells them apart.
    val items: LazyPagingItems<Any> = state.pagingData.collectAsLazyPagingItems()
    // Derives an LCE state from the paging items, with state.emptyState supplied for the case of
    // no results.
    val itemsLcsState = items.state(empty = state.emptyState)

    Box(
        modifier = modifier
    ) {
        // The retry button calls items.retry(), which asks Paging to repeat the failed load
        // instead of refreshing the whole screen.
        LCEStateWidget(
            state = itemsLcsState,
            onButtonClick = {
                items.retry()
            }
        ) {
            // With COLUMN_COUNT at 1 the grid lays out as a single vertical list.
            LazyVerticalGrid(
                columns = GridCells.Fixed(COLUMN_COUNT),
                modifier = Modifier
                    .fillMaxSize()
                    .testTagAsId("PagerContentLazyColumn")
            ) {
                // The contentType lambda returns the item object itself for the three known kinds
                // and null for anything else.
                items(
                    items = items,
                    contentType = {
                        when (it) {
                            is Ringtone,
                            is Artist,
                            is RingtoneSearchUiState.RecentSearches -> it
                            else -> null
                        }
                    }
                ) {
                    // There is no else branch, so an item of any other type takes a cell but draws
                    // nothing. A ringtone click passes itemSnapshotList.items as the playlist.
                    // That list holds only the items loaded so far, without placeholders, and
                    // still includes artist and recent-search entries.
                    when (it) {
                        is Ringtone -> RingtoneContent(
                            ringtone = it,
                            onClick = {
                                onAction(
                                    RingtoneSearchAction.OnRingtoneClicked(
                                        ringtone = it,
                                        ringtonePlaylist = items.itemSnapshotList.items
                                    )
                                )
                            },
                            onMenuClick = {
                                onAction(
                                    RingtoneSearchAction.OnRingtoneMenuClicked(
                                        ringtone = it
                                    )
                                )
                            },
                        )

                        is Artist -> ArtistWidget(
                            artist = it,
                            onClick = { onAction(RingtoneSearchAction.OnArtistClicked(artistId = it.id.toString())) }
                        )

                        is RingtoneSearchUiState.RecentSearches -> RecentSearchesWidget(
                            list = it.items,
                            title = state.recentSearchTitle,
                            onSearch = {
                                onAction(RingtoneSearchAction.OnSearchTextChanged(it))
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * One artist row: a banner with the artist title cut to one line and an ellipsis, plus a round XS
 * photo. onClick is handed to RightIcon together with the photo as its start content.
 */
@Composable
private fun ArtistWidget(
    artist: Artist,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: BannerWrapperDefaults.Color = BannerWrapperDefaults.Color.Default,
) {
    // Coil loads artist.imageUrl with a crossfade and falls back to the placeholder drawable on
    // error. The painter is remembered across recompositions, and its state drives the shimmer
    // below.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(LocalContext.current)
            .data(artist.imageUrl)
            .crossfade(true)
            .error(R.drawable.ringtone_vertical_placeholder)
            .build()
    )
    // The image shimmers only while the painter state is Loading, and stops on success or error.
    // The test tag includes artist.id, so each artist row can be found individually in UI tests.
    BannerWrapper(
        item = DataContentItem(
            title = DataContentDefaults.TextItem(
                text = artist.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        ),
        color = color,
        content = {
            RightIcon(onClick = onClick, startContent = {
                ImageWidget(
                    painter = painter,
                    size = ImageSize.XS,
                    modifier = Modifier
                        .clip(shape = CircleShape)
                        .shimmerEffect(isLoading = painter.state is AsyncImagePainter.State.Loading)
                        .testTagAsId("ArtistWidgetImage")
                )
            })
        },
        modifier = modifier
            .testTagAsId("ArtistSearchItem_${artist.id}")
    )
}

/**
 * Draws a titled list of recent queries. A tap sends the query name through onSearch, which
 * PagerContent maps to OnSearchTextChanged, so it bypasses the toolbar debounce. With an empty
 * list only the title is drawn.
 */
@Composable
private fun RecentSearchesWidget(
    list: ImmutableList<SearchItem>,
    title: String,
    onSearch: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("RecentSearchesWidget")
    ) {
        // The title gets start, top and end padding but no bottom padding; the rows' own vertical
        // padding supplies the gap below it.
        Box(
            modifier = Modifier
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400
                )
        ) {
            Text(
                modifier = Modifier.testTagAsId("RecentSearchesWidgetTitle"),
                text = title,
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularMedium
            )
        }
        // One row per SearchItem, in list order.
        list.forEach {
            // clickableRipple is applied before padding, so the ripple and the click area cover
            // the whole padded row, not just the icon and text.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableRipple {
                        onSearch(it.name)
                    }
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace300
                    )
                    .testTagAsId("RecentSearchesWidgetItem"),
                horizontalArrangement = Arrangement
                    .spacedBy(
                        space = LocalAppThemeV3.spacing.brandSpace400
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Decorative search icon with no click handler; taps are handled by the row.
                IconWidget(
                    painter = rememberVectorPainter(image = Icons.Default.Search),
                    background = IconBackground.NoBackground(size = NoBackgroundIconSize.XSmall),
                    modifier = Modifier.testTagAsId("RecentSearchesWidgetItemIcon"),
                    colorFilter = ColorFilter.tint(color = LocalAppThemeV3.color.iconBaseDefault),
                )
                Text(
                    modifier = Modifier.testTagAsId("RecentSearchesWidgetItemText"),
                    text = it.name,
                    color = LocalAppThemeV3.color.textBaseDefault,
                    style = LocalAppThemeV3.typography.bodyRegularLarge
                )
            }
        }
    }
}

//region Private Constants

private const val COLUMN_COUNT: Int = 1
/**
 * In milliseconds, as kotlinx debounce(Long) takes them: the pause after the last keystroke before
 * typed text is forwarded.
 */
private const val SEARCH_DEBOUNCE: Long = 300

//endregion

//region Preview

@Composable
internal fun RingtoneSearchScreenPreview() {
    // Preview state with a Content lceState so the body is drawn; the action callback ignores
    // every action. Both themed previews below share it.
    RingtoneSearchScreen(
        uiState = RingtoneSearchUiState(
            lceState = LCEState.Content,
            page = Page("Поиск", String.empty, emptyList()),
            searchBarPlaceholder = "Исполнитель или песня"
        ),
        onAction = {}
    )
}

/**
 * Renders the shared preview inside TalreviaAppTheme.
 */
@Preview(name = "Talrevia")
@Composable
private fun TalreviaRingtoneSearchScreen() = TalreviaAppTheme {
    RingtoneSearchScreenPreview()
}

/**
 * Renders the same preview inside Tele2AppTheme, so the two themes can be compared side by side.
 */
@Preview(name = "Tele2")
@Composable
private fun Tele2RingtoneSearchScreen() = Tele2AppTheme {
    RingtoneSearchScreenPreview()
}

//endregion
