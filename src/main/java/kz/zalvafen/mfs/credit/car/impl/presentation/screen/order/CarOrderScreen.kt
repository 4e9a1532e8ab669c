/*
 * Renders a car order form purely from a CarOrderUiState and sends every user interaction back
 * through onAction as a CarOrderAction, so the caller owns all screen state except the full-name
 * cursor. CarOrderScreen wraps everything in an LCE widget. Its content is a snackbar scaffold
 * with a toolbar, a scrollable form body drawn by Content, and a bottom bar holding the agreement
 * checkbox and the primary button. AgreementCheckbox turns the highlighted part of the agreement
 * title into a link that reports the agreement url. The previews render the same mock state under
 * two theme wrappers.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.order

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.checkbox.CheckboxWidget
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.select.SelectWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.credit.car.impl.R
import kz.zalvafen.mfs.credit.car.impl.domain.model.CarOrderPage
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Back presses from the system and from the toolbar both send OnBackButtonClicked, so the caller
 * handles leaving the screen in one place. The snackbar host defaults to one remembered here and
 * feeds rememberScaffoldState, so a caller that wants to show snackbars must pass in its own host.
 */
@Composable
fun CarOrderScreen(
    uiState: CarOrderUiState,
    onAction: (CarOrderAction) -> Unit,
    state: SnackbarHostState = remember { SnackbarHostState() },
) {
    // While this composable is in composition, system back is intercepted and its default
    // behaviour does not run, so the caller must navigate on OnBackButtonClicked itself.
    BackHandler {
        onAction(CarOrderAction.OnBackButtonClicked)
    }
    // uiState.lceState picks what the widget shows. The widget's own button sends
    // OnActionButtonClicked, which is a different action from the form's primary button.
    LCEStateWidget(
        state = uiState.lceState,
        onButtonClick = {
            onAction(CarOrderAction.OnActionButtonClicked)
        },
        content = {
            SnackbarScaffold(
                modifier = Modifier
                    .testTagAsId("CarOrderScreenSnackbarScaffold")
                    .systemBarsPadding(),
                scaffoldState = rememberScaffoldState(snackbarHostState = state),
                topBar = {
                    ToolbarWidget(
                        modifier = Modifier
                            .testTagAsId("CarOrderScreenToolbarWidget"),
                        title = uiState.toolbarTitle,
                        onBackClick = {
                            onAction(CarOrderAction.OnBackButtonClicked)
                        },
                        elevation = 0.dp,
                    )
                },
                bottomBar = {
                    Column(
                        modifier = Modifier
                            .testTagAsId("CarOrderScreenBottomBar")
                            .background(LocalAppThemeV3.color.backgroundBaseConstant)
                            .padding(
                                start = LocalAppThemeV3.spacing.brandSpace400,
                                top = LocalAppThemeV3.spacing.brandSpace400,
                                end = LocalAppThemeV3.spacing.brandSpace400,
                                bottom = LocalAppThemeV3.spacing.brandSpace600,
                            ),
                        verticalArrangement = Arrangement.spacedBy(
                            space = LocalAppThemeV3.spacing.brandSpace800,
                        ),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The checked state comes only from uiState.isAgreementChecked. A tap just
                        // reports the new value, and the box changes only after the caller updates
                        // the state.
                        AgreementCheckbox(
                            title = uiState.agreement.title,
                            highlight = uiState.agreement.highlight,
                            url = uiState.agreement.url,
                            checked = uiState.isAgreementChecked,
                            modifier = Modifier
                                .testTagAsId("CarOrderScreenAgreementCheckbox"),
                            onAction = onAction,
                        )
                        // Enablement comes entirely from isPrimaryButtonEnabled. This screen does
                        // not link it to the checkbox or to the full-name error, so the caller
                        // must keep those consistent.
                        MainButton(
                            onClick = {
                                onAction(CarOrderAction.OnPrimaryButtonClicked)
                            },
                            modifier = Modifier
                                .testTagAsId("CarOrderScreenPrimaryButton"),
                            text = uiState.primaryButtonText,
                            enabled = uiState.isPrimaryButtonEnabled,
                        )
                    }
                },
                content = { contentPadding ->
                    Content(
                        state = uiState,
                        function = onAction,
                        values = contentPadding,
                    )
                },
            )
        },
    )
}

