/*
 * Draws the auto-refill management screen from a RefillMainUiState and reports every user event as
 * a RefillMainAction through onAction, so the screen keeps no business state of its own.
 * RefillMainScreen builds the scaffold with the toolbar, an optional bottom button and an
 * LCEStateWidget, which shows ScreenShimmer as its loading content. Once content is available,
 * RefillMainTabs shows a tab row above a pull-to-refresh pager. The pager's pages list either
 * refill items or saved cards. The selected tab is synced both ways: a change in
 * uiState.selectedTab scrolls the pager, and the page the pager settles on is sent back as
 * OnTabSelected.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.existent

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.LoadingStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.tabs.Tabs
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.common.compose.util.DisposableEffectWithLifecycle
import kz.zalvafen.mfs.common.presentation.model.card.CardUi
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.refill.RefillType
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Entry composable for the screen. The snackbar host state defaults to a remembered instance, but
 * a caller can pass its own to show messages from outside. Both the toolbar back arrow and the
 * system back gesture send the same OnBackClicked action.
 */
@Composable
internal fun RefillMainScreen(
    uiState: RefillMainUiState,
    onAction: (RefillMainAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // Sends OnResume whenever the lifecycle reports ON_RESUME, so the action handler can react
    // each time the user returns to this screen. Other lifecycle events are ignored.
    DisposableEffectWithLifecycle(onEvent = { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            onAction(RefillMainAction.OnResume)
        }
    })

    // Intercepts system back while this screen is composed, so leaving the screen is decided by
    // whoever handles OnBackClicked.
    BackHandler {
        onAction(RefillMainAction.OnBackClicked)
    }

    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("RefillMainScreenToolbarWidget"),
                title = stringResource(R.string.mfs_refill_toolbar),
                onBackClick = { onAction(RefillMainAction.OnBackClicked) },
                elevation = 0.dp
            )
        },
        bottomBar = {
            if (uiState.isBtnVisible) {
                // The label comes from the selected tab's buttonText, so switching tabs changes
                // the button text. The whole button is left out when isBtnVisible is false.
                MainButton(
                    modifier = Modifier
                        .padding(LocalAppTheme.spacing.paddingL)
                        .testTagAsId("RefillMainScreenButton"),
                    text = stringResource(uiState.selectedTab.buttonText),
                    onClick = { onAction(RefillMainAction.OnButtonClicked) })
            }
        }
    ) { padding ->
        Box(modifier = Modifier
            .padding(padding)
            .testTagAsId("RefillMainScreenLCEStateWidget")
            .fillMaxSize()
        ) {
            // Chooses between the shimmer, an error view whose button sends OnRefreshPageClicked,
            // and the tabbed content, based on uiState.lceState.
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = { ScreenShimmer() },
                onButtonClick = { onAction(RefillMainAction.OnRefreshPageClicked) }
            ) {
                Box(modifier = Modifier.fillMaxSize()) {
                    RefillMainTabs(uiState, onAction)

                    // The loader is declared after the tabs inside the same Box, so it is drawn on
                    // top of them while isLoaderVisible is true.
                    if (uiState.isLoaderVisible) {
                        LoadingStateWidget(
                            modifier = Modifier
                                .testTagAsId("RefillMainScreenLoader")
                                .clickable(enabled = false) {}
                        )
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun RefillMainTabs(
    uiState: RefillMainUiState,
    onAction: (RefillMainAction) -> Unit
) {
    // Labels are built in Tab.entries order, so label i always belongs to Tab.entries[i]. The tab
    // row and the pager both rely on that index match.
    val tabs = immutableListOf(RefillMainUiState.Tab.entries.map { stringResource(it.nameRes) })
    // The pager starts on the index of the selected tab, for example page 1 when the second tab is
    // selected. The page count follows the number of tab labels.
    val pagerState = rememberPagerState(
        initialPage = RefillMainUiState.Tab.entries.indexOf(uiState.selectedTab),
        pageCount = { tabs.size }
    )
    val selectedTab = uiState.selectedTab

    val pullRefreshState = rememberPullRefreshState(
        refreshing = uiState.isRefreshing,
        onRefresh = { onAction(RefillMainAction.OnRefreshPage) }
    )

    Column(modifier = Modifier.fillMaxSize()) {
        // The highlighted index is found by looking up the selected tab's label in the label list.
        // A tap maps the index back to Tab.entries[index] and only sends an action; the pager
        // moves later, when the state changes.
        Tabs(
            modifier = Modifier.testTagAsId("RefillMainScreenTabs"),
            tabs = tabs,
            selectedIndex = tabs.indexOf(stringResource(uiState.selectedTab.nameRes)),
            onTabSelected = { index, _ ->
                onAction(RefillMainAction.OnTabSelected(RefillMainUiState.Tab.entries[index]))
            }
        )

        // clipToBounds keeps the pull indicator and the pager from drawing outside this area while
        // pulling. Pulling down sends OnRefreshPage, and the spinner follows uiState.isRefreshing.
        Box(
            modifier = Modifier
                .testTagAsId("RefillMainScreenPullRefresh")
                .clipToBounds()
                .pullRefresh(pullRefreshState)
        ) {
            // Pages are matched to tabs by Tab.position, while the two LaunchedEffects below use
            // indexes in Tab.entries. Each position must equal its entry index, or swipes and
            // selections would point to different tabs. A page that matches no position renders
            // empty.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.testTagAsId("RefillMainScreenHorizontalPager")
            ) { page ->
                when (page) {
                    RefillMainUiState.Tab.Refills.position -> {
                        RefillsTabContent(uiState, onAction)
                    }

                    RefillMainUiState.Tab.Cards.position -> {
                        CardsTabContent(uiState, onAction)
                    }
                }
            }

            // Declared after the pager so it overlays the page content, pinned to the top centre.
            PullRefreshIndicator(
                refreshing = uiState.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
                    .testTagAsId("RefillMainScreenPullRefreshIndicator"),
            )
        }
    }

    // Scrolls the pager to the tab selected in the state
    LaunchedEffect(selectedTab) {
        // Restarts whenever selectedTab changes and animates the pager to that tab's index. This
        // is how a tab tap or a state-driven tab change reaches the pager.
        pagerState.animateScrollToPage(RefillMainUiState.Tab.entries.indexOf(uiState.selectedTab))
    }

    // Reports the page the user swiped to
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page once at start and again each time it changes. Each
        // emission becomes OnTabSelected, so a swipe updates the state. When this effect's scroll
        // moves the pager, the selection already in the state is reported back.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onAction(RefillMainAction.OnTabSelected(RefillMainUiState.Tab.entries[page]))
        }
    }
}

/**
 * Scrollable list of refill items, each shown as an inverse banner with title, amount and phone.
 * Tapping the trailing area sends OnRefillClicked for that item.
 */
@Composable
private fun RefillsTabContent(
    uiState: RefillMainUiState,
    onAction: (RefillMainAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .testTagAsId("RefillMainScreenContentColumn")
    ) {
        Spacer(Modifier.size(LocalAppTheme.spacing.paddingL))

        // The list index is used only to build unique test tags per row, such as
        // RefillMainScreenRefillItem0.
        uiState.refillItems.forEachIndexed { index, refillItem ->
            BannerWrapper(
                item = DataContentItem(
                    title = refillItem.title.toStringCompose(),
                    value = refillItem.amount.toStringCompose(),
                    subTitle = refillItem.phone.toStringCompose(),
                ),
                color = BannerWrapperDefaults.Color.Inverse,
                content = {
                    RightIcon(
                        onClick = { onAction(RefillMainAction.OnRefillClicked(refillItem)) },
                        rightIcon = {
                            if (refillItem.type == RefillType.BY_PERIOD) {
                                // Only refills of type BY_PERIOD get a close icon, with its own
                                // ripple click that sends OnRefillDeleteIconClicked. Every other
                                // type gets a plain chevron with no click of its own.
                                Icon(
                                    modifier = Modifier
                                        .clickableRipple { onAction(
                                            RefillMainAction.OnRefillDeleteIconClicked(refillItem)
                                        ) }
                                        .testTagAsId("RefillMainScreenRefillItemIcon$index")
                                        .size(14.dp),
                                    painter = painterResource(kz.zalvafen.core.ui.R.drawable.ic_close_dark)
                                )
                            } else {
                                Icon(
                                    modifier = Modifier.size(14.dp),
                                    painter = painterResource(R.drawable.ic_mfs_chevron_right)
                                )
                            }
                        }
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppTheme.spacing.paddingL)
                    .testTagAsId("RefillMainScreenRefillItem$index")
            )

            Spacer(Modifier.size(LocalAppTheme.spacing.paddingM))
        }
    }
}

/**
 * Scrollable list of saved cards. Each row's delete icon sends OnCardDeleteClicked for that card.
 */
@Composable
private fun CardsTabContent(
    uiState: RefillMainUiState,
    onAction: (RefillMainAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .testTagAsId("RefillMainScreenContentColumn")
    ) {
        Spacer(Modifier.size(LocalAppTheme.spacing.paddingL))

        uiState.cards.forEachIndexed { index, cardUi ->
            CardItem(ui = cardUi, onDeleteClick = { onAction(RefillMainAction.OnCardDeleteClicked(cardUi)) }, index)
            Spacer(Modifier.size(LocalAppTheme.spacing.paddingM))
        }
    }
}

/**
 * One saved card row: issuer image, masked number, and a close icon that calls onDeleteClick. The
 * index is used only for the test tags.
 */
@Composable
private fun CardItem(ui: CardUi, onDeleteClick: () -> Unit, index: Int) {
    Card(
        Modifier
            .testTagAsId("RefillMainScreenCardItem$index")
            .fillMaxWidth()
            .padding(horizontal = LocalAppTheme.spacing.paddingL, vertical = 0.dp),
        shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusS),
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier
                .testTagAsId("RefillMainScreenCardItemRow$index")
                .fillMaxWidth()
                .background(LocalAppTheme.colors.colorFill)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            val context = LocalContext.current
            // Loads the card image from ui.imageLink with Coil. The same credit-card drawable is
            // set as placeholder, error and fallback, so an icon shows while loading, when loading
            // fails and when the link is null.
            Image(
                modifier = Modifier
                    .testTagAsId("RefillMainScreenCardItemImage$index")
                    .size(24.dp),
                painter = rememberAsyncImagePainter(
                    ImageRequest
                        .Builder(context)
                        .data(ui.imageLink)
                        .placeholder(R.drawable.ic_mfs_creditcard_filled)
                        .error(R.drawable.ic_mfs_creditcard_filled)
                        .fallback(R.drawable.ic_mfs_creditcard_filled)
                        .build()
                ),
                contentDescription = null
            )

            // weight(1f) gives the mask text all remaining width, which pushes the delete icon to
            // the row's end.
            Text(
                text = ui.cardMask,
                modifier = Modifier
                    .testTagAsId("RefillMainScreenCardItemText$index")
                    .weight(1f),
                color = LocalAppTheme.colors.colorText,
                style = LocalAppTheme.typographies.mediumMedium
            )

            Image(
                modifier = Modifier
                    .testTagAsId("RefillMainScreenCardItemDeleteIcon$index")
                    .clickable { onDeleteClick() },
                painter = rememberVectorPainter(Icons.Default.Close),
                contentDescription = null
            )
        }
    }
}

/**
 * Placeholder shown while the screen loads: a fixed number of full-width rounded shimmer bars,
 * each preceded by a spacer. All sizes come from the app theme.
 */
@Composable
fun ScreenShimmer() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("RefillMainScreenShimmer")
    ) {
        repeat(SHIMMER_WIDGET_ITEM_REPEAT) {
            Spacer(Modifier.size(LocalAppTheme.spacing.paddingM))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppTheme.spacing.paddingM, vertical = 0.dp)
                    .height(LocalAppTheme.sizing.sizeXL)
                    .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusS))
                    .shimmerEffect(true)
            )
        }
    }
}

/**
 * Renders the screen with a default RefillMainUiState and an action handler that does nothing,
 * inside the Tele2 theme.
 */
@Preview
@Composable
private fun Tele2RefillMainScreenPreview() {
    Tele2AppTheme {
        RefillMainScreen(
            uiState = RefillMainUiState(),
            onAction = {}
        )
    }
}

/**
 * Number of shimmer bars ScreenShimmer draws, one bar and one spacer per repeat.
 */
private const val SHIMMER_WIDGET_ITEM_REPEAT = 15
