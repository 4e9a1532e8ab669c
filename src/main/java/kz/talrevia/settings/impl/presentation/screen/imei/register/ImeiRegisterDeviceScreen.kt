/*
 * Draws a device-registration form by identity document from an ImeiRegisterDeviceUiState and
 * reports the user's choices to the caller as ImeiRegisterDeviceAction values through one onAction
 * callback. RegisterDeviceScreen builds the scaffold with a toolbar, a bottom register button and
 * a body gated by lceState. RegisterDeviceContent fills that body with a description, the
 * read-only number and DocumentContent, which offers an IIN or passport radio choice, an input for
 * the chosen document and an agreement checkbox. Selection, typed text and the checkbox are not
 * changed locally: each is sent as an action and shown again from the next uiState. The keyboard
 * controller is read once at the top and passed down, so info taps, the Done key and the register
 * tap can hide the keyboard after dispatching.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.register

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.talrevia.settings.impl.R
import kz.talrevia.settings.impl.domain.model.imei.ImeiDeviceDocumentType
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.checkbox.CheckboxWidget
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapperType
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Entry composable for the screen. snackbarHostState defaults to a host remembered here, but a
 * caller can pass its own so that snackbars it posts appear in this scaffold.
 */
@Composable
fun RegisterDeviceScreen(
    uiState: ImeiRegisterDeviceUiState,
    onAction: (ImeiRegisterDeviceAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The controller is nullable, so every later hide() uses a safe call and does nothing when no
    // software keyboard controller is available. Reading it once here means the toolbar, the
    // button and the inputs all act on the same instance.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The register button sits in bottomBar, outside the LCEStateWidget, so it is composed
    // whatever lceState holds. The toolbar info icon sends OnRegisterInfoClicked and then hides
    // the keyboard. Back sends OnCloseClicked without touching the keyboard.
    SnackbarScaffold(
        modifier = Modifier.testTagAsId("RegisterDeviceScreenScaffold"),
        scaffoldState = rememberScaffoldState(
            snackbarHostState = snackbarHostState,
        ),
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("RegisterDeviceToolbar"),
                title = stringResource(R.string.imei_register_toolbar),
                actions = {
                    IconWidget(
                        modifier = Modifier.testTagAsId("RegisterDeviceInfoIcon"),
                        painter = rememberVectorPainter(Icons.Outlined.Info),
                        colorFilter = ColorFilter.tint(color = LocalAppThemeV3.color.iconBaseDefault),
                        onClick = {
                            onAction(ImeiRegisterDeviceAction.OnRegisterInfoClicked)
                            keyboardController?.hide()
                        },
                        background = IconBackground.NoBackground(
                            size = NoBackgroundIconSize.Small,
                        ),
                    )
                },
                onBackClick = {
                    onAction(ImeiRegisterDeviceAction.OnCloseClicked)
                },
                elevation = 0.dp,
            )
        },
        bottomBar = {
            RegisterMainButton(
                uiState = uiState,
                onAction = onAction,
                controller = keyboardController,
                modifier = Modifier,
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        content = { innerPadding ->
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
            ) {
                // The loading slot is an empty lambda, so this screen adds no loading content of
                // its own. The form is built only inside the content slot. The widget's button
                // callback is mapped to OnRefresh, which leaves reloading to whoever handles the
                // action.
                LCEStateWidget(
                    state = uiState.lceState,
                    loadingContent = {},
                    onButtonClick = {
                        onAction(ImeiRegisterDeviceAction.OnRefresh)
                    },
                    content = {
                        RegisterDeviceContent(
                            uiState = uiState,
                            onAction = onAction,
                            controller = keyboardController,
                        )
                    },
                )
            }
        }
    )
}

/**
 * Body shown in the content slot: description text, the read-only number field, then the document
 * section, all in one column.
 */
@Composable
private fun RegisterDeviceContent(
    uiState: ImeiRegisterDeviceUiState,
    onAction: (ImeiRegisterDeviceAction) -> Unit,
    controller: SoftwareKeyboardController?,
) {
    // verticalScroll with a remembered ScrollState keeps the scroll position across recompositions
    // and lets the lower part of the form be reached when the column is taller than the space
    // between the scaffold bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .testTagAsId("RegisterDeviceContent"),
    ) {
        // Description comes ready-made from uiState.description, styled as secondary body text.
        Text(
            modifier = Modifier
                .padding(LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("RegisterDeviceContentDescription"),
            text = uiState.description,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            color = LocalAppThemeV3.color.textBaseSecondary,
        )

        // Read-only field with the user's number
        InputWidget(
            modifier = Modifier
                .padding(LocalAppThemeV3.spacing.brandSpace400),
            fieldModifier = Modifier
                .testTagAsId("RegisterDeviceImeiInputWidget")
                .fillMaxWidth(),
            label = uiState.myNumberLabel,
            value = uiState.myNumberName,
            enabled = false,
            onValueChange = {},
        )

        // Separates the number field from the document section.
        Spacer(
            modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace500)
        )

        // The same keyboard controller is forwarded so the document inputs and the info icon can
        // hide the keyboard.
        DocumentContent(
            uiState = uiState,
            onAction = onAction,
            controller = controller,
        )
    }
}

