/*
 * Draws the orders screen in Jetpack Compose from an OrdersUiState and reports every user
 * interaction as an OrdersAction through one onAction callback, keeping no state of its own.
 * OrdersScreen wraps the content in a toolbar scaffold and LCEStateWidget, then picks
 * OrdersEmptyContent or OrdersListContent depending on whether the orders list is empty.
 * OrdersListContent lays out one OrderItem per order under pull-to-refresh. The caller owns the
 * state and must react to OnClose, OnRetryClicked, OnRefresh and OnOrderClicked, feeding a new
 * uiState back in.
 */
package kz.zalvafen.eshop.presentation.screen.main.orders

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.pullRefreshBox.PullRefreshBox
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.order.OrderData
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * A status equal to this value gets a green badge in OrderItem, and every other status value gets
 * a blue one.
 */
private const val ORDER_STATUS_FINISHED = 7

@Composable
fun OrdersScreen(
    uiState: OrdersUiState,
    onAction: (OrdersAction) -> Unit
) {
    // The system back gesture sends the same OnClose as the toolbar back arrow, so the caller
    // handles both exits in one place.
    BackHandler { onAction(OrdersAction.OnClose) }

    Scaffold(
        modifier = Modifier.testTagAsId("OrdersScreenScaffold"),
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.main_bottom_navbar_orders_text),
                modifier = Modifier.testTagAsId("OrdersScreenToolbar"),
                onBackClick = { onAction(OrdersAction.OnClose) },
                elevation = 0.dp
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // The orders branch below is passed as the content lambda, and lceState is handed to
            // the widget with it. The widget's button callback is wired to OnRetryClicked, so a
            // retry goes through the caller like any other action.
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = { onAction(OrdersAction.OnRetryClicked) }
            ) {
                // The empty check runs before the list is built, so an empty list never reaches
                // PullRefreshBox. Pull-to-refresh is therefore offered only while at least one
                // order is shown.
                if (uiState.orders.isEmpty()) {
                    OrdersEmptyContent(onAction = onAction)
                } else {
                    OrdersListContent(
                        orders = uiState.orders,
                        isRefreshing = uiState.isRefreshing,
                        onAction = onAction
                    )
                }
            }
        }
    }
}

@Composable
private fun OrdersListContent(
    orders: ImmutableList<OrderData>,
    isRefreshing: Boolean,
    onAction: (OrdersAction) -> Unit
) {
    // The spinner follows isRefreshing from the caller's state, and onRefresh only sends
    // OnRefresh. The caller must flip isRefreshing back to false when loading ends, or the
    // indicator keeps showing.
    PullRefreshBox(
        isRefreshing = isRefreshing,
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("OrdersScreenPullRefreshBox"),
        onRefresh = { onAction(OrdersAction.OnRefresh) }
    ) {
        // Items are separated by brandSpace300. The list also has brandSpace300 above the first
        // card and brandSpace400 below the last, with no horizontal padding, because each card
        // insets itself.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .testTagAsId("OrdersScreenLazyColumn"),
            contentPadding = PaddingValues(
                start = 0.dp,
                top = LocalAppThemeV3.spacing.brandSpace300,
                end = 0.dp,
                bottom = LocalAppThemeV3.spacing.brandSpace400
            ),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300)
        ) {
            // Cards appear one per order, in the order of the given ImmutableList.
            items(orders) { order ->
                OrderItem(
                    data = order,
                    onAction = onAction
                )
            }
        }
    }
}

