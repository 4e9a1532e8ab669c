/*
 * Renders an insurance screen with a row of tabs whose bodies are either a product list or an
 * orders list, built entirely from InsuranceTabsUiState. Every user interaction (back, retry, tab
 * click, item click, bottom button) is forwarded as an InsuranceTabsAction through the single
 * onAction callback. The screen never changes its own selection: a tab click only reports the
 * index, so the caller must send back a new selectedTabIndex for the tab to switch. The
 * hasAtLeastOneOrder flag controls both the bottom insured-event button and whether the orders tab
 * shows an empty state or a list.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.tabs

import androidx.compose.ui.tooling.preview.Preview
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.image.ImageStable
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyState
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyStateBtnData
import kz.zalvafen.core.ui.compose.widget.tabs.Tabs
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.common.compose.widget.BlockingLoader
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.insurance.InsuranceTabs
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.InsuranceTabsUi
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Entry point. The snackbar host state defaults to one remembered here, so a caller that needs to
 * show snackbars must pass its own. It is handed down to rememberScaffoldState in ContentWidget.
 */
@Composable
internal fun InsuranceTabsScreen(
    uiState: InsuranceTabsUiState,
    onAction: (InsuranceTabsAction) -> Unit,
    state: SnackbarHostState = remember { SnackbarHostState() }
) {

    // System back sends the same action as the toolbar back arrow, so both paths are handled in
    // one place. While this is composed, back is intercepted, so nothing navigates unless the
    // action handler does it.
    BackHandler {
        onAction.invoke(InsuranceTabsAction.OnBackButtonClicked)
    }

    // LCEStateWidget is driven by uiState.state, and its retry button sends OnRetryButtonClicked.
    // The trailing lambda supplies the content it displays.
    LCEStateWidget(
        state= uiState.state,
        onButtonClick = { onAction.invoke(InsuranceTabsAction.OnRetryButtonClicked) }
    ) {
        ContentWidget(
            uiState.toolbarTitle,
            uiState.tabs,
            uiState.selectedTabIndex,
            uiState.hasAtLeastOneOrder,
            onAction,
            state
        )

        // The blocking loader is composed after ContentWidget in the same content lambda, so while
        // isLoading is true it is shown in addition to the content rather than replacing it.
        if (uiState.isLoading) {
            BlockingLoader()
        }
    }
}

@Composable
private fun ContentWidget(
    toolbarTitle: String,
    tabs: ImmutableList<InsuranceTabsUi.TabUi>,
    selectedTabIndex: Int,
    hasAtLeastOneOrder: Boolean,
    onAction: (InsuranceTabsAction) -> Unit,
    state: SnackbarHostState
) {
    // The scaffold uses the passed SnackbarHostState. The bottom bar holds a button only when at
    // least one order exists; otherwise the slot is left empty.
    SnackbarScaffold(
        modifier = Modifier.testTagAsId("InsuranceTabsScreenScaffold"),
        scaffoldState = rememberScaffoldState(snackbarHostState = state),
        topBar = {
            ToolbarWidget(
                title = toolbarTitle,
                modifier = Modifier.testTagAsId("InsuranceTabsScreenToolbarWidget"),
                onBackClick = { onAction.invoke(InsuranceTabsAction.OnBackButtonClicked) },
                elevation = 0.dp,
            )
        },
        bottomBar = {
            if (hasAtLeastOneOrder) {
                // Reports OnAccidentButtonClicked. The button exists only while hasAtLeastOneOrder
                // is true, so this action cannot fire on an empty orders state.
                MainButton(
                    text = stringResource(R.string.mfs_insured_event),
                    modifier = Modifier
                        .testTagAsId("InsuranceTabsScreenButtonInsuredEvent")
                        .padding(LocalAppTheme.spacing.paddingL),
                    onClick = { onAction.invoke(InsuranceTabsAction.OnAccidentButtonClicked) }
                )
            }
        }
        ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // The tab row and the tab body receive the same selectedTabIndex, which keeps the
            // highlighted tab and the shown content in step.
            TabsRow(tabs, selectedTabIndex, onAction)

            TabContent(tabs, selectedTabIndex, hasAtLeastOneOrder, onAction)
        }
    }
}

@Composable
private fun TabsRow(
    tabs: ImmutableList<InsuranceTabsUi.TabUi>,
    selectedTabIndex: Int,
    onAction: (InsuranceTabsAction) -> Unit
) {
    val modifier = Modifier.testTagAsId("InsuranceTabsScreenTabs")
    // Titles are recomputed only when the tabs list changes. For example, the preview's two tabs
    // produce a two-title list in the same order as tabs.
    val titles = remember(tabs) { tabs.map { it.title }.let(::ImmutableList) }

    // The second callback argument is ignored and only the index is reported. The tab row is
    // fixed-width, not scrollable.
    Tabs(
        modifier = modifier,
        tabs = titles,
        selectedIndex = selectedTabIndex,
        onTabSelected = { tabIndex, _ -> onAction(InsuranceTabsAction.OnTabClicked(tabIndex)) },
        isScrollable = false
    )
}

/**
 * Precondition: selectedTabIndex must be -1 or a valid index into tabs. Any other value makes
 * tabs[selectedTabIndex] throw.
 */
@Composable
private fun TabContent(
    tabs: ImmutableList<InsuranceTabsUi.TabUi>,
    selectedTabIndex: Int,
    hasAtLeastOneOrder: Boolean,
    onAction: (InsuranceTabsAction) -> Unit
) {
    // -1 means no tab is selected
    if (selectedTabIndex == -1) return
    val selectedContent = tabs[selectedTabIndex]
    // Dispatches on the tab's subtype. Only the Orders branch needs hasAtLeastOneOrder, to choose
    // between its empty state and its list.
    when (selectedContent) {
        is InsuranceTabsUi.TabUi.Products -> ProductsTab(selectedContent, onAction)

        is InsuranceTabsUi.TabUi.Orders -> OrdersTab(selectedContent, hasAtLeastOneOrder, onAction)
    }
}