/**
 * Document section with two radio rows and a field under each. A tap on a radio only dispatches
 * OnDocumentTypeSelected with IIN or PASSPORT. Which row shows as selected, and which input
 * appears, depends entirely on uiState.isIINSelected and uiState.isPassportNumberSelected. The two
 * flags are read independently, so both fields show if both are true and neither shows if both are
 * false.
 */
@Composable
private fun DocumentContent(
    uiState: ImeiRegisterDeviceUiState,
    onAction: (ImeiRegisterDeviceAction) -> Unit,
    controller: SoftwareKeyboardController?,
) {
    var inputFocusState by remember {
        mutableStateOf(false)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTagAsId("RegisterDeviceDocumentContent"),
    ) {
        // Title row: SpaceBetween pushes the info icon to the far end, opposite the title text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("RegisterDeviceDocumentContentTitle"),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                modifier = Modifier
                    .testTagAsId("RegisterDeviceDocumentContentDescription"),
                text = uiState.registerDocumentTitle,
                style = LocalAppThemeV3.typography.bodyAccentLarge,
                color = LocalAppThemeV3.color.textBaseDefault,
            )
            // Dispatches OnRegisterDocumentInfoClicked first and then hides the keyboard, the same
            // order as the toolbar icon.
            IconWidget(
                modifier = Modifier.testTagAsId("RegisterDeviceDocumentContentInfoIcon"),
                painter = rememberVectorPainter(Icons.Outlined.Info),
                colorFilter = ColorFilter.tint(color = LocalAppThemeV3.color.iconBaseSecondary),
                onClick = {
                    onAction(ImeiRegisterDeviceAction.OnRegisterDocumentInfoClicked)
                    controller?.hide()
                },
                background = IconBackground.NoBackground(
                    size = NoBackgroundIconSize.Small,
                ),
            )
        }

        // IIN radio. Its selected state mirrors uiState.isIINSelected rather than any local state.
        SelectionWrapper(
            item = DataContentItem(
                title = uiState.iinSelectionWrapperTitle,
            ),
            selectionWrapperType = SelectionWrapperType.Radio(
                selected = uiState.isIINSelected,
                onClick = {
                    onAction(ImeiRegisterDeviceAction.OnDocumentTypeSelected(ImeiDeviceDocumentType.IIN))
                },
            ),
        )

        // The IIN input exists only while the IIN option is selected. For example, the preview
        // passes isIINSelected = true, so this field is composed.
        if (uiState.isIINSelected) {
            // Each edit sends OnInputWidgetChanged with type IIN and the whole new text, while
            // value is read back from uiState.iin. What appears in the field is therefore whatever
            // the state holder stores. The Number keyboard with ImeAction.Done hides the keyboard
            // on Done.
            InputWidget(
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                fieldModifier = Modifier
                    .testTagAsId("RegisterDeviceIINInputWidget")
                    .fillMaxWidth()
                    .onFocusChanged { focusState ->
                        inputFocusState = focusState.isFocused
                    },
                label = uiState.iinLabel,
                value = uiState.iin,
                onValueChange = { iin ->
                    onAction(ImeiRegisterDeviceAction.OnInputWidgetChanged(
                        type = ImeiDeviceDocumentType.IIN,
                        number = iin,
                    ))
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        controller?.hide()
                    },
                ),
            )
        }

        // Passport radio. Unlike the IIN row, it adds uiState.passportSubtitle as a subtitle under
        // the title.
        SelectionWrapper(
            item = DataContentItem(
                title = uiState.passportSelectionWrapperTitle,
                subTitle = uiState.passportSubtitle,
            ),
            selectionWrapperType = SelectionWrapperType.Radio(
                selected = uiState.isPassportNumberSelected,
                onClick = {
                    onAction(ImeiRegisterDeviceAction.OnDocumentTypeSelected(ImeiDeviceDocumentType.PASSPORT))
                },
            ),
            modifier = Modifier.padding(0.dp),
        )

        // The passport input is shown only while uiState.isPassportNumberSelected is true.
        if (uiState.isPassportNumberSelected) {
            // Mirrors the IIN field but tags edits with PASSPORT, reads its value from
            // uiState.passport and uses a Text keyboard instead of Number. Done likewise only
            // hides the keyboard.
            InputWidget(
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                fieldModifier = Modifier
                    .testTagAsId("RegisterDevicePassportNumberInputWidget")
                    .fillMaxWidth()
                    .onFocusChanged { focusState ->
                        inputFocusState = focusState.isFocused
                    },
                label = uiState.passportNumberLabel,
                value = uiState.passport,
                onValueChange = { passportNumber ->
                    onAction(ImeiRegisterDeviceAction.OnInputWidgetChanged(
                        type = ImeiDeviceDocumentType.PASSPORT,
                        number = passportNumber,
                    ))
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        controller?.hide()
                    },
                ),
            )
        }

        // Larger gap (brandSpace800) before the agreement row.
        Spacer(
            modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace800)
        )

        // Agreement row. The vertical centring keeps the checkbox aligned with multi-line
        // agreement text.
        Row(
            modifier = Modifier
                .padding(start = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("RegisterDeviceAgreementRow")
            ,
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text all width the checkbox does not use, so long agreement
            // text wraps instead of pushing the checkbox off the row. Links inside the HTML take
            // textAccentDefault.
            HtmlText(
                modifier = Modifier
                    .weight(1f)
                    .testTagAsId("RegisterDeviceAgreementText"),
                text = uiState.agreementText,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                linkStyle = SpanStyle(color = LocalAppThemeV3.color.textAccentDefault),
                color = LocalAppThemeV3.color.dataContentTextSubTitle,
            )
            // The new checked value passed to onCheckedChange is ignored. Each tap sends a bare
            // OnAgreementChanged, and the box keeps showing uiState.isAgreementChecked until the
            // state holder changes it.
            CheckboxWidget(
                modifier = Modifier
                    .padding(
                        end = LocalAppThemeV3.spacing.brandSpace400,
                    )
                    .testTagAsId("RegisterDeviceAgreementCheckbox"),
                checked = uiState.isAgreementChecked,
                onCheckedChange = {
                    onAction(ImeiRegisterDeviceAction.OnAgreementChanged)
                }
            )
        }
    }
}