@Composable
private fun OrderItem(
    data: OrderData,
    onAction: (OrdersAction) -> Unit
) {
    // The order of the modifiers sets the card's shape. The outer horizontal padding comes first
    // and insets the card from the screen edges. The clip comes before background and the ripple,
    // so both follow the rounded corners. The inner padding comes after clickableRipple, so taps
    // on the padded area still send OnOrderClicked with this order's id.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
            .background(LocalAppThemeV3.color.backgroundBaseDefault)
            .clickableRipple { onAction(OrdersAction.OnOrderClicked(data.id)) }
            .padding(LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("OrdersScreenOrderItem"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width the arrow does not use, which keeps the
        // arrow at the trailing edge.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            // The badge shows the server-provided statusName as text, and only its colour comes
            // from the numeric status. For example, the preview order with status 0 gets Blue, and
            // the one with ORDER_STATUS_FINISHED gets Green.
            BadgeWidget(
                text = data.statusName,
                modifier = Modifier.testTagAsId("OrdersScreenOrderStatusBadge"),
                type = if (data.status == ORDER_STATUS_FINISHED) {
                    BadgeType.Green
                } else {
                    BadgeType.Blue
                }
            )
            // The numeric order id is passed as a format argument to the label resource, so the
            // preview order with id 2 shows that label filled in with 2.
            Text(
                text = stringResource(R.string.orders_page_order_id_label, data.id),
                modifier = Modifier
                    .padding(top = LocalAppThemeV3.spacing.brandSpace200)
                    .testTagAsId("OrdersScreenOrderId"),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentLarge
            )
        }
        // The arrow is decorative, so contentDescription is null. It is drawn at a fixed size of 8
        // by 14 dp.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_forward),
            contentDescription = null,
            modifier = Modifier
                .size(width = 8.dp, height = 14.dp)
                .testTagAsId("OrdersScreenOrderArrow"),
            tint = LocalAppThemeV3.color.iconBaseDefault
        )
    }
}

@Composable
private fun OrdersEmptyContent(
    onAction: (OrdersAction) -> Unit
) {
    // The empty-state column fills the whole area and centres its icon, texts and button on both
    // axes.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("OrdersScreenEmptyContent"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconWidget(
            painter = painterResource(R.drawable.ic_empty_list),
            background = IconBackground.NoBackground(
                size = NoBackgroundIconSize.XXLarge
            ),
            modifier = Modifier.testTagAsId("OrdersScreenEmptyIcon")
        )
        Text(
            text = stringResource(R.string.fragment_orders_empty_list_text),
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("OrdersScreenEmptyTitle"),
            textAlign = TextAlign.Center,
            color = LocalAppThemeV3.color.emptyStateTextTitle,
            style = LocalAppThemeV3.typography.titleBrandMedium
        )
        Text(
            text = stringResource(R.string.fragment_orders_empty_list_description),
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace300)
                .testTagAsId("OrdersScreenEmptyDescription"),
            textAlign = TextAlign.Center,
            color = LocalAppThemeV3.color.emptyStateTextSubTitle,
            style = LocalAppThemeV3.typography.bodyRegularLarge
        )
        // The catalogue button sends OnClose, the same action as back, so what it leads to depends
        // entirely on how the caller handles closing.
        MainButton(
            text = stringResource(R.string.fragment_orders_page_open_catalogue_button_text),
            onClick = { onAction(OrdersAction.OnClose) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalAppThemeV3.spacing.brandSpace600)
                .testTagAsId("OrdersScreenOpenCatalogueButton"),
            type = MainButtonType.Secondary
        )
    }
}

/**
 * This preview renders two orders with different status values, so both badge colours can be
 * checked side by side.
 */
@Preview
@Composable
private fun OrdersScreenPreview() {
    Tele2AppTheme {
        OrdersScreen(
            uiState = OrdersUiState(
                orders = ImmutableList(
                    listOf(
                        OrderData(
                            id = 1,
                            statusName = "В обработке",
                            status = 0
                        ),
                        OrderData(
                            id = 2,
                            statusName = "Завершён",
                            status = ORDER_STATUS_FINISHED
                        )
                    )
                )
            ),
            onAction = {}
        )
    }
}

/**
 * This preview builds OrdersUiState from its default values with a no-op callback, so what it
 * shows depends on those defaults.
 */
@Preview
@Composable
private fun OrdersScreenEmptyPreview() {
    Tele2AppTheme {
        OrdersScreen(
            uiState = OrdersUiState(),
            onAction = {}
        )
    }
}
