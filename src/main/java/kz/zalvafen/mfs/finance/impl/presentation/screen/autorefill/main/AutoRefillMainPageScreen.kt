/*
 * Renders the auto-refill main page as a stateless Compose screen: it reads everything from
 * AutoRefillMainPageUiState and reports every user event through the single onAction callback. The
 * top-level screen places a toolbar over a widget that picks its content from lceState. Content
 * builds an optional tab strip and a horizontal pager, and keeps them in step with
 * uiState.selectedTabIndex in both directions. Each page shows one of two things: a sectioned list
 * of refill items with an optional create button, or an empty-state result with its own button.
 * Two previews render the screen with a default-constructed state under two app themes.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.pullRefreshBox.PullRefreshBox
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.compose.widget.tabs.Tabs
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillMainPage
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main.AutoRefillMainPageAction.OnCreateClicked
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main.AutoRefillMainPageAction.OnEmptyTabActionClicked
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main.AutoRefillMainPageAction.OnRefillItemClicked
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main.AutoRefillMainPageAction.OnSwipeRefresh
import kz.zalvafen.mfs.finance.impl.presentation.screen.autorefill.main.AutoRefillMainPageAction.OnTabClicked
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * The snackbar host state defaults to a remembered instance, so a caller that wants to show
 * messages must pass in the same instance it posts to.
 */
@Composable
internal fun AutoRefillMainPageScreen(
    uiState: AutoRefillMainPageUiState,
    onAction: (AutoRefillMainPageAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = when (uiState.isCustomToolbarText) {
                    true -> stringResource(R.string.mfs_auto_refill_toolbar)
                    false -> uiState.refills?.title
                },
                modifier = Modifier.testTagAsId("AutoRefillStartPageScreenToolbar"),
                onBackClick = { onAction(AutoRefillMainPageAction.OnBackButtonClicked) },
                elevation = 0.dp,
            )
        },
    ) { innerPadding: PaddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .testTagAsId("AutoRefillMainPageScreenBox"),
            contentAlignment = Alignment.TopStart,
        ) {
            // The state object decides what this widget shows, and its button sends
            // OnRefreshClicked; Content is rendered only through the content slot.
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = { onAction(AutoRefillMainPageAction.OnRefreshClicked) },
                content = { Content(uiState, onAction) },
            )
        }
    }
}

@Composable
private fun Content(uiState: AutoRefillMainPageUiState, onAction: (AutoRefillMainPageAction) -> Unit) {
    // Nothing to show without tabs
    val tabs = uiState.tabs.takeIf(List<*>::isNotEmpty) ?: return

    val selectedTabIndex = uiState.selectedTabIndex
    // initialPage is read only when the pager state is first created, so later selection changes
    // reach the pager through the effect below; pageCount is a lambda so the pager picks up a
    // changed tab count.
    val pagerState = rememberPagerState(
        initialPage = selectedTabIndex,
        pageCount = { tabs.size },
    )

    // Keyed on the selected index, so each new selection from the state animates the pager, e.g.
    // tapping tab 2 sends OnTabClicked(2), the state then holds 2, and the pager scrolls to page
    // 2.
    LaunchedEffect(uiState.selectedTabIndex) {
        pagerState.animateScrollToPage(uiState.selectedTabIndex)
    }
    // Started once per pager state, snapshotFlow emits the current page first and then on every
    // change, so swipes are reported as OnTabClicked; a scroll started by the effect above is
    // echoed back with the same index, and an animated jump across several pages can emit the
    // pages passed on the way.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { index -> onAction(OnTabClicked(index)) }
    }

    // The pull-to-refresh area wraps both the tabs and the pager; isRefreshing drives its
    // indicator, and a pull sends OnSwipeRefresh.
    PullRefreshBox(
        isRefreshing = uiState.isRefreshing,
        modifier = Modifier.testTagAsId("AutoRefillMainPageScreenPullRefresh"),
        onRefresh = { onAction(OnSwipeRefresh) },
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The tab strip appears only with two or more tabs, so a single tab shows its page
            // without a tab bar.
            if (tabs.size > 1) {
                // A tap sends only the index; the pager moves once that index comes back in
                // uiState.selectedTabIndex.
                Tabs(
                    tabs = immutableListOf(tabs.map(AutoRefillMainPage.Tab::title)),
                    selectedIndex = uiState.selectedTabIndex,
                    onTabSelected = { index, _ -> onAction(OnTabClicked(index)) },
                    modifier = Modifier.testTagAsId("AutoRefillMainPageScreenTabs"),
                )
            }
            // weight(1f) gives the pager all the height left under the tab strip, and each page
            // index maps directly into the tabs list.
            HorizontalPager(
                modifier = Modifier
                    .weight(1f)
                    .testTagAsId("AutoRefillMainPageScreenHorizontalPager"),
                state = pagerState,
            ) { index: Int ->
                TabContent(tabs[index], onAction)
            }
        }
    }
}

