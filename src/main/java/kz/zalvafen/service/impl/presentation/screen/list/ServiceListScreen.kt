/*
 * Renders the service list screen: a toolbar, a pull-to-refresh area and a loading, error or
 * content switch, all driven by ServiceListUiState, with every user interaction sent out as a
 * ServiceListAction through onAction. ServiceListScreen chooses the branch from state.lceState.
 * Content starts the list at state.contentScrollPosition and reports later scroll changes, so the
 * caller can keep the position and pass it back. ServiceListLoadingWidget draws shimmer
 * placeholders while loading. Apart from the list's scroll, the screen keeps no state of its own;
 * the caller owns ServiceListUiState and turns the actions into new state.
 */
package kz.zalvafen.service.impl.presentation.screen.list

import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.pullRefreshBox.PullRefreshBox
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.service.impl.domain.model.Services
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Milliseconds with no scroll change before the position is reported. If the position changes
 * every 50 ms, nothing is sent until scrolling pauses for 100 ms, and then only the last index and
 * offset are sent.
 */
private const val SCROLL_DEBOUNCE = 100L

@Composable
internal fun ServiceListScreen(
    state: ServiceListUiState,
    onAction: (ServiceListAction) -> Unit
) {
    // Back clicks and pull-to-refresh both go through onAction. The pull sends OnRefreshed with
    // isPullToRefresh = true, but the refresh indicator follows state.isPullToRefresh, not the
    // gesture, so it appears and clears only when the state changes.
    Scaffold(
        topBar = {
            ToolbarWidget(
                title = state.title,
                modifier = Modifier.testTagAsId("ServiceListToolbarWidget"),
                onBackClick = { onAction(ServiceListAction.OnBackClicked) },
                elevation = 0.dp
            )
        },
        content = { paddings ->
            PullRefreshBox(
                isRefreshing = state.isPullToRefresh,
                modifier = Modifier
                    .testTagAsId("ServiceListBox")
                    .fillMaxSize()
                    .background(LocalAppThemeV3.current.color.backgroundBaseConstant)
                    .padding(paddings),
                onRefresh = { onAction(ServiceListAction.OnRefreshed(isPullToRefresh = true)) }
            ) {
                // The error button's action string is passed on through orEmpty, so a null action
                // arrives as an empty string instead of null.
                LCEStateWidget(
                    state = state.lceState,
                    onButtonClick = { onAction(ServiceListAction.OnErrorScreenButtonClicked(it.action.orEmpty())) },
                    loadingContent = { ServiceListLoadingWidget() },
                    content = { Content(state, onAction) }
                )
            }
        }
    )
}

@Composable
private fun Content(
    state: ServiceListUiState,
    onAction: (ServiceListAction) -> Unit
) {
    // rememberLazyListState uses this index and offset only on first composition. Later changes to
    // state.contentScrollPosition do not move a list that is already shown.
    val lazyListState = rememberLazyListState(
        state.contentScrollPosition.index,
        state.contentScrollPosition.offset
    )

    // Report scroll position changes, debounced
    LaunchedEffect(lazyListState) {
        // snapshotFlow emits a new pair whenever either value read inside it changes.
        // distinctUntilChanged drops repeated pairs before the debounce. The effect is keyed on
        // lazyListState, so it restarts only when that state object is replaced.
        snapshotFlow { lazyListState.firstVisibleItemIndex to lazyListState.firstVisibleItemScrollOffset }
            .distinctUntilChanged()
            .debounce(SCROLL_DEBOUNCE)
            .collect { (firstVisibleItemIndex, viewportStartOffset) ->
                onAction(
                    ServiceListAction.OnContentScrollChanged(
                        index = firstVisibleItemIndex,
                        offset = viewportStartOffset
                    )
                )
            }
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("ServiceListLazyColumn"),
        state = lazyListState,
        contentPadding = PaddingValues(LocalAppThemeV3.current.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace200),
    ) {
        // Each item's id forms its test tag and is the value sent in OnItemClicked. The click
        // handler is attached to the RightIcon content.
        items(items = state.items) { item ->
            BannerWrapper(
                item = DataContentItem(title = item.title, subTitle = item.subtitle),
                color = BannerWrapperDefaults.Color.Inverse,
                modifier = Modifier.testTagAsId("ServiceListItem" + item.id),
                content = { RightIcon(onClick = { onAction(ServiceListAction.OnItemClicked(item.id)) }) }
            )
        }
    }
}

@Composable
internal fun ServiceListLoadingWidget() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(LocalAppThemeV3.current.spacing.brandSpace400)
            .testTagAsId("ServiceListLoadingWidget"),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace200)
    ) {
        // Seven boxes, each 96 dp high, stand in for list items. verticalScroll lets them scroll
        // when together with the spacing they are taller than the screen. clip comes before
        // shimmerEffect, so whatever the shimmer draws stays inside the rounded corners.
        repeat(7) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(96.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius300))
                    .shimmerEffect()
            )
        }
    }
}

/**
 * Builds 20 sample items with ids id1 to id20 and sets LCEState.Content so the content branch is
 * rendered. The onAction lambda is empty, so every action is ignored.
 */
@Preview
@Composable
private fun ServiceListScreenTele2Preview() {
    Tele2AppThemeV3 {
        ServiceListScreen(
            state = ServiceListUiState(
                title = "Services",
                items = ImmutableList(
                    (1..20).map {
                        Services.Item(
                            title = "Service $it",
                            subtitle = "Subtitle $it",
                            id = "id$it"
                        )
                    }
                ),
                lceState = LCEState.Content
            ),
            onAction = {}
        )
    }
}

@Preview
@Composable
private fun ServiceListScreenTalreviaPreview() {
    // Renders the same screen under the other theme with six items and isPullToRefresh set
    // explicitly to false, so no refresh indicator is shown.
    TalreviaAppThemeV3 {
        ServiceListScreen(
            state = ServiceListUiState(
                title = "Services",
                items = ImmutableList(
                    (1..6).map {
                        Services.Item(
                            title = "Service $it",
                            subtitle = "Subtitle $it",
                            id = "id$it"
                        )
                    }
                ),
                lceState = LCEState.Content,
                isPullToRefresh = false
            ),
            onAction = {}
        )
    }
}
