/*
 * Renders the parking payment form as stateless Compose UI: everything shown comes from
 * ParkingUiState, and every user gesture goes upward as a ParkingAction through the single
 * onAction callback, so the state holder decides what changes. ParkingScreen wraps the form in an
 * LCE wrapper and a scaffold with a toolbar, a snackbar host and a bottom next button. Content
 * lays out one input block per entry of inputWidgets, followed by the optional amounts summary.
 * The field whose config code is "account" gets a nearest-parking dropdown, and a picked parking
 * is reported back as an action. Test tags built from list indices give each field, chip row and
 * dropdown item its own id.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.parking

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.common.compose.widget.BlockingLoader
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.parking.NearestParking
import kz.zalvafen.mfs.finance.impl.domain.model.parking.Template
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Entry composable for the screen. The caller owns the snackbarHostState, so messages it posts on
 * that host appear in this scaffold, and it receives every action, including back presses.
 */
@Composable
internal fun ParkingScreen(
    uiState: ParkingUiState,
    onAction: (ParkingAction) -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    // System back sends the same action as the toolbar arrow, so both kinds of back take one path
    // through the state holder.
    BackHandler { onAction(ParkingAction.OnBackButtonClicked) }

    // The scaffold and loader are passed as the content lambda of LCEStateWidget, which receives
    // uiState.lceState; its button click is forwarded as OnActionButtonClicked.
    LCEStateWidget(
        state = uiState.lceState,
        onButtonClick = { onAction(ParkingAction.OnActionButtonClicked) },
    ) {
        // The scaffold state is built around the caller's host rather than a fresh one, so
        // snackbars shown from outside reach this scaffold.
        val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)
        SnackbarScaffold(
            modifier = Modifier
                .testTagAsId("ParkingScreenScaffold")
                .systemBarsPadding(),
            scaffoldState = scaffoldState,
            topBar = {
                ToolbarWidget(
                    title = uiState.toolbarTitle,
                    modifier = Modifier.testTagAsId("ParkingScreenToolbarWidget"),
                    onBackClick = { onAction(ParkingAction.OnBackButtonClicked) },
                    elevation = 0.dp,
                )
            },
            content = {
                Content(
                    state = uiState,
                    onAction = onAction
                )
            },
            bottomBar = {
                Surface(
                    modifier = Modifier
                        .background(color = Color.White)
                        .padding(
                            start = LocalAppThemeV3.spacing.brandSpace400,
                            end = LocalAppThemeV3.spacing.brandSpace400,
                            top = LocalAppThemeV3.spacing.brandSpace400,
                            bottom = LocalAppThemeV3.spacing.brandSpace600,
                        ),
                ) {
                    // Enabled only while uiState.isMainButtonEnabled is true; this screen does no
                    // input checks of its own before sending OnMainButtonClicked.
                    MainButton(
                        modifier = Modifier.testTagAsId("ParkingScreenMainButton"),
                        text = stringResource(id = R.string.mfs_next),
                        enabled = uiState.isMainButtonEnabled,
                        onClick = { onAction(ParkingAction.OnMainButtonClicked) },
                    )
                }
            },
        )

        // Emitted after the scaffold while isLoading is true; the form stays composed and is not
        // replaced by the loader.
        if (uiState.isLoading) BlockingLoader()
    }
}

/**
 * Scrollable body of the scaffold. The order of inputWidgets decides both the order on screen and
 * the index each field reports in its actions.
 */
@Composable
private fun Content(
    state: ParkingUiState,
    onAction: (ParkingAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .testTagAsId("ParkingScreenContent")
            .verticalScroll(rememberScrollState())
            .padding(top = LocalAppThemeV3.spacing.brandSpace300),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        horizontalAlignment = Alignment.Start,
    ) {
        state.inputWidgets.forEachIndexed { index, inputWidget ->
            InputWidgetContainer(
                index = index,
                widget = inputWidget,
                nearestParkings = state.nearestParkings,
                isParkingNumberDropdownExpanded = state.isParkingNumberDropdownExpanded,
                hasLocation = state.hasLocation,
                onAction = onAction,
            )
        }

        // Amounts are optional: when the state holds null the whole summary section is left out.
        state.amounts?.let {
            AmountsWidget(
                amounts = it,
            )
        }
    }
}

