/*
 * Draws the delivery-option screen as stateless Compose UI. It reads everything from a
 * SelectDeliveryUiState and reports clicks and typed text to the caller as SelectDeliveryAction
 * values through onAction; nothing here changes state. SelectDeliveryScreen builds the toolbar,
 * the bottom main button and an LCEStateWidget. Content then lays out the delivery-type chips, a
 * description and one branch picked by state.deliveryType. The courier branch has two layouts
 * chosen by state.isRent, the pickup branch lists points with radio buttons, and the unavailable
 * branch shows an empty-state message. Text fields only show new input after the caller turns the
 * action into a new state.
 */
package kz.zalvafen.delivery.impl.presentation.screen.select

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.domain.util.ext.isNull
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.radiobutton.RadioButtonWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.delivery.api.presentation.model.DeliveryType
import kz.zalvafen.delivery.impl.R
import kz.zalvafen.delivery.impl.presentation.model.SelfPickupPointDvo
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Entry point of the screen. The toolbar back arrow and the LCE widget's button both send
 * OnCloseClicked, so the button in a non-content state closes the screen. The bottom button's
 * label comes from state.buttonText, so the caller picks the wording for each state. The bottom
 * button sends only OnMainButtonClicked. The caller has to read the entered fields from its own
 * state.
 */
@Composable
internal fun SelectDeliveryScreen(
    state: SelectDeliveryUiState,
    onAction: (SelectDeliveryAction) -> Unit,
) {
    // The nested scroll interop connection lets the scrolling content inside cooperate with a
    // View-based nested-scrolling parent. The Scaffold's padding values are applied to the inner
    // Box, so content is kept clear of the toolbar and the bottom button.
    Scaffold(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .testTagAsId("SelectDeliveryScreenScaffold"),
        topBar = {
            ToolbarWidget(
                title = stringResource(id = R.string.eshop_delivery_page_title),
                modifier = Modifier.testTagAsId("SelectDeliveryScreenToolbar"),
                onBackClick = { onAction(SelectDeliveryAction.OnCloseClicked) },
                elevation = 0.dp,
            )
        },
        bottomBar = {
            MainButton(
                text = state.buttonText.toStringCompose(),
                onClick = { onAction(SelectDeliveryAction.OnMainButtonClicked) },
                modifier = Modifier
                    .testTagAsId("SelectDeliveryScreenMainButton")
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace500,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                    ),
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .testTagAsId("SelectDeliveryScreenLceState"),
            contentAlignment = Alignment.TopStart,
        ) {
            // Content is passed as the trailing lambda, so state.lceState decides whether the form
            // is drawn at all. The same onAction is threaded into every child composable.
            LCEStateWidget(
                state = state.lceState,
                onButtonClick = {
                    onAction(SelectDeliveryAction.OnCloseClicked)
                },
            ) {
                // Receives the whole state and callback unchanged; every branch below reads from
                // this single state object.
                Content(state, onAction)
            }
        }
    }
}

/**
 * The outer Box adds bottom spacing outside the scroll area. The inner column scrolls vertically
 * and adds brandSize1800 of bottom padding inside the scroll area, which leaves empty room after
 * the last field. The chips and the description are always shown; only the block after them
 * depends on the delivery type.
 */
@Composable
private fun Content(
    state: SelectDeliveryUiState,
    onAction: (SelectDeliveryAction) -> Unit,
) {
    // Root
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace400),
        contentAlignment = Alignment.TopStart,
    ) {
        // Content column
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(
                    state = rememberScrollState(),
                )
                .padding(
                    bottom = LocalAppThemeV3.sizing.brandSize1800,
                )
                .testTagAsId("SelectDeliveryScreenContentColumn"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Delivery types
            DeliveryTypes(state, onAction)

            // Description
            Text(
                text = state.description.toStringCompose(),
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("SelectDeliveryScreenDescription"),
                color = LocalAppThemeV3.color.textBaseSecondary,
                style = LocalAppThemeV3.typography.bodyRegularLarge,
            )

            // The branch depends only on state.deliveryType, not on the availability flags that
            // DeliveryTypes uses for the chips. For example, deliveryType PICKUP still shows the
            // pickup list even when isSelfPickupAvailable is false and no pickup chip is drawn.
            when (state.deliveryType) {
                // Courier gets the whole state because its two layouts read many address fields
                // and flags.
                DeliveryType.COURIER -> {
                    DeliveryByCourier(
                        state = state,
                        onAction = onAction,
                    )
                }

                // Pickup needs only the point list and the selected id, so only those are passed
                // in.
                DeliveryType.PICKUP -> {
                    SelfPickupDelivery(
                        selfPickupPoints = state.selfPickupPoints,
                        selectedSelfPickupPointId = state.selectedSelfPickupPointId,
                        onAction = onAction,
                    )
                }

                // The unavailable state ignores all form fields and shows a fixed message.
                DeliveryType.UNAVAILABLE -> {
                    DeliveryUnavailable(
                        modifier = Modifier.weight(1F),
                    )
                }
            }
        }
    }
}

