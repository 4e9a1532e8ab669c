/*
 * Draws the favorites screen, which has a toolbar, a loading/error/content wrapper, and a
 * pull-to-refresh list of favorites that can be reordered by dragging. State comes in as one
 * FavoriteListUiState, and every user input goes out as a FavoriteListAction through the single
 * onAction callback. While a drag is in progress, reordering happens only in a local snapshot copy
 * of the list. The new position is reported only when the drag stops. More favorites are requested
 * when the last favorite becomes visible. A one-shot scroll request from the state is confirmed
 * with OnScrolledToFavorite, so the state can clear it.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.list

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.image.ImageStable
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.LoadingStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.clickableWithoutRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.Favorite
import kz.zalvafen.mfs.finance.impl.presentation.favorite.list.FavoriteListAction.OnBackButtonClicked
import kz.zalvafen.mfs.finance.impl.presentation.favorite.list.FavoriteListAction.OnDragStarted
import kz.zalvafen.mfs.finance.impl.presentation.favorite.list.FavoriteListAction.OnDragStopped
import kz.zalvafen.mfs.finance.impl.presentation.favorite.list.FavoriteListAction.OnFavoriteClicked
import kz.zalvafen.mfs.finance.impl.presentation.favorite.list.FavoriteListAction.OnLoadMoreFavorites
import kz.zalvafen.mfs.finance.impl.presentation.favorite.list.FavoriteListAction.OnMoreIconClicked
import kz.zalvafen.mfs.finance.impl.presentation.favorite.list.FavoriteListAction.OnRefreshFavorites
import kz.zalvafen.mfs.finance.impl.presentation.favorite.list.FavoriteListAction.OnRetryButtonClicked
import kz.zalvafen.mfs.finance.impl.presentation.favorite.list.FavoriteListAction.OnScrolledToFavorite
import kz.zalvafen.mfs.finance.impl.presentation.model.favorite.OpenFavoriteParams
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * The default snackbarHostState is remembered, so it survives recomposition. A caller that wants
 * to show messages on this screen passes its own.
 */
