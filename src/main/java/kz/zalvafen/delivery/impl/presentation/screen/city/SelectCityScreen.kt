/*
 * Renders a full-screen city picker in Compose from a SelectCityUiState and reports every user
 * interaction upward as a SelectCityAction, keeping no selection state of its own.
 * SelectCityScreen builds the scaffold and toolbar and hands the state to LCEStateWidget, whose
 * content slot draws Content. Content lays out the title, the optional description and one
 * CityItem per city in a scrolling column, with a main button pinned over its bottom edge. A row
 * shows as selected only when its id matches uiState.selectedCity, so selection changes appear
 * only after the caller sends back a new state.
 */
package kz.zalvafen.delivery.impl.presentation.screen.city

import kz.zalvafen.core.ui.compose.list.immutableListOf
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.radiobutton.RadioButtonWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.delivery.api.domain.model.city.CityData
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Callers may pass their own SnackbarHostState to show messages from outside; otherwise one is
 * remembered for the life of this composition.
 */
@Composable
fun SelectCityScreen(
    uiState: SelectCityUiState,
    onAction: (SelectCityAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // The nested-scroll interop connection lets this screen's scrolling cooperate with a hosting
    // View-based parent.
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .testTagAsId("SelectCityScreenScaffold"),
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .testTagAsId("SelectCityScreenLceState")
            ) {
                // The widget's button and the toolbar's close icon both send OnClose, so the
                // caller handles both exits in one place.
                LCEStateWidget(state = uiState.lceState, onButtonClick = { onAction(SelectCityAction.OnClose) }) {
                    Content(
                        uiState = uiState,
                        onAction = onAction
                    )
                }
            }
        },
        topBar = {
            ToolbarWidget(
                title = null,
                navigationIcon = rememberVectorPainter(Icons.Default.Close),
                onBackClick = { onAction(SelectCityAction.OnClose) },
                modifier = Modifier.testTagAsId("SelectCityScreenToolbar")
            )
        }
    )
}

/**
 * The column and the button are siblings in one Box, so the button is drawn on top of the list
 * rather than below it.
 */
@Composable
private fun Content(
    uiState: SelectCityUiState,
    onAction: (SelectCityAction) -> Unit
) {
    // This bottom padding also lifts the bottom-aligned button off the screen edge, in addition to
    // the button's own vertical padding.
    Box(modifier = Modifier
        .fillMaxSize()
        .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)) {
        // Padding placed after verticalScroll adds empty space at the end of the scrolled content,
        // so the last city can scroll above the overlaid button instead of staying hidden behind
        // it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(bottom = LocalAppThemeV3.sizing.brandSize1800)
                .testTagAsId("SelectCityScreenContentColumn")
        ) {
            Text(
                text = uiState.title.toStringCompose(),
                modifier = Modifier
                    .testTagAsId("SelectCityScreenTitle")
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace200,
                        top = LocalAppThemeV3.spacing.brandSpace500,
                    ),
                style = LocalAppThemeV3.typography.titleBrandMedium
            )
            // The subtitle is omitted entirely when description is null, with no placeholder space
            // left for it.
            uiState.description?.let { description ->
                Text(
                    text = description.toStringCompose(),
                    style = LocalAppThemeV3.typography.bodyRegularLarge,
                    color = LocalAppThemeV3.color.textBaseTertiary,
                    modifier = Modifier
                        .testTagAsId("SelectCityScreenSubtitle")
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                )
            }
            // This gap separates the header texts from the list and is present whether or not a
            // description was shown.
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
            // Selection is matched by id, not by object, so a selectedCity copy with the same id
            // still marks the row; a null selectedCity marks no row, and duplicate ids would mark
            // several.
            uiState.cities.forEach { data ->
                CityItem(
                    data = data,
                    isSelected = data.id == uiState.selectedCity?.id,
                    onClick = { onAction(SelectCityAction.OnCitySelected(data)) },
                )
            }
        }
        // The label comes from state, so the caller decides the text and handles
        // OnMainButtonClicked with whatever city it currently holds.
        MainButton(
            text = uiState.buttonText.toStringCompose(),
            onClick = { onAction(SelectCityAction.OnMainButtonClicked) },
            modifier = Modifier
                .testTagAsId("SelectCityScreenMainButton")
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace400
                )
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * The row and its radio button share one onClick, so tapping either sends the same OnCitySelected
 * action.
 */
@Composable
private fun CityItem(
    data: CityData,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // The test tag embeds the city name, so two cities with the same name would share a tag.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .testTagAsId("SelectCityScreen${data.name}")
            .clickableRipple(onClick = onClick)
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300
            )
    ) {
        // Weight 1f lets the name take all free width, which pushes the radio button to the row's
        // end.
        Text(
            text = data.name,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
            modifier = Modifier
                .testTagAsId("SelectCityScreenItemName")
                .weight(1f)
        )
        // The radio button only reflects isSelected and never changes it itself.
        RadioButtonWidget(
            isSelected = isSelected,
            onClick = onClick,
            modifier = Modifier.testTagAsId("SelectCityScreenRadioButton")
        )
    }
}

/**
 * The preview uses the theme in a static composition with no real data source.
 */
@Preview(showBackground = true)
@Composable
fun SelectCityScreenPreview() {
    // The screen reads colors, spacing and typography from LocalAppThemeV3, so it must sit inside
    // a theme that provides those values.
    Tele2AppTheme {
        // Only cities and selectedCity are set, so the other state fields keep their constructor
        // defaults; selectedCity is a separate instance with id 1, which shows that the first row
        // is marked by id; onAction ignores all actions.
        SelectCityScreen(
            uiState = SelectCityUiState(
                cities = immutableListOf(
                    CityData(
                        id = 1,
                        name = "Астана",
                        centersCount = 6,
                        isPickupAvailable = false,
                        isDeliveryAvailable = true
                    ),
                    CityData(
                        id = 2,
                        name = "Алматы",
                        centersCount = 9,
                        isPickupAvailable = true,
                        isDeliveryAvailable = true
                    ),
                    CityData(
                        id = 3,
                        name = "Атырау",
                        centersCount = 18,
                        isPickupAvailable = true,
                        isDeliveryAvailable = false
                    ),
                ),
                selectedCity = CityData(
                    id = 1,
                    name = "Астана",
                    centersCount = 6,
                    isPickupAvailable = false,
                    isDeliveryAvailable = true
                ),
            ),
            onAction = {},
        )
    }
}
