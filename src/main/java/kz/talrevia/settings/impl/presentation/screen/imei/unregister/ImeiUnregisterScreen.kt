/*
 * Builds a Compose screen for removing a device from registration: a toolbar with an info icon, a
 * scrollable body, and a bottom action button. The body shows a read-only number field, then a
 * choice between an IIN and a passport document with a matching input, then an agreement checkbox.
 * Every displayed value is read from ImeiUnregisterUiState, and every user event goes upward as an
 * ImeiUnregisterAction through the single onAction callback. The only state this code keeps itself
 * is a remembered focus flag in the document section. The body is passed as the content of
 * LCEStateWidget, with an empty loading slot and a retry callback.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.unregister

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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.res.stringResource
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
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapperType
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * snackbarHostState defaults to a host remembered for this composition, so a caller that wants to
 * show snackbars on this screen has to pass its own host in.
 */
@Composable
internal fun ImeiRemoveFromRegistrationScreen(
    uiState: ImeiUnregisterUiState,
    onAction: (ImeiUnregisterAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The controller is nullable, so every hide call below uses a safe call. This same instance is
    // handed to the bottom button, so its click hides the same keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The scaffold state is built around snackbarHostState, so snackbars posted to that host
    // appear inside this scaffold.
    SnackbarScaffold(
        modifier = Modifier.testTagAsId("UnregisterDeviceScreenScaffold"),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.imei_unregister_toolbar),
                modifier = Modifier.testTagAsId("UnregisterDeviceToolbar"),
                onBackClick = remember(onAction) { { onAction(ImeiUnregisterAction.OnCloseClicked) } },
                actions = {
                    IconWidget(
                        painter = rememberVectorPainter(Icons.Outlined.Info),
                        background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                        colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconBaseDefault),
                        onClick = remember(onAction, keyboardController) {
                            {
                                // The info action is dispatched first and the keyboard is hidden
                                // afterwards; with a null controller only the action runs.
                                onAction(ImeiUnregisterAction.OnUnregisterInfoClicked)
                                keyboardController?.hide()
                            }
                        },
                        modifier = Modifier.testTagAsId("UnregisterDeviceInfoIcon")
                    )
                },
                elevation = 0.dp,
            )
        },
        bottomBar = {
            UnregisterMainButton(uiState, onAction, keyboardController, Modifier)
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // Each lambda passed down is wrapped in remember keyed on onAction, so the same
            // instance is reused until onAction changes. The retry button sends OnRefresh, and
            // loadingContent draws nothing.
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = { },
                onButtonClick = remember(onAction) { { onAction(ImeiUnregisterAction.OnRefresh) } },
            ) {
                // The body receives the whole state plus onAction and keeps no state of its own.
                UnregisterDeviceContent(uiState, onAction)
            }
        }
    }
}

@Composable
private fun UnregisterDeviceContent(
    state: ImeiUnregisterUiState,
    onAction: (ImeiUnregisterAction) -> Unit,
) {
    // The column scrolls vertically so the description, inputs and agreement row stay reachable
    // when the selected document input adds height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .testTagAsId("UnregisterDeviceContent")
    ) {
        Text(
            text = state.description,
            modifier = Modifier
                .padding(LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("UnregisterDeviceContentDescription"),
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            color = LocalAppThemeV3.color.textBaseSecondary,
        )

        // The field ignores edits (empty onValueChange) and is disabled, so myNumberName is shown
        // for display only.
        InputWidget(
            label = state.myNumberLabel,
            value = state.myNumberName,
            onValueChange = {},
            enabled = false,
            modifier = Modifier
                .testTagAsId("UnregisterDeviceImeiInputWidget")
                .fillMaxWidth(),
            fieldModifier = Modifier.padding(LocalAppThemeV3.spacing.brandSpace400)
        )

        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace500))

        // The document section reads its own keyboard controller from the composition local and
        // does not take one as a parameter.
        DocumentContent(state, onAction)
    }
}