/**
 * Lays out the form body inside the scaffold's content slot, where values carries the space taken
 * by the toolbar and bottom bar.
 */
@Composable
private fun Content(
    state: CarOrderUiState,
    function: (CarOrderAction) -> Unit,
    values: PaddingValues,
) {
    // Start and end padding are resolved against the current layout direction so right-to-left
    // layouts stay correct. The theme spacing is added on start, top and end only, so the last
    // field can scroll right up to the bottom bar. Because padding comes after verticalScroll, it
    // scrolls with the fields.
    Column(
        modifier = Modifier
            .testTagAsId("CarOrderScreenContent")
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(
                start = values.calculateStartPadding(LocalLayoutDirection.current) + LocalAppThemeV3.spacing.brandSpace400,
                top = values.calculateTopPadding() + LocalAppThemeV3.spacing.brandSpace200,
                end = values.calculateEndPadding(LocalLayoutDirection.current) + LocalAppThemeV3.spacing.brandSpace400,
                bottom = values.calculateBottomPadding(),
            ),
        verticalArrangement = Arrangement.spacedBy(
            space = LocalAppThemeV3.spacing.brandSpace400,
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        // The onClick is a no-op, so the car model is display only.
        SelectWidget(
            modifier = Modifier
                .testTagAsId("CarOrderScreenSelectCarModel"),
            selectModifier = Modifier
                .testTagAsId("CarOrderScreenTextFieldCarModel")
                .fillMaxWidth(),
            label = state.carModelLabel,
            value = state.carModelName,
            onClick = {},
        )
        // Holds the full name together with its cursor and selection across recompositions.
        // remember has no key, so it is built once from the first fullName, with the cursor placed
        // after the last character.
        val fullNameValue = remember {
            mutableStateOf(TextFieldValue(text = state.fullName, selection = TextRange(state.fullName.length)))
        }
        // onValueChange stores the local value before reporting the text. On the next
        // recomposition the caller's echoed fullName then matches, and the user's cursor position
        // survives.
        InputWidget(
            modifier = Modifier
                .testTagAsId("CarOrderScreenInputFullName"),
            fieldModifier = Modifier
                .testTagAsId("CarOrderScreenTextFieldFullName")
                .fillMaxWidth(),
            value = if (fullNameValue.value.text == state.fullName) {
                // The text matches the caller's state, so the remembered value keeps the user's
                // cursor and selection. For example, the user types "An", the caller echoes "An",
                // and the caret stays where the user left it.
                fullNameValue.value
            } else {
                // The caller changed the name independently of typing. The name is shown from
                // state with the cursor at its end; for "Anna" that is TextRange(4). The
                // remembered value stays as it was until the next edit.
                TextFieldValue(
                    text = state.fullName,
                    selection = TextRange(state.fullName.length),
                )
            },
            label = stringResource(R.string.mfs_full_name),
            error = if (state.isEnterFullNameErrorVisible) stringResource(R.string.mfs_enter_full_name_error) else null,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
            ),
            onValueChange = {
                fullNameValue.value = it
                function(CarOrderAction.OnFullNameChanged(it.text))
            },
        )
        // The onClick is a no-op, so the phone number is display only.
        SelectWidget(
            modifier = Modifier
                .testTagAsId("CarOrderScreenSelectPhoneNumber"),
            selectModifier = Modifier
                .testTagAsId("CarOrderScreenTextFieldPhoneNumber")
                .fillMaxWidth(),
            label = stringResource(R.string.mfs_phone_number),
            value = state.phoneNumber,
            onClick = {},
        )
        // A null selectedCity shows an empty field. A tap only reports OnCitySelectionClicked, and
        // opening a picker and updating selectedCity is up to the caller.
        SelectWidget(
            modifier = Modifier
                .testTagAsId("CarOrderScreenSelectCity"),
            selectModifier = Modifier
                .testTagAsId("CarOrderScreenTextFieldCity")
                .fillMaxWidth(),
            label = stringResource(R.string.mfs_city),
            value = state.selectedCity?.name.orEmpty(),
            onClick = { function(CarOrderAction.OnCitySelectionClicked) },
        )
        // This works the same way as the city field but uses its own action. A null selectedDealer
        // shows an empty value.
        SelectWidget(
            modifier = Modifier
                .testTagAsId("CarOrderScreenSelectDealership"),
            selectModifier = Modifier
                .testTagAsId("CarOrderScreenTextFieldDealership")
                .fillMaxWidth(),
            label = stringResource(R.string.mfs_dealership),
            value = state.selectedDealer?.name.orEmpty(),
            onClick = { function(CarOrderAction.OnDealershipSelectionClicked) },
        )
    }
}

