/*
 * Draws the payment calendar screen: a toolbar and an area whose loading, error or content display
 * is chosen from the state's LCE value. The screen reads the years to show from the same state and
 * sends every user action (back, retry, payment tap) out through one onAction callback. The state
 * arrives already built, and this code does not change it. PaymentCalendarContent lays each year
 * out in a three-column lazy grid, with an optional full-width year header followed by that year's
 * payment cells. Two previews render the same sample year under two different app themes.
 */
package kz.zalvafen.payment.impl.presentation.screen.calendar.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.payment.impl.R
import kz.zalvafen.payment.impl.domain.model.PaymentStatus
import kz.zalvafen.payment.impl.presentation.model.PaymentCalendarItemDvo
import kz.zalvafen.payment.impl.presentation.model.PaymentCalendarYearDvo
import kz.zalvafen.payment.impl.presentation.screen.calendar.main.widgets.PaymentCalendarItemWidget
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Fixed cell count per grid row. With 10 payments in one year the cells fill rows of 3, 3, 3 and
 * 1, so changing this value reflows every year's block.
 */
private const val GRID_COLUMNS_COUNT = 3

/**
 * Stateless entry point: it keeps no state of its own, and its output depends only on uiState and
 * the theme read from LocalAppThemeV3. A caller must therefore wrap it in a theme that provides
 * LocalAppThemeV3, as both previews do.
 */
@Composable
internal fun PaymentCalendarScreen(
    uiState: PaymentCalendarUiState,
    onAction: (PaymentCalendarAction) -> Unit
) {
    // The Scaffold's paddingValues are applied to the inner Box below, so the content starts under
    // the toolbar instead of being drawn behind it.
    Scaffold(
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.payment_calendar_toolbar_title),
                onBackClick = { onAction(PaymentCalendarAction.OnBackPressed) },
                modifier = Modifier.testTagAsId("PaymentCalendarScreenToolBar"),
                elevation = 0.dp
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseDefault
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            // Which slot is shown follows uiState.lceState. Loading gets an empty lambda, so this
            // screen adds nothing of its own while loading. The widget's button is wired to
            // OnRetryClicked, and any reload after that is up to whoever handles the action.
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = {},
                onButtonClick = { onAction(PaymentCalendarAction.OnRetryClicked) }
            ) {
                // The grid receives the whole years list at once. Taps inside it go straight to
                // the same onAction as the toolbar and retry button, with no local handling in
                // between.
                PaymentCalendarContent(
                    list = uiState.years,
                    onAction = onAction,
                    modifier = Modifier
                        .fillMaxSize()
                        .testTagAsId("PaymentCalendarScreenContent")
                )
            }
        }
    }
}

/**
 * Turns the list of years into one flat lazy grid. Headers and payment cells sit in the same item
 * sequence, so their keys share one key space.
 */
@Composable
private fun PaymentCalendarContent(
    list: ImmutableList<PaymentCalendarYearDvo>,
    onAction: (PaymentCalendarAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Content padding surrounds the whole grid, while the spacedBy values set only the gaps
    // between cells. Both come from the current theme, so a theme switch changes spacing as well
    // as colours.
    LazyVerticalGrid(
        columns = GridCells.Fixed(GRID_COLUMNS_COUNT),
        modifier = modifier,
        contentPadding = PaddingValues(LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace150),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace150)
    ) {
        // Years are emitted in list order, each adding a header (when present) and then its
        // payments. The grid does no sorting, so the display order is exactly the order of
        // uiState.years.
        list.forEach { yearData ->
            // Year header takes the whole grid row
            yearData.year?.let { year ->
                item(
                    span = { GridItemSpan(maxLineSpan) },
                    key = "year_$year"
                ) {
                    // The year's header row. Its test tag embeds the year value, so each header
                    // can be found on its own in UI tests.
                    Text(
                        text = year.toString(),
                        modifier = Modifier
                            .padding(
                                vertical = LocalAppThemeV3.spacing.brandSpace200
                            )
                            .testTagAsId("PaymentCalendarScreenYear+$year"),
                        color = LocalAppThemeV3.color.textBaseDefault,
                        style = LocalAppThemeV3.typography.bodyAccentLarge
                    )
                }
            }

            // Each payment cell is keyed by its number. Lazy grid keys must be unique across the
            // whole grid, so numbers must not repeat even between different years. The header keys
            // are "year_"-prefixed strings, so they cannot collide with these Int keys. The fixed
            // 155.dp height gives every cell in a row the same height, whatever its text.
            items(
                yearData.payments,
                key = { it.number }
            ) { payment ->
                PaymentCalendarItemWidget(
                    item = payment,
                    onClick = { onAction(PaymentCalendarAction.OnPaymentClicked(it)) },
                    modifier = Modifier.height(155.dp),
                )
            }
        }
    }
}