/**
 * Draws one input field plus its optional chip row. The index passed here identifies the field in
 * OnInputWidgetValueChanged, in the chip actions and in test tags, so it must match the field's
 * position in ParkingUiState.inputWidgets.
 */
@Composable
private fun InputWidgetContainer(
    index: Int,
    widget: ParkingUiState.InputWidget,
    nearestParkings: ImmutableList<NearestParking>,
    isParkingNumberDropdownExpanded: Boolean,
    hasLocation: Boolean,
    onAction: (ParkingAction) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        horizontalAlignment = Alignment.Start,
    ) {
        // The parking number field offers a dropdown with the nearest parkings
        val isAccountField = widget.config.code == "account"

        // Keyed on config, so the options are rebuilt only when the field's template item changes.
        // The when is used as an expression and must cover every kind of Template.Item; Numerical
        // gets a number keyboard and Text a text keyboard.
        val keyboardOptions = remember(key1 = widget.config) {
            KeyboardOptions(
                keyboardType = when (widget.config) {
                    is Template.Item.Numerical -> KeyboardType.Number
                    is Template.Item.Text -> KeyboardType.Text
                }
            )
        }
        // Base tag for this field; the dropdown item tags extend it with the parking index and a
        // suffix, e.g. ParkingScreenInputWidget_1_menuItem_0_number.
        val testTagValue = "ParkingScreenInputWidget_$index"

        val modifier = Modifier
            .testTagAsId(testTagValue)
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
        val textFieldModifier = Modifier
            .testTagAsId("ParkingScreenInputWidgetTextField_$index")
            .fillMaxWidth()
        val title = widget.config.title
        val placeholder = widget.config.subtitle
        val errorMessage = widget.error

        // Forwards only the text; the selection and composition range coming from the editor are
        // dropped here.
        val onValueChange: (TextFieldValue) -> Unit = {
            onAction(
                ParkingAction.OnInputWidgetValueChanged(
                    inputWidgetIndex = index,
                    value = it.text
                )
            )
        }
        // Rebuilt on each recomposition from the string in state, with the caret collapsed at the
        // end; e.g. value "2113" gives selection 4..4.
        val textFieldValue = TextFieldValue(
            text = widget.value,
            selection = TextRange(widget.value.length),
        )

        // Only the field whose config code is "account" gets the focus listener and the
        // nearest-parking dropdown; all other fields take the plain branch below.
        if (isAccountField) {
            InputWidget(
                modifier = modifier,
                fieldModifier = textFieldModifier.onFocusChanged {
                    // Only gaining focus asks for the dropdown; losing focus sends nothing, so the
                    // menu's own dismiss request is what sends the collapse from this composable.
                    if (it.isFocused) {
                        onAction(ParkingAction.OnParkingNumberDropdownExpandedChanged(true))
                    }
                },
                value = textFieldValue,
                onValueChange = onValueChange,
                label = title,
                description = placeholder,
                error = errorMessage,
                keyboardOptions = keyboardOptions,
            )
            // Open only when all three hold: the state asks for it, location is available and at
            // least one nearest parking exists. A focused field with hasLocation false keeps the
            // menu closed even though the flag is true. focusable = false leaves focus in the text
            // field, so typing goes on while the menu is shown.
            DropdownMenu(
                expanded = isParkingNumberDropdownExpanded && hasLocation && nearestParkings.isNotEmpty(),
                onDismissRequest = { onAction(ParkingAction.OnParkingNumberDropdownExpandedChanged(false)) },
                properties = PopupProperties(focusable = false),
                content = {
                    nearestParkings.forEachIndexed { parkingIndex, nearestParking ->
                        DropdownMenuItem(
                            onClick = {
                                onAction(
                                    ParkingAction.OnNearestParkingClicked(nearestParking.zoneNumber)
                                )
                            }
                        ) {
                            // Each item shows the zone number after a number sign; clicking the
                            // item sends that zone number, not the list index.
                            Text(
                                text = "№${nearestParking.zoneNumber}",
                                modifier = Modifier.testTagAsId("${testTagValue}_menuItem_${parkingIndex}_number"),
                                color = LocalAppThemeV3.color.textBaseDefault,
                                style = LocalAppThemeV3.typography.bodyRegularMedium,
                            )
                            // The weighted spacer takes the free width of the item row, so the
                            // distance and icon sit at the trailing edge.
                            Spacer(
                                modifier = Modifier
                                    .width(LocalAppThemeV3.spacing.brandSpace200)
                                    .weight(weight = 1f)
                            )
                            // The distance is passed as the format argument of the
                            // mfs_parking_distance_meters string resource.
                            Text(
                                text = stringResource(
                                    id = R.string.mfs_parking_distance_meters,
                                    nearestParking.distance,
                                ),
                                modifier = Modifier.testTagAsId("${testTagValue}_menuItem_${parkingIndex}_distance"),
                                color = LocalAppThemeV3.color.textBaseSecondary,
                                style = LocalAppThemeV3.typography.bodyRegularSmall,
                            )
                            Spacer(modifier = Modifier.width(LocalAppThemeV3.spacing.brandSpace100))
                            // Marker icon with no content description.
                            Icon(
                                modifier = Modifier
                                    .size(16.dp)
                                    .testTagAsId("${testTagValue}_menuItem_${parkingIndex}_icon"),
                                imageVector = Icons.Default.LocationOn,
                                contentDescription = null,
                                tint = LocalAppThemeV3.color.iconBaseSecondary,
                            )
                        }
                    }

                }
            )
        } else {
            // Same input as the account branch but with no focus listener and no dropdown.
            InputWidget(
                modifier = modifier,
                fieldModifier = textFieldModifier,
                value = textFieldValue,
                onValueChange = onValueChange,
                label = title,
                description = placeholder,
                error = errorMessage,
                keyboardOptions = keyboardOptions,
            )
        }

        // The chip row is left out entirely when the field has no chips.
        if (widget.chips.isNotEmpty()) {
            val chips = widget.chips
            LazyRow(
                modifier = Modifier.testTagAsId("ParkingScreenLazyRow_$index"),
                contentPadding = PaddingValues(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                ),
                horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
            ) {
                // One lazy item per chip; the content for each position comes from the
                // inputWidgetChipItem extension on the chip list, which gets the field index and
                // widget so chip actions can be tied to this field.
                items(
                    count = chips.size,
                    itemContent = chips.inputWidgetChipItem(
                        inputIndex = index,
                        widget = widget,
                        onAction = onAction,
                    ),
                )
            }
        }
    }
}