/**
 * Shows one chip per available option. A chip's selected flag is true only when state.deliveryType
 * matches it, so at most one chip is highlighted. If neither option is available, the padded Row
 * is still laid out but stays empty. Chip clicks only send an action; the highlight moves only
 * after the caller updates deliveryType.
 */
@Composable
private fun ColumnScope.DeliveryTypes(
    state: SelectDeliveryUiState,
    onAction: (SelectDeliveryAction) -> Unit,
) {
    // The chip order is fixed: courier first, then pickup.
    Row(
        modifier = Modifier
            .padding(all = LocalAppThemeV3.spacing.brandSpace400),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // By courier
        if (state.isCourierDeliveryAvailable) {
            // Drawn only when isCourierDeliveryAvailable is true; a click sends
            // OnByCourierSelected.
            ChipWidget(
                name = stringResource(id = R.string.select_delivery_option_page_delivery_button_text),
                selected = state.deliveryType == DeliveryType.COURIER,
                modifier = Modifier
                    .testTagAsId("SelectDeliveryScreenCourierChip"),
                onClick = {
                    onAction(SelectDeliveryAction.OnByCourierSelected)
                },
            )
        }

        // Pickup
        if (state.isSelfPickupAvailable) {
            // Drawn only when isSelfPickupAvailable is true. Its start padding depends on whether
            // the courier chip is drawn before it.
            ChipWidget(
                name = stringResource(id = R.string.select_delivery_option_page_pickup_button_text),
                selected = state.deliveryType == DeliveryType.PICKUP,
                modifier = Modifier
                    .padding(
                        start = when (state.isCourierDeliveryAvailable) {
                            // With both chips shown, this brandSpace200 gap separates the pickup
                            // chip from the courier chip.
                            true -> LocalAppThemeV3.spacing.brandSpace200
                            // With the courier chip hidden, the pickup chip is first in the Row
                            // and gets no extra gap, so it lines up with the Row's own padding.
                            false -> LocalAppThemeV3.spacing.brandSpace0
                        },
                    )
                    .testTagAsId("SelectDeliveryScreenSelfPickupChip"),
                onClick = {
                    onAction(SelectDeliveryAction.OnSelfPickupSelected)
                },
            )
        }
    }
}

/**
 * Builds one of two address layouts. When isRent is true, it shows a read-only address picked on
 * another screen, apartment and floor, and a comment of up to 120 characters and 3 lines.
 * Otherwise it shows typed street, building and apartment fields. A receiver-name field follows
 * only for a shop order that is not a rental.
 */