@Composable
private fun TabContent(
    tab: AutoRefillMainPage.Tab,
    onAction: (AutoRefillMainPageAction) -> Unit,
) {
    // An empty tab shows the empty-state view, built from the tab's screen and type, in place of
    // the list.
    if (tab.isEmpty()) {
        NonExistentStatus(tab.screen, tab.type, onAction)
    } else {
        // The Box lets the optional button sit over the bottom edge of the list.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .testTagAsId("AutoRefillMainPageScreenLazyColumn"),
                contentPadding = PaddingValues(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace400,
                ),
                verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
            ) {
                // Each section adds one header row and then one row per item to a single flat lazy
                // list, e.g. sections with 3 and 2 items give 7 rows.
                tab.sections.forEach { section ->
                    item { SectionHeader(section) }

                    items(section.items) { item ->
                        RefillItem(item, onAction, tab.type)
                    }
                }
            }

            // The button is shown only when the tab provides one, and it sends OnCreateClicked
            // without any tab or item data.
            tab.button?.let { button ->
                MainButton(
                    text = button.title,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
                        .testTagAsId("AutoRefillMainPageScreenMainButton"),
                    onClick = { onAction(OnCreateClicked) },
                )
            }
        }
    }
}

@Composable
private fun NonExistentStatus(
    screen: AutoRefillMainPage.Screen?,
    type: String,
    onAction: (AutoRefillMainPageAction) -> Unit,
) {
    // With no screen description the page renders nothing and stays blank.
    if (screen == null) return
    // Vertical scrolling keeps the centred result and its button reachable when they are taller
    // than the page.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        ResultState(
            title = screen.title,
            description = screen.subtitle,
            modifier = Modifier.testTagAsId("NonExistentStatusResultState"),
            content = {
                AsyncImage(
                    model = screen.iconUrl,
                    contentDescription = String.empty,
                    modifier = Modifier
                        .size(size = 72.dp)
                        .testTagAsId("NonExistentStatusResultStateIcon"),
                )
            },
        )
        // The button passes the tab type so the handler can tell which empty tab it came from.
        screen.button?.let { button ->
            MainButton(
                text = button.title,
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("NonExistentStatusMainButton"),
                onClick = { onAction(OnEmptyTabActionClicked(type)) },
            )
        }
    }
}

@Composable
private fun SectionHeader(section: AutoRefillMainPage.Sections) {
    // The bottom padding separates the header from the first item row, on top of the list's own
    // item spacing.
    Column(
        modifier = Modifier.padding(bottom = LocalAppThemeV3.spacing.brandSpace100),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = section.title,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
            color = LocalAppThemeV3.color.textBaseDefault,
            modifier = Modifier.testTagAsId("AutoRefillMainPageScreenSectionTitle"),
        )
        // The secondary line is omitted for an empty description, so a header with no description
        // shows just the title.
        if (section.description.isNotEmpty()) {
            Text(
                text = section.description,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                color = LocalAppThemeV3.color.textBaseSecondary,
                modifier = Modifier
                    .padding(top = LocalAppThemeV3.spacing.brandSpace050)
                    .testTagAsId("AutoRefillMainPageScreenSectionDescription"),
            )
        }
    }
}

@Composable
private fun RefillItem(
    item: AutoRefillMainPage.Items,
    onAction: (AutoRefillMainPageAction) -> Unit,
    type: String,
) {
    // Empty strings are turned into null before they reach DataContentItem, e.g. an item with
    // amount "" gets value = null.
    BannerWrapper(
        item = DataContentItem(
            title = item.title,
            subTitle = item.subtitle.takeIf(String::isNotEmpty),
            value = item.amount.takeIf(String::isNotEmpty),
            description = item.description.takeIf(String::isNotEmpty),
        ),
        color = BannerWrapperDefaults.Color.Inverse,
        modifier = Modifier.testTagAsId("RefillItem"),
        content = {
            RightIcon({
                // The click reports the item id, the tab type and the subscription id, so the
                // handler knows which entry on which tab was chosen.
                onAction(
                    OnRefillItemClicked(
                        item.id,
                        type,
                        item.subscriptionId,
                    )
                )
            })
        },
    )
}

/**
 * Both previews feed the same default state to the screen and differ only in the wrapping theme.
 */
@Preview(showBackground = true)
@Composable
private fun AutoRefillMainPageScreenTele2Preview() {
    Tele2AppTheme { AutoRefillMainPageScreen(uiState = mockUiState(), onAction = {}) }
}

@Preview(showBackground = true)
@Composable
private fun AutoRefillMainPageScreenTalreviaPreview() {
    TalreviaAppTheme { AutoRefillMainPageScreen(uiState = mockUiState(), onAction = {}) }
}

/**
 * Uses only the constructor defaults of the UI state.
 */
private fun mockUiState() = AutoRefillMainPageUiState()