/**
 * Price, fee and total, padded to match the input fields' horizontal inset. The strings arrive
 * already formatted and are only placed into the mfs_amount_text resource.
 */
@Composable
private fun AmountsWidget(
    amounts: ParkingUiState.Amounts
) {
    Column(
        modifier = Modifier
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace200,
                end = LocalAppThemeV3.spacing.brandSpace400,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        horizontalAlignment = Alignment.Start,
    ) {
        // Price row, drawn in the regular style.
        AmountItemWidget(
            title = stringResource(id = R.string.mfs_price),
            amount = stringResource(id = R.string.mfs_amount_text, amounts.amountFormatted),
            isEmphasized = false,
            modifier = Modifier.testTagAsId("ParkingScreenAmountItemWidgetAmount"),
        )
        // Fee row, drawn in the regular style.
        AmountItemWidget(
            title = stringResource(id = R.string.mfs_fee),
            amount = stringResource(id = R.string.mfs_amount_text, amounts.feeFormatted),
            isEmphasized = false,
            modifier = Modifier.testTagAsId("ParkingScreenAmountItemWidgetFee"),
        )
        // The total is the only emphasized row, so it is drawn in the accent style.
        AmountItemWidget(
            title = stringResource(id = R.string.mfs_total),
            amount = stringResource(id = R.string.mfs_amount_text, amounts.totalAmountFormatted),
            isEmphasized = true,
            modifier = Modifier.testTagAsId("ParkingScreenAmountItemWidgetTotalAmount")
        )
    }
}