@Composable
private fun DocumentContent(
    state: ImeiUnregisterUiState,
    onAction: (ImeiUnregisterAction) -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    // Written by the focus callback of whichever document input is currently composed, so it holds
    // true while that field has focus.
    var documentFocusState by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTagAsId("UnregisterDeviceDocumentContent")
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("UnregisterDeviceDocumentContentTitle")
        ) {
            Text(
                text = state.unregisterDocumentTitle,
                style = LocalAppThemeV3.typography.bodyAccentLarge,
                color = LocalAppThemeV3.color.textBaseDefault,
                modifier = Modifier.testTagAsId("UnregisterDeviceDocumentContentDescription")
            )

            IconWidget(
                painter = rememberVectorPainter(Icons.Outlined.Info),
                background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconBaseSecondary),
                onClick = remember(onAction, keyboardController) {
                    {
                        // The same dispatch-then-hide order as the toolbar info icon, but it sends
                        // the document-specific info action.
                        onAction(ImeiUnregisterAction.OnUnregisterDocumentInfoClicked)
                        keyboardController?.hide()
                    }
                },
                modifier = Modifier.testTagAsId("UnregisterDeviceDocumentContentInfoIcon")
            )
        }

        // Whether this radio is checked comes only from state.isIINSelected. A click only sends
        // OnDocumentTypeSelected(IIN), so the radio changes once the state holder updates that
        // flag.
        SelectionWrapper(
            item = DataContentItem(title = state.iinSelectionWrapperTitle),
            selectionWrapperType = SelectionWrapperType.Radio(
                selected = state.isIINSelected,
                onClick = remember(onAction) {
                    {
                        onAction(ImeiUnregisterAction.OnDocumentTypeSelected(ImeiDeviceDocumentType.IIN))
                    }
                },
            ),
        )

        // The IIN field is composed only while the IIN option is selected, so switching the
        // document type removes it from the screen.
        if (state.isIINSelected) {
            // The field shows state.iin rather than local text. Each keystroke is sent as
            // OnInputWidgetChanged tagged IIN, and the typed text appears only after the state
            // holder writes it back. It uses a numeric keyboard, and Done hides the keyboard.
            InputWidget(
                label = state.iinLabel,
                value = state.iin,
                onValueChange = remember(onAction) {
                    { text ->
                        onAction(
                            ImeiUnregisterAction.OnInputWidgetChanged(
                                ImeiDeviceDocumentType.IIN,
                                text
                            )
                        )
                    }
                },
                modifier = Modifier
                    .testTagAsId("UnregisterDeviceIINInputWidget")
                    .fillMaxWidth()
                    .onFocusChanged { documentFocusState = it.isFocused },
                fieldModifier = Modifier.padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = remember(keyboardController) {
                        {
                            keyboardController?.hide()
                        }
                    }
                ),
            )
        }

        // The passport option also shows state.passportSubtitle under its title. Its checked state
        // comes only from isPassportNumberSelected.
        SelectionWrapper(
            item = DataContentItem(
                title = state.passportSelectionWrapperTitle,
                subTitle = state.passportSubtitle
            ),
            selectionWrapperType = SelectionWrapperType.Radio(
                selected = state.isPassportNumberSelected,
                onClick = remember(onAction) {
                    {
                        onAction(ImeiUnregisterAction.OnDocumentTypeSelected(ImeiDeviceDocumentType.PASSPORT))
                    }
                },
            ),
            modifier = Modifier.padding(0.dp),
        )

        if (state.isPassportNumberSelected) {
            // Works like the IIN field, but it shows state.passport, tags each change as PASSPORT
            // and opens a text keyboard, since this field accepts letters as well as digits.
            InputWidget(
                label = state.passportNumberLabel,
                value = state.passport,
                onValueChange = remember(onAction) {
                    { text ->
                        onAction(
                            ImeiUnregisterAction.OnInputWidgetChanged(
                                ImeiDeviceDocumentType.PASSPORT,
                                text
                            )
                        )
                    }
                },
                modifier = Modifier
                    .testTagAsId("UnregisterDevicePassportNumberInputWidget")
                    .fillMaxWidth()
                    .onFocusChanged { documentFocusState = it.isFocused },
                fieldModifier = Modifier.padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = remember(keyboardController) {
                        {
                            keyboardController?.hide()
                        }
                    }
                ),
            )
        }

        // Agreement checkbox
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace800))

        // The row is padded only at the start; the checkbox pads its own end, so the agreement
        // text and checkbox line up with the other content.
        Row(
            modifier = Modifier
                .padding(start = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("UnregisterDeviceAgreementRow"),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // weight(1f) lets the agreement text take the width the checkbox leaves over, so long
            // text wraps instead of pushing the checkbox off the row.
            Text(
                text = state.agreementText,
                modifier = Modifier
                    .weight(1f)
                    .testTagAsId("UnregisterDeviceAgreementText"),
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                color = LocalAppThemeV3.color.dataContentTextSubTitle,
            )
            // The checked value the checkbox reports is dropped. OnAgreementChanged carries no
            // value, so the new agreement state is decided by whatever handles the action and
            // comes back through isAgreementChecked.
            CheckboxWidget(
                checked = state.isAgreementChecked,
                onCheckedChange = remember(onAction) {
                    { onAction(ImeiUnregisterAction.OnAgreementChanged) }
                },
                modifier = Modifier
                    .padding(end = LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("UnregisterDeviceAgreementCheckbox")
            )
        }
    }
}

@Composable
private fun UnregisterMainButton(
    state: ImeiUnregisterUiState,
    onAction: (ImeiUnregisterAction) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    modifier: Modifier = Modifier,
) {
    // The button needs both a non-empty state.uin and a checked agreement. For example, with uin
    // "" it stays disabled even when the box is ticked, and with uin "123" it is enabled only once
    // isAgreementChecked is true.
    val isButtonEnabled = state.uin.isNotEmpty()

    Column(
        modifier = modifier.padding(LocalAppThemeV3.spacing.brandSpace400)
    ) {
        // imePadding lifts the button above the soft keyboard while one is shown, so it stays
        // visible as the user types in a document field.
        MainButton(
            text = state.unregisterButton,
            onClick = remember(keyboardController, onAction) {
                {
                    // Sends OnRegisterClicked, then hides the keyboard; with a null controller
                    // only the action is sent.
                    onAction(ImeiUnregisterAction.OnRegisterClicked)
                    keyboardController?.hide()
                }
            },
            modifier = Modifier
                .imePadding()
                .testTagAsId("UnregisterDeviceMainButton"),
            enabled = isButtonEnabled && state.isAgreementChecked
        )
    }
}

/**
 * Wraps empty content in TalreviaAppThemeV3, so it draws none of this screen's composables.
 */
@Composable
private fun RegisterDeviceScreenPreview() {
    TalreviaAppThemeV3 { }
}
