/*
 * Renders an insurance orders list from an OrdersListUiState and reports every user intent through
 * one onAction callback. OrdersListScreen builds a Scaffold with a toolbar and hands the
 * scaffold's inner padding and the orders to ContentWidget, which lays out one clickable row per
 * order. System back and the toolbar arrow both emit OnBackButtonClicked, so the caller handles
 * leaving the screen in one place. Two private composables render the screen under each app theme
 * with sample data from mockUiState.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.list

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.image.ImageStable
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.presentation.model.insurance.OrderUi
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun OrdersListScreen(
    uiState: OrdersListUiState,
    onAction: (OrdersListAction) -> Unit
) {
    // BackHandler intercepts the system back press while this screen is composed and sends the
    // same action as the toolbar arrow in place of the default back behaviour.
    BackHandler { onAction(OrdersListAction.OnBackButtonClicked) }

    // The paddingValues that Scaffold passes to content reserve the toolbar's height, and
    // ContentWidget applies them so the first rows are not drawn under the top bar.
    Scaffold(
        modifier = Modifier.testTagAsId("OrdersListScreenScaffold"),
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("OrdersListScreenToolbarWidget"),
                title = uiState.toolbarTitle,
                onBackClick = { onAction(OrdersListAction.OnBackButtonClicked) },
                elevation = 0.dp,
            )
        },
        content = { paddingValues ->
            ContentWidget(
                values = paddingValues,
                orders = uiState.orders,
                onAction = onAction,
            )
        },
    )
}

@Composable
private fun ContentWidget(
    orders: ImmutableList<OrderUi>,
    values: PaddingValues,
    onAction: (OrdersListAction) -> Unit,
) {
    // padding(values) comes after fillMaxSize, so the list fills the screen but is inset by the
    // scaffold's padding.
    LazyColumn(
        modifier = Modifier
            .testTagAsId("OrdersListScreenLazyColumn")
            .fillMaxSize()
            .padding(values),
    ) {
        // The 8 dp gap above the first order is a list item rather than outer padding, so it
        // scrolls away with the rows.
        item {
            Spacer(modifier = Modifier.padding(top = 8.dp))
        }
        // Each row's test tags embed data.id to tell rows apart, and a click sends OnOrderClicked
        // with the whole OrderUi. Title and period are each limited to one line with an ellipsis,
        // and the 48 dp image loads from imageLink with no content description.
        items(orders) { data ->
            RightIconWrapper(
                modifier = Modifier
                    .testTagAsId("OrdersListScreenOrder_${data.id}")
                    .clickableRipple { onAction(OrdersListAction.OnOrderClicked(data)) },
                item = DataContentItem(
                    title = DataContentDefaults.TextItem(
                        text = data.title,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    ),
                    subTitle = DataContentDefaults.TextItem(
                        text = data.period,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    ),
                ),
                startContent = {
                    ImageStable(
                        modifier = Modifier
                            .testTagAsId("OrdersListScreenImageOrder_${data.id}")
                            .size(48.dp),
                        image = ResourceImage.Url(data.imageLink),
                        contentDescription = null,
                    )
                }
            )
        }
    }
}

/**
 * Shows the screen in Tele2AppTheme with mock state and a no-op handler, so clicks and back do
 * nothing here.
 */
@Composable
private fun OrdersListScreenPreviewTele2() {
    Tele2AppTheme {
        OrdersListScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }
}

/**
 * Shows the same content under TalreviaAppTheme.
 */
@Composable
private fun OrdersListScreenPreviewTalrevia() {
    TalreviaAppTheme {
        OrdersListScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }
}

/**
 * Internal rather than private, so other code in the module can reuse this single-order sample
 * state. Its id, productId and imageLink all use String.empty.
 */
internal fun mockUiState() = OrdersListUiState(
    toolbarTitle = "Страхование",
    orders = immutableListOf(
        OrderUi(
            title = "«Турист» от несчастного случая",
            period = "3 августа 2024 — 5 августа 2024 ",
            id = String.empty,
            productId = String.empty,
            imageLink = String.empty,
        )
    )
)