/**
 * Bottom-bar button. Its enabled state is derived here from uiState rather than passed in.
 */
@Composable
private fun RegisterMainButton(
    uiState: ImeiRegisterDeviceUiState,
    onAction: (ImeiRegisterDeviceAction) -> Unit,
    controller: SoftwareKeyboardController?,
    modifier: Modifier = Modifier,
) {
    // This check reads uiState.uin, not the iin or passport fields. For example, uin = "" leaves
    // the button disabled even with the agreement checked, while uin = "123" with
    // isAgreementChecked = true enables it.
    val isSavedEnabled = uiState.uin.isNotEmpty()
    Column(
        modifier = modifier
            .padding(
                LocalAppThemeV3.spacing.brandSpace400,
            )
    ) {
        // imePadding lifts the button by the keyboard's height so it stays visible above the
        // keyboard. A tap dispatches OnRegisterClicked and then hides the keyboard.
        MainButton(
            modifier = Modifier
                .imePadding()
                .testTagAsId("RegisterDeviceMainButton")
            ,
            text = uiState.registerButton,
            onClick = {
                onAction(ImeiRegisterDeviceAction.OnRegisterClicked)
                controller?.hide()
            },
            enabled = isSavedEnabled && uiState.isAgreementChecked,
        )
    }
}

/**
 * Preview of the form state. LCEState.Content makes the body render, isIINSelected = true shows
 * the IIN input, and uin = "" leaves the register button disabled.
 */
@Preview
@Composable
private fun RegisterDeviceScreenPreview() {
    // Wrapped in the app theme so that the LocalAppThemeV3 colors, spacing and typography read
    // throughout the screen resolve within this theme in the preview.
    TalreviaAppThemeV3 {
        RegisterDeviceScreen(
            uiState = ImeiRegisterDeviceUiState(
                lceState = LCEState.Content,
                description = stringResource(R.string.imei_register_description_part_1),
                myNumberLabel = "Device 1",
                myNumberName = "7771234567",
                registerDocumentTitle = stringResource(R.string.imei_register_id_document_title),
                iinSelectionWrapperTitle = stringResource(R.string.imei_register_iin),
                iinLabel = stringResource(R.string.input_text_field_iin_hint),
                iin = "",
                passportSelectionWrapperTitle = stringResource(R.string.imei_register_passport_no),
                passportSubtitle = stringResource(R.string.imei_register_passport_no_description),
                passportNumberLabel = stringResource(R.string.input_text_field_passport_number_hint),
                passport = "",
                agreementText = stringResource(R.string.imei_register_agreement_description),
                registerButton = stringResource(R.string.imei_register_button_save),
                uin = "",
                isIINSelected = true,
            ),
            onAction = {},
        )
    }
}