/**
 * Shows a consent checkbox beside a title whose highlight substring is a clickable link.
 */
@Composable
private fun AgreementCheckbox(
    title: String,
    highlight: String,
    url: String,
    checked: Boolean,
    onAction: (CarOrderAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The widget gets checked from the caller and reports each toggle with the new value, so
        // it never holds state of its own.
        CheckboxWidget(
            modifier = Modifier
                .testTagAsId("CarOrderScreenAgreementCheckboxWidget"),
            checked = checked,
            onCheckedChange = { checkedNew ->
                onAction(CarOrderAction.OnAgreementCheckChanged(checkedNew))
            },
        )
        // The whole title is first appended in the default text colour. A link span may then be
        // laid over part of it using offsets into that same text.
        val annotatedString = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = LocalAppThemeV3.color.textBaseDefault,
                ),
            ) {
                append(title)
            }
            // The highlighted part of the title becomes a clickable link to the agreement
            if (highlight.isNotBlank() && title.contains(highlight)) {
                val startIndex = title.indexOf(highlight)
                val endIndex = startIndex + highlight.length
                addLink(
                    clickable = LinkAnnotation.Clickable(
                        tag = highlight,
                        styles = TextLinkStyles(
                            style = SpanStyle(
                                color = LocalAppThemeV3.color.textAccentDefault,
                                textDecoration = TextDecoration.Underline,
                            ),
                        ),
                        linkInteractionListener = LinkInteractionListener {
                            // A tap only reports the url. The screen never opens it itself, and an
                            // empty url is passed on unchanged.
                            onAction(CarOrderAction.OnAgreementLinkClicked(url))
                        },
                    ),
                    start = startIndex,
                    end = endIndex,
                )
            }
        }
        // The start padding separates the text from the checkbox. The annotated string carries its
        // own colours and link style, while the typography comes from the theme.
        Text(
            modifier = Modifier
                .testTagAsId("CarOrderScreenTextAgreement")
                .padding(start = LocalAppThemeV3.spacing.brandSpace200),
            text = annotatedString,
            style = LocalAppThemeV3.typography.bodyRegularMedium,
        )
    }
}

/**
 * Renders the screen with mock data and a no-op action handler under the first theme wrapper.
 */
@Preview
@Composable
private fun CarOrderScreenTele2Preview() {
    Tele2AppThemeV3 {
        CarOrderScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }
}

/**
 * Renders the same mock state under the second theme wrapper so both appearances can be compared.
 */
@Preview
@Composable
private fun CarOrderScreenTalreviaPreview() {
    TalreviaAppThemeV3 {
        CarOrderScreen(
            uiState = mockUiState(),
            onAction = {},
        )
    }
}

/**
 * Builds a fixed content-state sample for the previews; being internal, it can also be used
 * elsewhere in the module. Its highlight appears inside its title, so the link is drawn, but its
 * url is empty. The selected city lists no dealers, and isAgreementChecked, isPrimaryButtonEnabled
 * and isEnterFullNameErrorVisible keep the constructor's defaults.
 */
internal fun mockUiState(): CarOrderUiState {
    return CarOrderUiState(
        lceState = LCEState.Content,
        toolbarTitle = "Анкета",
        carModelLabel = "Интересующая модель",
        carModelName = "Toyota Rav4",
        fullName = "Иванова Анна Петровна",
        phoneNumber = "+7 (700) 000 00 00",
        selectedCity = CarOrderPage.City(
            id = "1",
            name = "Алматы",
            dealers = emptyList(),
        ),
        selectedDealer = CarOrderPage.City.Dealer(
            id = "2",
            name = "Суюнбая, 151 — Toyota Center Almaty",
        ),
        primaryButtonText = "Продолжить",
        agreement = CarOrderPage.Agreement(
            title = "Соглашаюсь на обработку персональных данных ТОО «Пример-Сервис»",
            highlight = "ТОО «Пример-Сервис»",
            url = String.empty,
        ),
    )
}
