/*
 * Renders an order's details screen from an immutable OrderDetailsUiState and reports every user
 * intent back through a single onAction callback as an OrderDetailsAction. OrderDetailsScreen
 * wraps the toolbar and content in a snackbar scaffold and gates the content behind the
 * load/content/error state. OrderDetailsContent stacks a scrollable area with the order rows and
 * an optional scoring status card above a fixed footer of buttons. OrderDetailsBottomButtons
 * chooses which buttons to show from flags on the state. The screen holds no state of its own
 * besides scroll position, so what it shows changes only when the caller supplies a new uiState.
 */
package kz.zalvafen.eshop.presentation.screen.order.details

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
 * The snackbarHostState defaults to one remembered here, but a caller can pass its own host to
 * show snackbars on this scaffold from outside.
 */
@Composable
internal fun OrderDetailsScreen(
    uiState: OrderDetailsUiState,
    onAction: (OrderDetailsAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The system back gesture is intercepted and sent as the same OnBackClicked action as the
    // toolbar arrow, so back handling has a single path.
    BackHandler { onAction(OrderDetailsAction.OnBackClicked) }

    // The test tags set here and below through testTagAsId give UI tests stable ids for each part
    // of the screen.
    SnackbarScaffold(
        modifier = Modifier.testTagAsId("OrderDetailsScreenSnackbarScaffold"),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = stringResource(id = R.string.orders_page_order_id_label, uiState.orderId),
                modifier = Modifier.testTagAsId("OrderDetailsScreenToolbar"),
                onBackClick = { onAction(OrderDetailsAction.OnBackClicked) },
            )
        },
        backgroundColor = LocalAppThemeV3.current.color.backgroundBaseConstant,
        content = { padding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                contentAlignment = Alignment.TopStart
            ) {
                // The widget's button is wired to OnBackClicked rather than to a reload, so
                // pressing it leaves the screen.
                LCEStateWidget(
                    state = uiState.lceState,
                    onButtonClick = { onAction(OrderDetailsAction.OnBackClicked) }
                ) {
                    // The whole uiState is passed down, and each child reads the fields it needs.
                    OrderDetailsContent(
                        uiState = uiState,
                        onAction = onAction
                    )
                }
            }
        }
    )
}

@Composable
private fun OrderDetailsContent(
    uiState: OrderDetailsUiState,
    onAction: (OrderDetailsAction) -> Unit
) {
    // The inner column takes weight(1f), so it fills the height left after the buttons and scrolls
    // within it. This keeps the footer buttons pinned to the bottom however long the details list
    // gets. The padding is applied after verticalScroll, so it belongs to the scrolled content and
    // moves with it.
    Column(modifier = Modifier.fillMaxSize()) {
        // Основной контент со скроллом
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(top = LocalAppThemeV3.current.spacing.brandSpace300)
                .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400)
                .fillMaxWidth()
                .testTagAsId("OrderDetailsScreenColumn")
        ) {
            // The order rows are always drawn first, and the scoring card, when present, is placed
            // below them.
            OrderDetailsItems(uiState = uiState)

            // Отображение статуса скоринга (если есть)
            if (uiState.scoringStatus != null && uiState.shouldShowProceedScoringButton()) {
                // The scoring card appears only when scoringStatus is non-null and
                // shouldShowProceedScoringButton() is true. For example, a status with the proceed
                // button hidden draws no card.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = LocalAppThemeV3.current.spacing.brandSpace400)
                        .background(
                            color = LocalAppThemeV3.current.color.backgroundBaseDefault,
                            shape = RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200),
                        )
                        .testTagAsId("OrderDetailsScreenScoringStatusColumn")
                ) {
                    // The same prefix as the main list is passed, so the scoring row's tags follow
                    // the same naming scheme as the other rows.
                    OrderInfoItem(
                        item = uiState.scoringStatus,
                        testTagPrefix = "OrderDetailsScreen"
                    )
                }
            }
        }

        // Кнопки внизу
        OrderDetailsBottomButtons(
            uiState = uiState,
            onAction = onAction
        )
    }
}

/**
 * Draws every entry of orderDetailsList in order inside one rounded card. An empty list leaves the
 * card with no rows.
 */
@Composable
private fun OrderDetailsItems(uiState: OrderDetailsUiState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = LocalAppThemeV3.current.color.backgroundBaseDefault,
                shape = RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200),
            )
            .testTagAsId("OrderDetailsScreenItemsColumn")
    ) {
        uiState.orderDetailsList.forEach { orderInfoItem ->
            OrderInfoItem(
                item = orderInfoItem,
                testTagPrefix = "OrderDetailsScreen"
            )
        }
    }
}

@Composable
private fun OrderDetailsBottomButtons(
    uiState: OrderDetailsUiState,
    onAction: (OrderDetailsAction) -> Unit
) {
    // The Column keeps its padding even when no branch below matches, so the footer still takes
    // space with no buttons in it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
                vertical = LocalAppThemeV3.current.spacing.brandSpace300,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace200)
    ) {
        // The when runs only its first true branch, so at most one button group is shown.
        // Proceeding with scoring outranks retrying payment, which outranks the receipt. For
        // example, with shouldShowProceedScoringButton() and isPaymentInProcess both true, only
        // the continue button appears.
        when {
            // Кнопка "Продолжить оформление"
            uiState.shouldShowProceedScoringButton() -> {
                MainButton(
                    text = stringResource(id = R.string.fragment_mnp_order_details_continue_button),
                    onClick = {
                        onAction.invoke(OrderDetailsAction.OnContinueScoringClicked)
                    },
                    modifier = Modifier.testTagAsId("OrderDetailsScreenContinueScoringButton"),
                    type = MainButtonType.Primary
                )
            }

            // Блок платежа - кнопки повтора оплаты и смены способа оплаты
            uiState.isPaymentInProcess -> {
                // While payment is in process, two buttons are stacked and spaced by
                // brandSpace200: the primary retry button and the secondary change-payment button.
                MainButton(
                    text = stringResource(id = R.string.eshop_retry_payment_button_text),
                    onClick = { onAction.invoke(OrderDetailsAction.OnRetryPaymentClicked) },
                    modifier = Modifier.testTagAsId("OrderDetailsScreenRetryPaymentButton"),
                    type = MainButtonType.Primary
                )

                MainButton(
                    text = stringResource(id = R.string.eshop_change_payment_type),
                    onClick = { onAction.invoke(OrderDetailsAction.OnChangePaymentTypeClicked) },
                    modifier = Modifier.testTagAsId("OrderDetailsScreenChangePaymentTypeButton"),
                    type = MainButtonType.Secondary
                )
            }

            // Кнопка "Показать чек"
            uiState.shouldShowReceiptButton() -> {
                // The receipt button passes uiState.isLoading as its loading state, which the
                // widget reflects while the receipt request runs.
                MainButton(
                    text = stringResource(id = R.string.fragment_order_details_show_receipt_button_text),
                    onClick = { onAction.invoke(OrderDetailsAction.OnShowReceiptClicked) },
                    modifier = Modifier.testTagAsId("OrderDetailsScreenShowReceiptButton"),
                    type = MainButtonType.Secondary,
                    isLoading = uiState.isLoading
                )
            }
        }
    }
}

/**
 * Previews the screen inside Tele2AppTheme, with orderId 0 and every other state field at its
 * default.
 */
@Preview
@Composable
private fun OrderDetailsScreenPreview() = Tele2AppTheme {
    OrderDetailsScreen(
        uiState = OrderDetailsUiState(orderId = 0),
        onAction = {}
    )
}