/**
 * One label and value pair, the title on the start edge and the amount on the end edge through
 * SpaceBetween. isEmphasized changes the style of both texts together.
 */
@Composable
private fun AmountItemWidget(
    title: String,
    amount: String,
    isEmphasized: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Both texts share the same style, so emphasis never applies to just one side.
        val textStyle = if (isEmphasized) {
            LocalAppThemeV3.typography.bodyAccentLarge
        } else {
            LocalAppThemeV3.typography.bodyRegularLarge
        }
        Text(
            text = title,
            style = textStyle,
            color = LocalAppThemeV3.color.textBaseDefault,
        )
        Text(
            text = amount,
            style = textStyle,
            color = LocalAppThemeV3.color.textBaseDefault,
        )
    }
}

/**
 * Design-time preview of the full screen in one app theme, with a no-op action handler and a fresh
 * snackbar host.
 */
@Preview
@Composable
private fun ParkingScreenTele2Preview() = Tele2AppThemeV3 {
    ParkingScreen(
        uiState = mockUiState(),
        onAction = {},
        snackbarHostState = SnackbarHostState(),
    )
}

/**
 * Preview data in the content state, with three fields: a text field with two deletable chips and
 * a selected chip, the "account" field carrying an error so the error state renders, and a
 * numerical field with two preset chips that cannot be deleted. The amounts are filled so the
 * summary renders too. Template items take positional arguments in the order of their
 * constructors.
 */
private fun mockUiState(): ParkingUiState {
    return ParkingUiState(
        lceState = LCEState.Content,
        toolbarTitle = "Алматы Паркинг",
        inputWidgets = immutableListOf(
            ParkingUiState.InputWidget(
                config = Template.Item.Text(
                    "vrp",
                    "Госномер авто",
                    "Пример: 111AAA02, A111AAA",
                    8,
                    String.empty,
                    7,
                    "Госномер не соответствует формату",
                    "Недостаточно символов",
                ),
                chips = immutableListOf(
                    ParkingUiState.InputWidget.Chip(
                        text = "111AAA02",
                        value = "111AAA02",
                        isDeletable = true,
                    ),
                    ParkingUiState.InputWidget.Chip(
                        text = "252BBB02",
                        value = "252BBB02",
                        isDeletable = true,
                    ),
                ),
                value = "252BBB02",
                selectedChip = ParkingUiState.InputWidget.Chip(
                    text = "252BBB02",
                    value = "252BBB02",
                    isDeletable = true,
                ),
            ),
            ParkingUiState.InputWidget(
                config = Template.Item.Text(
                    "account",
                    "Номер парковки",
                    "Пример: 2008",
                    4,
                    String.empty,
                    4,
                    "Такой парковки нет в городе",
                    "Недостаточно символов",
                ),
                value = "2113",
                chips = immutableListOf(),
                error = "Такой парковки нет в городе",
            ),
            ParkingUiState.InputWidget(
                config = Template.Item.Numerical(
                    "period",
                    "Время парковки в минутах",
                    "От 5 до 600 минут",
                    3,
                    5,
                    600,
                    "Минимум — 5 минут",
                    "Максимум 600 мин",
                    emptyList(),
                ),
                value = "200",
                chips = immutableListOf(
                    ParkingUiState.InputWidget.Chip(
                        text = "30 минут",
                        value = "30",
                        isDeletable = false,
                    ),
                    ParkingUiState.InputWidget.Chip(
                        text = "1 час",
                        value = "60",
                        isDeletable = false,
                    ),
                ),
            ),
        ),
        amounts = ParkingUiState.Amounts(
            amountFormatted = "100 000",
            feeFormatted = "10 000",
            totalAmountFormatted = "110 000",
        )
    )
}
