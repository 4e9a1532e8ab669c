/*
 * Renders a scrollable, top-rounded panel where the user picks one location from a list and
 * confirms it. The title, the rows, the highlighted row and the button's enabled flag all come
 * from CarLocationUiState, and the screen keeps no selection of its own. Each interaction (system
 * back, tapping a row, pressing the button) is sent as a CarLocationAction through onAction, and a
 * new uiState must come back before anything on screen changes. Two theme previews draw the same
 * screen from a fixed mock state.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.location

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapperType
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.credit.car.impl.R
import kz.zalvafen.mfs.credit.car.impl.presentation.model.LocationDvo
import kz.zalvafen.mfs.credit.car.impl.presentation.model.LocationType
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
internal fun CarLocationScreen(
    uiState: CarLocationUiState,
    onAction: (CarLocationAction) -> Unit
) {
    // Keyed on onAction, so the same lambda is reused across recompositions until the callback
    // changes.
    val onBackButtonClick = remember(onAction) {
        { onAction(CarLocationAction.OnBackButtonClicked) }
    }

    // System back is taken over here and sent as OnBackButtonClicked, so whoever handles onAction
    // decides what leaving the screen means.
    BackHandler(onBack = onBackButtonClick)

    // The background sits after verticalScroll in the chain, so the rounded top scrolls with the
    // content. Padding comes after the background, so the fill also covers the top padding.
    Column(
        modifier = Modifier
            .testTagAsId("CarLocationScreenContent")
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .background(
                color = LocalAppThemeV3.current.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.current.borderRadius.brandBorderRadius300,
                    topEnd = LocalAppThemeV3.current.borderRadius.brandBorderRadius300
                )
            )
            .padding(top = LocalAppThemeV3.current.spacing.brandSpace400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .testTagAsId("CarLocationScreenTitle")
                .padding(
                    start = LocalAppThemeV3.current.spacing.brandSpace400,
                    top = LocalAppThemeV3.current.spacing.brandSpace300,
                    end = LocalAppThemeV3.current.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.current.spacing.brandSpace300
                ),
            text = stringResource(uiState.titleStringResId),
            color = LocalAppThemeV3.current.color.textBaseDefault,
            style = LocalAppThemeV3.current.typography.titleBrandMedium
        )

        Column(
            modifier = Modifier.testTagAsId("CarLocationScreenLocations"),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace300),
            horizontalAlignment = Alignment.Start
        ) {
            // The index is used only for the test tag. For example, the second row gets
            // "CarLocationScreenLocation_1".
            uiState.locations.forEachIndexed { index, location ->
                val onLocationSelected = remember(onAction, location) {
                    { onAction(CarLocationAction.OnLocationSelected(location)) }
                }

                // Tapping the whole row and tapping the radio both call the same lambda. Either
                // one sends the same OnLocationSelected action.
                SelectionWrapper(
                    modifier = Modifier
                        .testTagAsId("CarLocationScreenLocation_$index")
                        .clickableRipple(onClick = onLocationSelected),
                    item = DataContentItem(
                        title = DataContentDefaults.TextItem(location.name)
                    ),
                    selectionWrapperType = SelectionWrapperType.Radio(
                        selected = location == uiState.selectedLocation,
                        onClick = onLocationSelected
                    )
                )
            }
        }

        val onPrimaryButtonClick = remember(onAction) {
            { onAction(CarLocationAction.OnPrimaryButtonClicked) }
        }

        // The screen never checks for a selection itself. Whether the button is enabled is taken
        // entirely from uiState.isPrimaryButtonEnabled.
        MainButton(
            modifier = Modifier
                .testTagAsId("CarLocationScreenPrimaryButton")
                .padding(
                    start = LocalAppThemeV3.current.spacing.brandSpace400,
                    top = LocalAppThemeV3.current.spacing.brandSpace400,
                    end = LocalAppThemeV3.current.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.current.spacing.brandSpace600
                ),
            text = stringResource(R.string.mfs_select),
            onClick = onPrimaryButtonClick,
            enabled = uiState.isPrimaryButtonEnabled
        )
    }
}

/**
 * The previews pass a no-op onAction, so taps there change nothing: the state never updates.
 */
@Composable
private fun CarLocationScreenTele2Preview(): Unit = Tele2AppThemeV3 {
    CarLocationScreen(
        uiState = mockUiState(),
        onAction = {}
    )
}

@Composable
private fun CarLocationScreenTalreviaPreview(): Unit = TalreviaAppThemeV3 {
    CarLocationScreen(
        uiState = mockUiState(),
        onAction = {}
    )
}

/**
 * Arguments are positional: location type, the rows, then the selected location. The selected
 * value is a separate LocationDvo with the same id and name as the first row, so the first row
 * shows as selected only if LocationDvo compares by value.
 */
private fun mockUiState(): CarLocationUiState {
    return CarLocationUiState(
        LocationType.Dealer,
        immutableListOf(
            LocationDvo(
                id = "1",
                name = "Примерная, 1 — Example Motors"
            ),
            LocationDvo(
                id = "2",
                name = "Тестовая, 2 — Example Motors"
            )
        ),
        LocationDvo(
            id = "1",
            name = "Примерная, 1 — Example Motors"
        ),
    )
}