@Composable
fun FavoriteListScreen(
    uiState: FavoriteListUiState,
    onAction: (FavoriteListAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember(::SnackbarHostState),
) {

    // The system back gesture and the toolbar arrow both send OnBackButtonClicked, so the receiver
    // handles back the same way whichever was used.
    BackHandler { onAction(OnBackButtonClicked) }

    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        modifier = Modifier.testTagAsId("FavoriteListScreenScaffold"),
        topBar = {
            ToolbarWidget(
                title = stringResource(id = R.string.mfs_favorite_title),
                modifier = Modifier.testTagAsId("FavoriteListScreenToolbarWidget"),
                onBackClick = { onAction(OnBackButtonClicked) },
                elevation = 0.dp
            )
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .testTagAsId("FavoriteListScreenLCEStateWidget")
                .fillMaxSize()
                .background(LocalAppTheme.colors.colorFill),
            contentAlignment = Alignment.TopStart
        ) {
            // LCEStateWidget receives uiState.state, and its retry button is mapped to
            // OnRetryButtonClicked. The content lambda below holds the list itself.
            LCEStateWidget(
                state = uiState.state,
                onButtonClick = { onAction(OnRetryButtonClicked) }
            ) {
                // The scaffold padding is passed down as the list's contentPadding, not applied to
                // this Box, so the themed background still fills the whole area.
                Content(
                    list = uiState.favorites,
                    isRefreshing = uiState.isRefreshing,
                    isPaginating = uiState.isPaginating,
                    isLoading = uiState.isLoading,
                    onAction = onAction,
                    isReordering = uiState.isReordering,
                    scrollToPosition = uiState.scrollToPosition,
                    values = padding
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun Content(
    list: ImmutableList<Favorite>,
    isRefreshing: Boolean,
    isPaginating: Boolean,
    isLoading: Boolean,
    isReordering: Boolean,
    scrollToPosition: Int?,
    onAction: (FavoriteListAction) -> Unit,
    values: PaddingValues
) {
    // The refresh indicator is driven by isRefreshing from the state. A pull only sends
    // OnRefreshFavorites, and the indicator stays until the state turns the flag off.
    val state = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { onAction(OnRefreshFavorites) }
    )
    // Box children are drawn in order: the list first, then the refresh indicator over it, then
    // the blocking loader on top of both.
    Box(
        modifier = Modifier
            .testTagAsId("FavoriteListScreenBoxContent")
            .fillMaxSize()
            .pullRefresh(state),
        contentAlignment = Alignment.TopStart
    ) {
        FavoritesListWidget(
            list = list,
            isPaginating = isPaginating,
            onAction = onAction,
            values = values,
            isReordering = isReordering,
            scrollToPosition = scrollToPosition
        )
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = state,
            modifier = Modifier
                .testTagAsId("FavoriteListScreenPullRefreshIndicator")
                .align(Alignment.TopCenter),
        )

        // Because it is drawn last, the blocking loader covers the list and the indicator while
        // isLoading is true.
        if (isLoading) BlockingLoader()
    }
}

@Composable
private fun FavoritesListWidget(
    list: ImmutableList<Favorite>,
    isPaginating: Boolean,
    isReordering: Boolean,
    scrollToPosition: Int?,
    onAction: (FavoriteListAction) -> Unit,
    values: PaddingValues,
) {
    // The local copy is rebuilt whenever a new list arrives or isReordering flips. Either change
    // discards any order made by dragging and starts again from uiState.favorites.
    val reorderableFavorites = remember(list, isReordering) { list.toMutableStateList() }
    // This holds the current copy, so onDragStopped lambdas created in earlier compositions still
    // read the list as it stands after the moves.
    val currentList by rememberUpdatedState(reorderableFavorites)
    val lazyListState = rememberLazyListState()

    // Moves the dragged favorite to the position of the item it was dropped on
    val reorderableLazyListState = rememberReorderableLazyListState(lazyListState) { from, to ->
        val fromIndex = reorderableFavorites.indexOfFirst { it.id == from.key }
        val toIndex = reorderableFavorites.indexOfFirst { it.id == to.key }

        // Example: ids [a, b, c] with a dropped onto c gives fromIndex 0 and toIndex 2.
        // removeAt(0) leaves [b, c], and add(2, a) makes [b, c, a].
        reorderableFavorites.add(toIndex, reorderableFavorites.removeAt(fromIndex))
    }

    // Keying on lastIndex recreates the derived state when the list size changes. Reading
    // layoutInfo inside it re-evaluates the check as the list scrolls. Example: with 5 favorites,
    // lastIndex is 4, and the last favorite sits at lazy index 5.
    val isLastVisible by remember(reorderableFavorites.lastIndex) {
        derivedStateOf {
            // Compares the last favorite's lazy index (shifted by the leading loader) against the
            // last visible lazy index, or -1 when nothing is laid out. An empty list gives 0, the
            // loader's index, so it also matches that case.
            reorderableFavorites.lastIndex + 1 == (lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1)
        }
    }

    // This runs during composition, so the action can be sent again on any recomposition while the
    // condition holds, and the receiver has to tolerate repeats. It is held back while reordering,
    // so dragging an item to the bottom does not request another page.
    if (isLastVisible && !isReordering) onAction(OnLoadMoreFavorites)

    if (scrollToPosition != null) {
        // The effect is keyed on the position, so the same value twice in a row does not scroll
        // again. The index counts the leading loader, so favorite n is at lazy index n + 1.
        LaunchedEffect(scrollToPosition) {
            lazyListState.scrollToItem(scrollToPosition)
            onAction(OnScrolledToFavorite)
        }
    }

    LazyColumn(
        modifier = Modifier
            .testTagAsId("FavoriteListScreenLazyColumn")
            .fillMaxHeight(),
        state = lazyListState,
        contentPadding = values
    ) {
        // This loader always sits at lazy index 0 and shifts every favorite's lazy index by one.
        // Both isLastVisible and scrollToPosition depend on that offset.
        item { PaginationLoader() }

        // Keys are the favorite ids. The reorder callback finds items by from.key and to.key
        // against these ids. LazyColumn rejects duplicate keys, so ids must be unique within the
        // list.
        items(reorderableFavorites, key = { it.id }) { favorite ->
            ReorderableItem(
                state = reorderableLazyListState,
                key = favorite.id
            ) {
                // When a drag ends, this reports the favorite's id and its final index in the
                // local list of favorites only, without the leading loader, as found after the
                // local moves.
                FavoriteItem(
                    scope = this,
                    favorite = favorite,
                    onAction = onAction,
                    onDragStopped = { onAction(OnDragStopped(favorite.id, currentList.indexOfFirst { it.id == favorite.id })) }
                )
            }
        }

        // A second loader appears after the last favorite only while a page is being fetched.
        if (isPaginating) item { PaginationLoader() }
    }
}

/**
 * Renders one favorite as a row. The title and subtitle are each cut to one line with an ellipsis,
 * the image is loaded from imageLink by Coil, and a drag handle and a menu icon sit on the right.
 */
@Composable
internal fun FavoriteItem(
    scope: ReorderableCollectionItemScope,
    favorite: Favorite,
    onAction: (FavoriteListAction) -> Unit,
    onDragStopped: () -> Unit,
) {
    RightIconWrapper(
        item = DataContentItem(
            title = DataContentDefaults.TextItem(
                text = favorite.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            ),
            subTitle = DataContentDefaults.TextItem(
                text = favorite.subTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        ),
        modifier = Modifier
            .testTagAsId("FavoriteListScreenRightIconWrapper_${favorite.id}")
            .background(Color.White)
            .clickableRipple {
                // Tapping the row opens the favorite, passing only its id, title and type in
                // OpenFavoriteParams.
                onAction(
                    OnFavoriteClicked(
                        OpenFavoriteParams(
                            id = favorite.id,
                            title = favorite.title,
                            type = favorite.type
                        )
                    )
                )
            },
        startContent = {
            it.Image(
                painter = rememberAsyncImagePainter(favorite.imageLink)
            )
        },
        rightIcon = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Only this icon starts a drag. draggableHandle is available inside
                // ReorderableCollectionItemScope, which is why the modifier is built within the
                // passed scope. The start sends OnDragStarted with no data, and the end is left to
                // the caller's onDragStopped.
                ImageStable(
                    image = ResourceImage.Vector(image = Icons.Default.DragHandle),
                    modifier = with(scope) {
                        Modifier
                            .testTagAsId("FavoriteListScreenImageDrag_${favorite.id}")
                            .draggableHandle(
                                onDragStarted = { onAction(OnDragStarted) },
                                onDragStopped = onDragStopped
                            )
                    },
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(LocalAppTheme.colors.colorIcon)
                )

                Spacer(modifier = Modifier.width(LocalAppTheme.spacing.marginM))

                ImageStable(
                    image = ResourceImage.Vector(image = Icons.Default.MoreVert),
                    modifier = Modifier
                        .testTagAsId("FavoriteListScreenImageStable_${favorite.id}")
                        .clickableWithoutRipple {
                            // Unlike a tap on the row, the menu icon passes the whole favorite.
                            onAction(OnMoreIconClicked(favorite))
                        },
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(LocalAppTheme.colors.colorIcon)
                )
            }
        }
    )
}

/**
 * The same loader is used at the top of the list and, during pagination, at its bottom.
 */
@Composable
internal fun PaginationLoader() {
    Box(
        modifier = Modifier
            .testTagAsId("FavoriteListScreenPaginationLoader")
            .fillMaxWidth()
            .padding(vertical = LocalAppTheme.spacing.paddingL),
        contentAlignment = Alignment.TopStart
    ) {
        LoadingStateWidget(modifier = Modifier.testTagAsId("FavoriteListScreenLoadingStateWidget"))
    }
}

@Composable
private fun BlockingLoader() {
    // The overlay dims the screen with 30% black. Its empty click handler takes all taps, so
    // nothing underneath can be pressed while it is shown.
    Box(
        modifier = Modifier
            .testTagAsId("FavoriteListScreenBlockingLoader")
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.3f))
            .clickableWithoutRipple { },
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .testTagAsId("FavoriteListScreenBlockingLoaderBox")
                .align(Alignment.Center)
                .size(size = LocalAppTheme.sizing.sizeXL)
                .background(
                    color = MaterialTheme.colors.surface,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The spinner (sizeL) is centered in a round surface-colored disc (sizeXL), so it
            // stands out against the dimmed background.
            CircularProgressIndicator(
                modifier = Modifier
                    .testTagAsId("FavoriteListScreenBlockingLoaderProgress")
                    .size(LocalAppTheme.sizing.sizeL)
                    .align(Alignment.Center),
                color = LocalAppTheme.colors.colorBorderBrand
            )
        }
    }
}

/**
 * The preview shows the screen with a default FavoriteListUiState and an onAction that ignores
 * every action.
 */
@OptIn(ExperimentalMaterialApi::class)
@Preview
@Composable
private fun FavoriteListScreenPreview() {
    Tele2AppTheme {
        FavoriteListScreen(
            uiState = FavoriteListUiState(),
            onAction = {}
        )
    }
}