@Composable
private fun ColumnScope.DeliveryByCourier(
    state: SelectDeliveryUiState,
    onAction: (SelectDeliveryAction) -> Unit,
) {
    // isRent is read once and used twice: for the layout choice and again for the receiver-name
    // condition after the if/else.
    val isRent = state.isRent
    if (isRent) {
        // Street: focusing the read-only field opens street selection
        val focusManager = LocalFocusManager.current
        // This modifier goes on the inner text field through fieldModifier, so focus changes come
        // from the editable field itself and not from the wrapper.
        val streetModifier = Modifier
            .onFocusChanged {
                // Focus gain is used as a tap detector. Any time the field becomes focused,
                // including by keyboard navigation, street selection is requested.
                if (it.isFocused) {
                    // Focus is cleared before the action is sent. The field then loses focus, so a
                    // later tap produces a new focus change and opens selection again. Without it,
                    // the field would stay focused and a second tap would fire nothing.
                    focusManager.clearFocus()
                    // Only asks the caller to open street selection; the chosen address comes back
                    // later through state.fullAddress.
                    onAction(SelectDeliveryAction.OnSelectStreetClicked)
                }
            }
            .fillMaxWidth()
            .testTagAsId("SelectDeliveryScreenStreetInputTextField")
        // onValueChange throws away anything typed, so the field always shows state.fullAddress.
        // The trailing location icon sends OnSelectMapClicked, a second way to pick the address.
        InputWidget(
            label = stringResource(id = R.string.eshop_cart_street_and_house),
            value = state.fullAddress,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("SelectDeliveryScreenStreetInput"),
            fieldModifier = streetModifier,
            trailingIcon = painterResource(id = R.drawable.ic_location),
            onTrailingIconClick = {
                onAction(SelectDeliveryAction.OnSelectMapClicked)
            },
            error = state.streetErrorText?.toStringCompose(),
        )
        // The brandSpace300 gap under the address field is added only when streetErrorText is
        // null. With a street error set, this spacer is left out.
        if (state.streetErrorText.isNull()) {
            Spacer(
                modifier = Modifier
                    .height(LocalAppThemeV3.spacing.brandSpace300),
            )
        }

        // Apartment, floor
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace300),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Apartment
            ApartmentContent(
                state = state,
                modifier = Modifier
                    .weight(weight = 1F),
                onAction = onAction,
            )

            // Apartment and floor both have weight 1F, so after this fixed brandSpace400 gap they
            // split the remaining width equally.
            Spacer(
                modifier = Modifier
                    .width(width = LocalAppThemeV3.spacing.brandSpace400),
            )

            // Floor
            InputWidget(
                label = stringResource(id = R.string.select_delivery_option_floor_hint_text),
                value = state.floor,
                onValueChange = {
                    onAction(SelectDeliveryAction.OnFloorEntered(floor = it))
                },
                modifier = Modifier
                    .weight(weight = 1F)
                    .testTagAsId("SelectDeliveryScreenFloorInput"),
                fieldModifier = Modifier.testTagAsId("SelectDeliveryScreenFloorInputTextField"),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next,
                ),
            )
        }

        // Comment
        InputWidget(
            label = stringResource(id = R.string.select_delivery_option_comment_hint_text),
            value = state.comment,
            onValueChange = {
                onAction(SelectDeliveryAction.OnCommentEntered(comment = it))
            },
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("SelectDeliveryScreenCommentInput"),
            fieldModifier = Modifier
                .testTagAsId("SelectDeliveryScreenCommentInputTextField")
                .fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
            ),
            maxLength = 120,
            maxLines = 3,
        )
    } else {
        // Street
        InputWidget(
            label = stringResource(id = R.string.select_delivery_option_street_hint_text),
            value = state.street,
            onValueChange = {
                onAction(SelectDeliveryAction.OnStreetEntered(street = it))
            },
            modifier = Modifier
                .padding(all = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("SelectDeliveryScreenStreetInput"),
            fieldModifier = Modifier
                .testTagAsId("SelectDeliveryScreenStreetInputTextField")
                .fillMaxWidth(),
            error = state.streetErrorText?.toStringCompose(),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
            ),
        )

        // Building, apartment
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Building
            InputWidget(
                label = stringResource(id = R.string.select_delivery_option_building_hint_text),
                value = state.building,
                onValueChange = {
                    onAction(SelectDeliveryAction.OnBuildingEntered(building = it))
                },
                modifier = Modifier
                    .weight(weight = 1F)
                    .testTagAsId("SelectDeliveryScreenBuildingInput"),
                fieldModifier = Modifier.testTagAsId("SelectDeliveryScreenBuildingInputTextField"),
                error = state.buildingErrorText?.toStringCompose(),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
            )

            // Same layout rule as the rental row: building and apartment take equal halves on
            // either side of a brandSpace400 gap.
            Spacer(
                modifier = Modifier
                    .width(width = LocalAppThemeV3.spacing.brandSpace400),
            )

            // Apartment
            ApartmentContent(
                state = state,
                modifier = Modifier
                    .weight(weight = 1F),
                onAction = onAction,
            )
        }
    }

    // Receiver name
    if (state.isShop && !isRent) {
        // Shown only when isShop is true and isRent is false. Each edit is sent as
        // OnReceiverNameEntered, and Done closes the keyboard from this last field.
        InputWidget(
            label = stringResource(id = R.string.select_delivery_option_name_hint_text),
            value = state.receiverName,
            onValueChange = {
                onAction(SelectDeliveryAction.OnReceiverNameEntered(name = it))
            },
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("SelectDeliveryScreenNameInput"),
            fieldModifier = Modifier
                .testTagAsId("SelectDeliveryScreenNameInputTextField")
                .fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done,
            ),
        )
    }
}

/**
 * Lists the pickup points in list order. A tap on the row and a tap on the radio button send the
 * same action with the whole point object. The radio is on only when the point's id equals
 * selectedSelfPickupPointId, so a null id leaves every radio off. An empty list shows only the top
 * spacer.
 */
