/*
 * Renders a loan order form whose content comes entirely from a BrokerOrderUiState, and reports
 * every user interaction as a BrokerOrderAction through a single onAction callback.
 * BrokerOrderScreen builds the frame: a snackbar scaffold with a toolbar and a bottom main button.
 * Content lays out the sum input, a row of preset sum chips and the period selector. Apart from
 * the remembered snackbar host, the screen keeps no state. Typed text, chip taps, back presses and
 * button clicks go out through onAction, and the caller must pass in a new uiState for any of them
 * to show on screen.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.order

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.select.SelectWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.common.presentation.compose.util.SumVisualTransformation
import kz.zalvafen.mfs.credit.broker.impl.presentation.model.OrderDvo
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * The default snackbarHostState is remembered, so it survives recomposition. A caller that passes
 * its own host can show snackbars in this scaffold from outside.
 */
@Composable
fun BrokerOrderScreen(
    uiState: BrokerOrderUiState,
    onAction: (BrokerOrderAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember(::SnackbarHostState),
) {
    // The system back gesture and the toolbar arrow send the same OnBackButtonClicked action, so
    // the handler decides navigation in one place. Without BackHandler, a system back press would
    // skip onAction.
    BackHandler(onBack = { onAction(BrokerOrderAction.OnBackButtonClicked) })

    SnackbarScaffold(
        modifier = Modifier
            .testTagAsId("BrokerOrderScreenSnackbarScaffold")
            .systemBarsPadding(),
        scaffoldState = rememberScaffoldState(
            snackbarHostState = snackbarHostState,
        ),
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("BrokerOrderScreenToolbarWidget"),
                title = uiState.toolbarTitle,
                onBackClick = { onAction(BrokerOrderAction.OnBackButtonClicked) },
                elevation = 0.dp,
            )
        },
        bottomBar = {
            MainButton(
                modifier = Modifier
                    .testTagAsId("BrokerOrderScreenMainButton")
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace600,
                    ),
                text = uiState.buttonText,
                isLoading = uiState.isButtonLoading,
                enabled = uiState.isButtonEnabled,
                onClick = { onAction(BrokerOrderAction.OnMainButtonClicked) },
            )
        },
    ) {
        Content(
            uiState = uiState,
            onAction = onAction,
        )
    }
}

/**
 * Lays out the form fields top to bottom with a fixed gap between them. The chip row has no
 * horizontal padding of its own; it uses contentPadding instead, so chips can scroll to the screen
 * edge while still lining up with the fields.
 */
@Composable
private fun Content(
    uiState: BrokerOrderUiState,
    onAction: (BrokerOrderAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .testTagAsId("BrokerOrderScreenContent")
            .padding(
                top = LocalAppThemeV3.spacing.brandSpace600,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        horizontalAlignment = Alignment.Start,
    ) {
        // The TextFieldValue is rebuilt from uiState.sum on every recomposition, with the cursor
        // placed at the end. For example, sum "500000" gives selection 6. Only the new text is
        // forwarded, and the field's own selection is discarded, so the cursor always returns to
        // the end. The error line appears only when sumInputErrorText is non-null.
        // SumVisualTransformation changes only how the digits look, based on uiState.language; the
        // text sent to onAction is unchanged by it.
        InputWidget(
            modifier = Modifier
                .testTagAsId("BrokerOrderScreenSumInputWidget")
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                ),
            fieldModifier = Modifier
                .testTagAsId("BrokerOrderScreenSumInputWidgetTextField")
                .fillMaxWidth(),
            label = uiState.sumInputLabel,
            description = uiState.sumInputDescription,
            error = uiState.sumInputErrorText?.toStringCompose(),
            value = TextFieldValue(
                text = uiState.sum,
                selection = TextRange(uiState.sum.length),
            ),
            onValueChange = { onAction(BrokerOrderAction.OnSumChanged(it.text)) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
            ),
            visualTransformation = SumVisualTransformation(
                language = uiState.language,
            ),
        )

        // The chip row scrolls horizontally. Each chip's test tag ends with its index in
        // sumInputItems, which gives each chip its own id.
        LazyRow(
            modifier = Modifier.testTagAsId("BrokerOrderScreenLazyRow"),
            contentPadding = PaddingValues(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
        ) {
            // A chip is drawn as selected when its item equals sumInputSelectedItem. A null
            // selection leaves no chip selected. A tap sends the whole item, not only its value.
            itemsIndexed(
                items = uiState.sumInputItems,
            ) { index, item ->
                ChipWidget(
                    modifier = Modifier.testTagAsId("BrokerOrderScreenChipWidget_$index"),
                    name = item.title,
                    selected = item == uiState.sumInputSelectedItem,
                    onClick = { onAction(BrokerOrderAction.OnSumItemSelected(item)) },
                )
            }
        }

        // Shows the title of the selected period, or an empty string when none is selected. The
        // screen draws no list of options; it only reports the click as
        // OnPeriodSelectWidgetClicked.
        SelectWidget(
            modifier = Modifier
                .testTagAsId("BrokerOrderScreenPeriodSelectWidget")
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace200,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                ),
            selectModifier = Modifier
                .testTagAsId("BrokerOrderScreenPeriodSelectWidgetTextField")
                .fillMaxWidth(),
            label = uiState.periodInputLabel,
            value = uiState.periodInputSelectedItem?.title.orEmpty(),
            onClick = { onAction(BrokerOrderAction.OnPeriodSelectWidgetClicked) },
        )
    }
}

/**
 * Preview that renders the screen with sample data inside the Tele2 theme, with a no-op action
 * handler.
 */
@Preview
@Composable
private fun BrokerOrderScreenTele2Preview() {
    Tele2AppThemeV3 {
        BrokerOrderScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }
}

/**
 * The sample sum "500000" matches the second chip's value, and that same item is set as selected,
 * so the preview shows that chip highlighted. Fields that are not passed here, such as the button
 * flags and language, take the defaults declared in BrokerOrderUiState.
 */
private fun mockUiState(): BrokerOrderUiState {
    return BrokerOrderUiState(
        toolbarTitle = "Сумма и срок кредита",
        sum = "500000",
        sumInputLabel = "Сумма кредита",
        sumInputDescription = "От 100 000 до 8 650 000 ₸",
        sumInputErrorText = null,
        sumInputItems = immutableListOf(
            OrderDvo.InputItemDvo(title = "100 000 ₸", value = 100_000),
            OrderDvo.InputItemDvo(title = "500 000 ₸", value = 500_000),
            OrderDvo.InputItemDvo(title = "1 000 000 ₸", value = 1_000_000),
        ),
        sumInputSelectedItem = OrderDvo.InputItemDvo(title = "500 000 ₸", value = 500_000),
        periodInputLabel = "Срок кредита",
        periodInputSelectedItem = OrderDvo.InputItemDvo(title = "12 месяцев", value = 12),
        buttonText = "Продолжить",
    )
}