/**
 * Preview height is raised to 1500 dp so the header and all four rows of the sample year fit in
 * one frame. The sample data is the same as in the second preview, and only the theme wrapper
 * differs.
 */
@Preview(heightDp = 1500)
@Composable
private fun PaymentCalendarScreenTele2Preview() {
    // The theme wrapper supplies LocalAppThemeV3, which the screen reads for colours, spacing and
    // typography. Without such a wrapper those lookups would have no theme values from this code.
    Tele2AppThemeV3 {
        // LCEState.Content makes the widget show the grid branch, and onAction is a no-op, so taps
        // do nothing in the preview. The sample covers three statuses: paid with a status label,
        // overdue with an action title, and upcoming with an empty sum. Numbers 1 to 10 are
        // unique, as the grid keys require.
        PaymentCalendarScreen(
            uiState = PaymentCalendarUiState(
                lceState = LCEState.Content,
                years = immutableListOf(
                    PaymentCalendarYearDvo(
                        year = 2026,
                        payments = immutableListOf(
                            PaymentCalendarItemDvo(
                                number = 1,
                                type = PaymentStatus.PAID,
                                month = "Январь",
                                paymentDay = "12",
                                sum = "25 300 ₸",
                                paymentStatus = "Оплачено",
                                actionTitle = null,
                                iconUrl = null,
                                bottomSheet = null,
                            ),
                            PaymentCalendarItemDvo(
                                number = 2,
                                type = PaymentStatus.OVERDUE,
                                month = "Февраль",
                                paymentDay = "12",
                                sum = "25 300 ₸",
                                paymentStatus = "Просрочено",
                                actionTitle = "Оплатить",
                                iconUrl = null,
                                bottomSheet = null,
                            ),
                            PaymentCalendarItemDvo(
                                number = 3,
                                type = PaymentStatus.UPCOMING,
                                month = "Март",
                                paymentDay = "12",
                                sum = "25 300 ₸",
                                paymentStatus = null,
                                actionTitle = null,
                                iconUrl = null,
                                bottomSheet = null,
                            ),
                            PaymentCalendarItemDvo(
                                number = 4,
                                type = PaymentStatus.UPCOMING,
                                month = "Апрель",
                                paymentDay = "12",
                                sum = "",
                                paymentStatus = null,
                                actionTitle = null,
                                iconUrl = null,
                                bottomSheet = null,
                            ),
                            PaymentCalendarItemDvo(
                                number = 5,
                                type = PaymentStatus.UPCOMING,
                                month = "Май",
                                paymentDay = "12",
                                sum = "",
                                paymentStatus = null,
                                actionTitle = null,
                                iconUrl = null,
                                bottomSheet = null,
                            ),
                            PaymentCalendarItemDvo(
                                number = 6,
                                type = PaymentStatus.UPCOMING,
                                month = "Июнь",
                                paymentDay = "12",
                                sum = "",
                                paymentStatus = null,
                                actionTitle = null,
                                iconUrl = null,
                                bottomSheet = null,
                            ),
                            PaymentCalendarItemDvo(
                                number = 7,
                                type = PaymentStatus.UPCOMING,
                                month = "Июль",
                                paymentDay = "12",
                                sum = "",
                                paymentStatus = null,
                                actionTitle = null,
                                iconUrl = null,
                                bottomSheet = null,
                            ),
                            PaymentCalendarItemDvo(
                                number = 8,
                                type = PaymentStatus.UPCOMING,
                                month = "Август",
                                paymentDay = "12",
                                sum = "",
                                paymentStatus = null,
                                actionTitle = null,
                                iconUrl = null,
                                bottomSheet = null,
                            ),
                            PaymentCalendarItemDvo(
                                number = 9,
                                type = PaymentStatus.UPCOMING,
                                month = "Сентябрь",
                                paymentDay = "12",
                                sum = "",
                                paymentStatus = null,
                                actionTitle = null,
                                iconUrl = null,
                                bottomSheet = null,
                            ),
                            PaymentCalendarItemDvo(
                                number = 10,
                                type = PaymentStatus.UPCOMING,
                                month = "Октябрь",
                                paymentDay = "12",
                                sum = "",
                                paymentStatus = null,
                                actionTitle = null,
                                iconUrl = null,
                                bottomSheet = null,
                            )
                        )
                    )
                )
            ),
            onAction = {}
        )
    }
}