@Composable
private fun ColumnScope.SelfPickupDelivery(
    selfPickupPoints: ImmutableList<SelfPickupPointDvo>,
    selectedSelfPickupPointId: Int?,
    onAction: (SelectDeliveryAction) -> Unit,
) {
    // Separates the list from the description text above it.
    Spacer(
        modifier = Modifier
            .height(height = LocalAppThemeV3.spacing.brandSpace500),
    )

    // One Row per point. Nothing here removes duplicates, so repeated entries each get their own
    // row.
    selfPickupPoints.forEach { selfPickupPoint ->
        val id = "SelectDeliveryScreen${selfPickupPoint.name}"
        // The test tag adds the point's name to a fixed prefix. For example, a point named Central
        // becomes SelectDeliveryScreenCentral, and two points with the same name share a tag.
        Row(
            modifier = Modifier
                .testTagAsId(id)
                .clickableRipple {
                    // Sends the full point rather than just its id, so the caller has all its data
                    // without another lookup.
                    onAction(SelectDeliveryAction.OnSelfPickupPointSelected(selectedPoint = selfPickupPoint))
                }
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Item
            Column(
                modifier = Modifier
                    .weight(weight = 1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The name is shown exactly as given, in the accent style.
                Text(
                    text = selfPickupPoint.name,
                    modifier = Modifier
                        .testTagAsId("SelectDeliveryScreenItemName"),
                    color = LocalAppThemeV3.color.textBaseDefault,
                    style = LocalAppThemeV3.typography.bodyAccentLarge,
                )

                // Fixed gap between the name and the working hours.
                Spacer(
                    modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200),
                )

                // Working hours are shown exactly as given, in the secondary colour and a smaller
                // style.
                Text(
                    text = selfPickupPoint.workTime,
                    modifier = Modifier
                        .testTagAsId("SelectDeliveryScreenItemWorkTime"),
                    color = LocalAppThemeV3.color.textBaseSecondary,
                    style = LocalAppThemeV3.typography.bodyRegularMedium,
                )

            }
            // Radio button
            RadioButtonWidget(
                isSelected = selfPickupPoint.id == selectedSelfPickupPointId,
                onClick = { onAction(SelectDeliveryAction.OnSelfPickupPointSelected(selectedPoint = selfPickupPoint)) },
                modifier = Modifier
                    .testTagAsId("SelectDeliveryScreenRadioButton"),
            )
        }
    }
}

/**
 * Static empty state that reads no state. The Column is centred, and the modifier passed by
 * Content carries the ColumnScope weight. The icon comes from the core UI module's resources, not
 * this module's R.
 */
@Composable
private fun ColumnScope.DeliveryUnavailable(
    modifier: Modifier = Modifier,
) {
    // Root
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Icon
        IconWidget(
            painter = painterResource(id = kz.zalvafen.core.ui.R.drawable.ic_doc),
            background = IconBackground.NoBackground(size = NoBackgroundIconSize.XXLarge),
            modifier = Modifier
                .testTagAsId("EmptyWidgetIcon"),
        )

        // Title
        Text(
            text = stringResource(id = R.string.delivery_unavailable),
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("DeliveryUnavailableTitle"),
            color = LocalAppThemeV3.color.emptyStateTextTitle,
            style = LocalAppThemeV3.typography.titleBrandMedium,
        )

        // Description
        Text(
            text = stringResource(id = R.string.delivery_unavailable_description),
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace300)
                .testTagAsId("DeliveryUnavailableDescription"),
            color = LocalAppThemeV3.color.emptyStateTextSubTitle,
            textAlign = TextAlign.Center,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
        )
    }
}

/**
 * Shared by both courier layouts, so the apartment field has the same test tags and behaviour in
 * each. The caller's modifier carries the Row weight. The IME action is Next when isShop is true
 * and Done otherwise.
 */
@Composable
private fun ApartmentContent(
    state: SelectDeliveryUiState,
    modifier: Modifier = Modifier,
    onAction: (SelectDeliveryAction) -> Unit,
) {
    // Apartment
    InputWidget(
        label = stringResource(id = R.string.select_delivery_option_apartment_hint_text),
        value = state.apartment,
        onValueChange = {
            onAction(SelectDeliveryAction.OnApartmentEntered(apartment = it))
        },
        modifier = modifier
            .testTagAsId("SelectDeliveryScreenApartmentInput"),
        fieldModifier = Modifier
            .fillMaxWidth()
            .testTagAsId("SelectDeliveryScreenApartmentInputTextField"),
        maxLines = 1,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Text,
            imeAction = if (state.isShop) ImeAction.Next else ImeAction.Done,
        ),
    )
}

/**
 * Design-time preview only; it is not called at runtime.
 */
@Preview(showBackground = true)
@Composable
private fun SelectDeliveryScreenPreview() {
    // Wraps the preview in a theme for rendering.
    Tele2AppTheme {
        Column(
            modifier = Modifier
                .padding(all = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Only deliveryType is set. Every other field takes the SelectDeliveryUiState
            // constructor default, and lceState decides whether the courier form is visible.
            // Actions are discarded.
            SelectDeliveryScreen(
                state = SelectDeliveryUiState(deliveryType = DeliveryType.COURIER),
                onAction = {},
            )
        }
    }
}
