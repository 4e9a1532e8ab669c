/*
 * Renders a period picker from an immutable BrokerPeriodUiState and reports each interaction as a
 * BrokerPeriodAction through one onAction callback, so the screen holds no state of its own. The
 * top-level composable builds a scaffold with a toolbar, a bottom confirm button and a list body
 * drawn by Content. The title, the selected row and whether the button is enabled all come from
 * uiState, so a tap changes the highlight only after the caller supplies a new state.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.period

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapperType
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.credit.broker.impl.R
import kz.zalvafen.mfs.credit.broker.impl.presentation.model.OrderDvo
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
internal fun BrokerPeriodScreen(
    uiState: BrokerPeriodUiState,
    onAction: (BrokerPeriodAction) -> Unit
) {
    // Intercepts the system back gesture while this screen is in composition and sends the same
    // action as the toolbar arrow, so back navigation is handled in one place.
    BackHandler {
        onAction(BrokerPeriodAction.OnBackButtonClicked)
    }
    // systemBarsPadding keeps the scaffold clear of the status and navigation bars, and the
    // scaffold hands its bar sizes to Content as paddingValues.
    Scaffold(
        modifier = Modifier
            .testTagAsId("BrokerPeriodScreenScaffold")
            .systemBarsPadding(),
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("BrokerPeriodScreenToolbarWidget"),
                title = uiState.toolbarTitle,
                onBackClick = {
                    onAction(BrokerPeriodAction.OnBackButtonClicked)
                },
                elevation = 0.dp
            )
        },
        bottomBar = {
            Surface(
                modifier = Modifier
                    .background(Color.White)
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace600
                    )
            ) {
                // The click carries no item, so the handler must read the chosen period from its
                // own state; the button stays disabled until uiState allows it.
                MainButton(
                    modifier = Modifier.testTagAsId("BrokerPeriodScreenMainButton"),
                    text = stringResource(R.string.mfs_select),
                    onClick = { onAction(BrokerPeriodAction.OnMainButtonClicked) },
                    enabled = uiState.isButtonEnabled
                )
            }
        },
        content = { paddingValues ->
            Content(
                paddingValues = paddingValues,
                uiState = uiState,
                onAction = onAction
            )
        }
    )
}

@Composable
private fun Content(
    paddingValues: PaddingValues,
    uiState: BrokerPeriodUiState,
    onAction: (BrokerPeriodAction) -> Unit
) {
    // contentPadding applies the scaffold insets so the first and last rows are not hidden under
    // the toolbar or the bottom bar.
    LazyColumn(
        modifier = Modifier.testTagAsId("BrokerPeriodScreenLazyColumn"),
        contentPadding = paddingValues
    ) {
        // The index only builds the per-row test tag, for example
        // BrokerPeriodScreenSelectionWrapper_2 for the third row; a row counts as selected when
        // item == uiState.selectedItem, so the highlight follows the item's equals.
        itemsIndexed(
            items = uiState.items
        ) { index, item ->
            SelectionWrapper(
                modifier = Modifier
                    .testTagAsId("BrokerPeriodScreenSelectionWrapper_$index")
                    .clickableRipple {
                        // The row and its radio button send the same action with that row's item,
                        // so a tap anywhere on the row chooses it.
                        onAction(BrokerPeriodAction.OnInputItemClicked(item))
                    }
                    .padding(
                        vertical = LocalAppThemeV3.spacing.brandSpace200
                    ),
                item = DataContentItem(title = DataContentDefaults.TextItem(item.title)),
                selectionWrapperType = SelectionWrapperType.Radio(
                    selected = item == uiState.selectedItem,
                    onClick = {
                        onAction(BrokerPeriodAction.OnInputItemClicked(item))
                    }
                )
            )
        }
    }
}

@Preview
@Composable
private fun BrokerPeriodScreenTele2Preview() {
    // onAction ignores every action here, so the preview shows a static screen.
    Tele2AppThemeV3 {
        kz.zalvafen.mfs.credit.broker.impl.presentation.screen.period.BrokerPeriodScreen(
            uiState = mockUiState(),
            onAction = {}
        )
    }
}

/**
 * Sample state with five periods valued 12 to 60; selectedItem is a separate object with the same
 * fields as the 48 option, so that row is marked only if == compares by content.
 */
private fun mockUiState() = BrokerPeriodUiState(
    toolbarTitle = "Выберите срок кредита",
    items = immutableListOf(
        OrderDvo.InputItemDvo(title = "12 месяцев", value = 12),
        OrderDvo.InputItemDvo(title = "24 месяца", value = 24),
        OrderDvo.InputItemDvo(title = "36 месяцев", value = 36),
        OrderDvo.InputItemDvo(title = "48 месяцев", value = 48),
        OrderDvo.InputItemDvo(title = "60 месяцев", value = 60)
    ),
    selectedItem = OrderDvo.InputItemDvo(title = "48 месяцев", value = 48)
)