/**
 * Same frame height and sample data as the preview above, rendered under a different theme, so the
 * two can be compared side by side.
 */
@Preview(heightDp = 1500)
@Composable
private fun PaymentCalendarScreenTalreviaPreview() {
    // This wrapper provides a different LocalAppThemeV3, so only the theme-derived colours,
    // spacing and text styles change against the first preview.
    TalreviaAppThemeV3 {
        // The state and callback match the first preview exactly: Content state, one year with
        // payments numbered 1 to 10, and a no-op onAction. Any difference between the two renders
        // therefore comes from the theme alone.
        PaymentCalendarScreen(
            uiState = PaymentCalendarUiState(
                lceState = LCEState.Content,
                years = immutableListOf(
                    PaymentCalendarYearDvo(
                        year = 2026,
                        payments = immutableListOf(
                            PaymentCalendarItemDvo(
                                number = 1,
                                type = PaymentStatus.PAID,
                                month = "Январь",
                                paymentDay = "12",
                                sum = "25 300 ₸",
                                paymentStatus = "Оплачено",
                                actionTitle = null,
                                iconUrl = null,
                                bottomSheet = null,
                            ),
                            PaymentCalendarItemDvo(
                                number = 2,
                                type = PaymentStatus.OVERDUE,
                                month = "Февраль",
                                paymentDay = "12",
                                sum = "25 300 ₸",
                                paymentStatus = "Просрочено",
                                actionTitle = "Оплатить",
                                iconUrl = null,
                                bottomSheet = null,
                            ),
                            PaymentCalendarItemDvo(
                                number = 3,
                                type = PaymentStatus.UPCOMING,
                                month = "Март",
                                paymentDay = "12",
                                sum = "25 300 ₸",
                                paymentStatus = null,
                                actionTitle = null,
                                iconUrl = null,
                                bottomSheet = null,
                            ),
                            PaymentCalendarItemDvo(
                                number = 4,
                                type = PaymentStatus.UPCOMING,
                                month = "Апрель",
                                paymentDay = "12",
                                sum = "",
                                paymentStatus = null,
                                actionTitle = null,
                                iconUrl = null,
                                bottomSheet = null,
                            ),
                            PaymentCalendarItemDvo(
                                number = 5,
                                type = PaymentStatus.UPCOMING,
                                month = "Май",
                                paymentDay = "12",
                                sum = "",
                                paymentStatus = null,
                                actionTitle = null,
                                iconUrl = null,
                                bottomSheet = null,
                            ),
                            PaymentCalendarItemDvo(
                                number = 6,
                                type = PaymentStatus.UPCOMING,
                                month = "Июнь",
                                paymentDay = "12",
                                sum = "",
                                paymentStatus = null,
                                actionTitle = null,
                                iconUrl = null,
                                bottomSheet = null,
                            ),
                            PaymentCalendarItemDvo(
                                number = 7,
                                type = PaymentStatus.UPCOMING,
                                month = "Июль",
                                paymentDay = "12",
                                sum = "",
                                paymentStatus = null,
                                actionTitle = null,
                                iconUrl = null,
                                bottomSheet = null,
                            ),
                            PaymentCalendarItemDvo(
                                number = 8,
                                type = PaymentStatus.UPCOMING,
                                month = "Август",
                                paymentDay = "12",
                                sum = "",
                                paymentStatus = null,
                                actionTitle = null,
                                iconUrl = null,
                                bottomSheet = null,
                            ),
                            PaymentCalendarItemDvo(
                                number = 9,
                                type = PaymentStatus.UPCOMING,
                                month = "Сентябрь",
                                paymentDay = "12",
                                sum = "",
                                paymentStatus = null,
                                actionTitle = null,
                                iconUrl = null,
                                bottomSheet = null,
                            ),
                            PaymentCalendarItemDvo(
                                number = 10,
                                type = PaymentStatus.UPCOMING,
                                month = "Октябрь",
                                paymentDay = "12",
                                sum = "",
                                paymentStatus = null,
                                actionTitle = null,
                                iconUrl = null,
                                bottomSheet = null,
                            )
                        )
                    )
                )
            ),
            onAction = {}
        )
    }
}