@Composable
private fun ProductsTab(
    products: InsuranceTabsUi.TabUi.Products,
    onAction: (InsuranceTabsAction) -> Unit
) {
    // No item keys are given, so rows are identified by position. Each row's test tag embeds
    // item.id.
    LazyColumn(
        modifier = Modifier.testTagAsId("InsuranceTabsScreenLazyColumnProducts")
    ) {
        items(products.items) { item ->
            val modifier = Modifier.testTagAsId("InsuranceTabsScreenProduct_${item.id}")
                .clickableRipple(
                    onClick = {
                        onAction(InsuranceTabsAction.OnProductClicked(item))
                    })

            // Each row shows a one-line, ellipsized title and subtitle with a 48dp image loaded
            // from item.imageLink. Clicking a row reports the whole item through OnProductClicked.
            RightIconWrapper(
                modifier = modifier,
                item = DataContentItem(
                    title = DataContentDefaults.TextItem(
                        text = item.title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    ),
                    subTitle = DataContentDefaults.TextItem(
                        text = item.subTitle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                ),
                startContent = {
                    val modifierStartIcon = Modifier
                        .testTagAsId("InsuranceTabsScreenImageStableProduct_${item.id}")
                        .size(size = 48.dp)

                    ImageStable(
                        image = ResourceImage.Url(item.imageLink),
                        modifier = modifierStartIcon,
                        contentDescription = null
                    )
                }
            )
        }
    }
}

@Composable
private fun OrdersTab(
    orders: InsuranceTabsUi.TabUi.Orders,
    hasAtLeastOneOrder: Boolean,
    onAction: (InsuranceTabsAction) -> Unit
) {
    // The empty state is chosen from the hasAtLeastOneOrder flag, not from orders.items. When the
    // flag is false the list is ignored; when it is true and the list is empty, an empty
    // LazyColumn is shown.
    if (!hasAtLeastOneOrder) {
        // The Box fills the space with TopStart alignment, but the EmptyState's own align(Center)
        // modifier overrides that for this child.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The empty state's button sends OnChooseProductButtonClicked so the handler can lead
            // the user to products.
            EmptyState(
                modifier = Modifier
                    .testTagAsId("InsuranceTabsScreenEmptyState")
                    .align(alignment = Alignment.Center),
                title = stringResource(R.string.mfs_my_insurance_empty_title),
                subtitle = stringResource(R.string.mfs_my_insurance_empty_subtitle),
                buttonData = EmptyStateBtnData(
                    text = stringResource(R.string.mfs_insurance_choose),
                    onClick = {
                        onAction(InsuranceTabsAction.OnChooseProductButtonClicked)
                    }
                )
            )
        }
    } else {
        LazyColumn(
            modifier = Modifier.testTagAsId("InsuranceTabsScreenLazyColumnOrders")
        ) {
            // Order rows follow the same pattern as product rows, with test tags built from
            // item.id. Clicks report the item through OnOrderClicked.
            items(orders.items) { item ->
                val modifier = Modifier
                    .testTagAsId("InsuranceTabsScreenOrder_${item.id}").clickableRipple(
                        onClick = {
                            onAction(InsuranceTabsAction.OnOrderClicked(item))
                        }
                    )

                // Unlike product rows, the subtitle here is item.period.
                RightIconWrapper(
                    modifier = modifier,
                    item = DataContentItem(
                        title = DataContentDefaults.TextItem(
                            text = item.title,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        ),
                        subTitle = DataContentDefaults.TextItem(
                            text = item.period,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    ),
                    startContent = {
                        val modifierStartIcon = Modifier
                            .testTagAsId("InsuranceTabsScreenImageStableOrder_${item.id}")
                            .size(size = 48.dp)

                        ImageStable(
                            image = ResourceImage.Url(item.imageLink),
                            modifier = modifierStartIcon,
                            contentDescription = null
                        )
                    }
                )
            }
        }
    }
}


/**
 * Both previews render the same mock state and differ only in the wrapping theme.
 */
@Preview
@Composable
private fun InsuranceTabsScreenPreviewTele2() {
    Tele2AppTheme {
        InsuranceTabsScreen(uiState = mockUiState(), onAction = {})
    }
}

@Preview
@Composable
private fun InsuranceTabsScreenPreviewTalrevia() {
    TalreviaAppTheme {
        InsuranceTabsScreen(uiState = mockUiState(), onAction = {})
    }
}

/**
 * Builds preview data with selectedTabIndex 0, so the products tab is shown with one product and
 * an empty orders tab. Fields not passed here, such as hasAtLeastOneOrder, state and isLoading,
 * take InsuranceTabsUiState's defaults.
 */
private fun mockUiState() = InsuranceTabsUiState(
    toolbarTitle = "Страхование",
    tabs = immutableListOf(
        // Products
        InsuranceTabsUi.TabUi.Products(
            title = "Рекомендации",
            items = InsuranceTabs.Tab.Product(
                            id = String.empty,
                            title = "«Турист» от несчастного случая",
                            subTitle = "Sample Insurer",
                            imageLink = String.empty
                        ).let(::listOf)
        ),

        // Orders
        InsuranceTabsUi.TabUi.Orders(
            title = "Мои страховки",
            items = listOf()
        )
    ),
    selectedTabIndex = 0,
)
