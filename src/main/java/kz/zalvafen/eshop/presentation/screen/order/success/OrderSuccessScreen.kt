/*
 * Renders the screen shown after an order is placed: a scrollable block with a title, a subtitle
 * and a list of order detail rows, plus buttons pinned below it. OrderSuccessScreen wraps
 * everything in a snackbar scaffold and a load/content/error switch driven by the state's
 * lceState. OrderSuccessContent and OrderSuccessBottomButtons read the same OrderSuccessUiState.
 * No state is changed here; each user intent is reported to the caller through onAction, so the
 * caller decides navigation and loading.
 */
package kz.zalvafen.eshop.presentation.screen.order.success

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.screen.order.OrderInfoItem
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Entry point of the screen. The default snackbarHostState is remembered per composition, so a
 * caller that wants to show snackbars must pass its own instance and keep a reference to it.
 */
@Composable
fun OrderSuccessScreen(
    uiState: OrderSuccessUiState,
    onAction: (OrderSuccessAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // System back is intercepted so it sends the same home action as the toolbar arrow, instead of
    // popping back into the finished checkout flow.
    BackHandler {
        onAction(OrderSuccessAction.OnHomeClicked)
    }

    // The scaffold state is rebuilt around the given snackbarHostState, so snackbars posted to
    // that host appear in this scaffold.
    SnackbarScaffold(
        modifier = Modifier.testTagAsId("OrderSuccessScreenScaffold"),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.fragment_order_details_topAppBar_title_text),
                modifier = Modifier.testTagAsId("OrderSuccessScreenToolbar"),
                onBackClick = {
                    onAction(OrderSuccessAction.OnHomeClicked)
                },
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentAlignment = Alignment.TopStart,
            ) {
                // uiState.lceState selects what is drawn. A CircularProgressIndicator fills the
                // loading slot, and the widget's button also sends OnHomeClicked, so no path on
                // this screen leads anywhere but home or the receipt.
                LCEStateWidget(
                    uiState.lceState,
                    { CircularProgressIndicator() },
                    onButtonClick = {
                        onAction(OrderSuccessAction.OnHomeClicked)
                    }
                ) {
                    // Passed as the trailing lambda, so the order details are handed to
                    // LCEStateWidget rather than drawn directly in the Box.
                    OrderSuccessContent(
                        uiState = uiState,
                        onAction = onAction
                    )
                }
            }
        }
    )
}

/**
 * Splits the height into a scrolling details area and a fixed button area beneath it.
 */
@Composable
private fun OrderSuccessContent(
    uiState: OrderSuccessUiState,
    onAction: (OrderSuccessAction) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) makes this column take all height left after the buttons, so the buttons stay
        // at the bottom and only the details scroll. Because verticalScroll comes before the
        // padding modifiers, the padding belongs to the scrolled content and scrolls with it.
        Column(
            modifier = Modifier
                .weight(weight = 1f)
                .verticalScroll(state = rememberScrollState())
                .padding(top = LocalAppThemeV3.spacing.brandSpace600)
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .fillMaxWidth()
                .testTagAsId("OrderSuccessScreenColumn"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.fragment_order_details_title),
                modifier = Modifier.testTagAsId("OrderSuccessScreenTitle"),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.titleBrandMedium,
            )
            // The subtitle wording depends on shouldShowPreorderSubtitle(), so a preorder gets its
            // own text while the title stays the same.
            val subtitleText = if (uiState.shouldShowPreorderSubtitle()) {
                stringResource(R.string.eshop_preorder_details_subtitle)
            } else {
                stringResource(R.string.eshop_order_details_subtitle)
            }

            Text(
                text = subtitleText,
                modifier = Modifier
                    .padding(top = LocalAppThemeV3.spacing.brandSpace200)
                    .testTagAsId("OrderSuccessScreenSubtitle"),
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
            )
            // The background is applied after the top padding, so the rounded card begins below
            // the gap rather than filling it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = LocalAppThemeV3.spacing.brandSpace600)
                    .background(
                        color = LocalAppThemeV3.color.backgroundBaseDefault,
                        shape = RoundedCornerShape(
                            size = LocalAppThemeV3.borderRadius.brandBorderRadius200
                        )
                    )
                    .testTagAsId("OrderSuccessScreenItemsColumn"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Rows are drawn in list order with no separators added here. An empty list leaves
                // an empty rounded card. The shared prefix gives each row's test tags this
                // screen's namespace.
                uiState.orderDetailsList.forEach { item ->
                    OrderInfoItem(
                        item = item,
                        testTagPrefix = "OrderSuccessScreen"
                    )
                }
            }
        }
        // Placed after the weighted column, so it is measured at its natural height and sits at
        // the bottom of the screen.
        OrderSuccessBottomButtons(uiState, onAction)
    }
}

/**
 * The primary home button is always shown. Its spacing comes from spacedBy, so the gap appears
 * only when the receipt button is present too.
 */
@Composable
private fun OrderSuccessBottomButtons(
    uiState: OrderSuccessUiState,
    onAction: (OrderSuccessAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300,
            ),
        verticalArrangement = Arrangement.spacedBy(
            space = LocalAppThemeV3.spacing.brandSpace200,
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        MainButton(
            text = stringResource(
                R.string.back_to_home_page_button_text
            ),
            onClick = {
                onAction(OrderSuccessAction.OnHomeClicked)
            },
            modifier = Modifier.testTagAsId(
                "OrderSuccessScreenHomeButton"
            ),
            type = MainButtonType.Primary,
        )
        // The receipt button is present only when shouldShowReceiptButton() is true. Its isLoading
        // follows uiState.isLoading, so the caller's receipt request state is reflected on this
        // button alone.
        if (uiState.shouldShowReceiptButton()) {
            MainButton(
                text = stringResource(R.string.fragment_order_details_show_receipt_button_text),
                onClick = {
                    onAction(OrderSuccessAction.OnShowReceiptClicked)
                },
                modifier = Modifier.testTagAsId(
                    "OrderSuccessScreenShowReceiptButton"
                ),
                type = MainButtonType.Secondary,
                isLoading = uiState.isLoading
            )
        }
    }
}

/**
 * Builds the state from only orderId = 42L, leaving every other field at its default, inside the
 * app theme so the LocalAppThemeV3 values resolve.
 */
@Preview
@Composable
private fun OrderSuccessScreenPreview() {
    Tele2AppTheme {
        OrderSuccessScreen(
            uiState = OrderSuccessUiState(orderId = 42L),
            onAction = {}
        )
    }
}
