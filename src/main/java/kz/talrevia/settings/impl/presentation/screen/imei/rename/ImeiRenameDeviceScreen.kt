/*
 * Renders a rename-device form in Compose that only displays ImeiRenameDeviceUiState and reports
 * user input as ImeiRenameDeviceAction values through a single onAction callback, so every state
 * change happens outside these composables. RenameDeviceScreen builds the scaffold: a toolbar with
 * back and info actions, the rename button as the bottom bar, and a loading/content/error widget
 * that wraps RenameDeviceContent. The software keyboard controller is read once at the top and
 * passed down, so the info icon, the rename button and the keyboard's Done key can each hide the
 * keyboard. Typed text leaves as OnNameChanged and is shown again only through uiState.name.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.rename

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.talrevia.settings.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * The snackbar host state defaults to a remembered instance, but a caller can pass its own and
 * show snackbars from outside, because that instance is what rememberScaffoldState receives.
 */
@Composable
fun RenameDeviceScreen(
    uiState: ImeiRenameDeviceUiState,

    onAction: (ImeiRenameDeviceAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // The controller is nullable when no software keyboard is available to this composition, so
    // each later use goes through ?. and does nothing in that case.
    val keyboardController = LocalSoftwareKeyboardController.current

    // In the info icon handler the action is sent before the keyboard is hidden, so the info event
    // is reported even when no keyboard controller exists.
    SnackbarScaffold(
        modifier = Modifier.testTagAsId("RenameDeviceScreenScaffold"),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.imei_rename_toolbar),
                modifier = Modifier.testTagAsId("RenameDeviceToolbar"),
                onBackClick = { onAction(ImeiRenameDeviceAction.OnCloseClicked) },
                actions = {
                    IconWidget(
                        painter = rememberVectorPainter(Icons.Outlined.Info),
                        background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                        modifier = Modifier.testTagAsId("RenameDeviceInfoIcon"),
                        colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconBaseDefault),
                        onClick = {
                            onAction(ImeiRenameDeviceAction.OnInfoIconClicked)
                            keyboardController?.hide()
                        }
                    )
                },
                elevation = 0.dp
            )
        },
        bottomBar = {
            RenameMainButton(
                uiState,
                onAction,
                keyboardController
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
            ) {
                // The error button of this widget sends OnRefresh, and the form is passed as its
                // content. The rename button lives in bottomBar instead of inside this widget, so
                // it is not governed by lceState here.
                LCEStateWidget(
                    state = uiState.lceState,
                    onButtonClick = { onAction(ImeiRenameDeviceAction.OnRefresh) },
                    content = {
                        RenameDeviceContent(
                            uiState,
                            onAction,
                            keyboardController
                        )
                    }
                )
            }
        }
    )
}

/**
 * This is the form body: a description line above a single name input, with its keyboard handling
 * passed in from the screen.
 */
@Composable
private fun RenameDeviceContent(
    uiState: ImeiRenameDeviceUiState,
    onAction: (ImeiRenameDeviceAction) -> Unit,
    keyboardController: SoftwareKeyboardController?
) {
    // Focus is kept as local remembered state rather than in uiState. It starts as false, so the
    // label stays hidden until the field is first focused, and it resets whenever this content
    // leaves composition.
    var isFocused by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("RenameDeviceContent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = uiState.description,
            color = LocalAppThemeV3.color.textBaseSecondary,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            modifier = Modifier
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("RenameDeviceContentDescription")
        )

        // The field displays uiState.name, so typed text appears only after the handler writes the
        // new name back into state. For example, if OnNameChanged("Phone") is ignored, the field
        // keeps its old text.
        InputWidget(
            label = if (isFocused) uiState.label else null,
            value = uiState.name,
            onValueChange = { onAction(ImeiRenameDeviceAction.OnNameChanged(it)) },
            modifier = Modifier
                .testTagAsId("RenameDeviceInputWidget")
                .fillMaxWidth()
                .onFocusChanged { isFocused = it.isFocused },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                }
            )
        )
    }
}

/**
 * The button is composed in the scaffold's bottom bar, apart from the form.
 */
@Composable
private fun RenameMainButton(
    uiState: ImeiRenameDeviceUiState,
    onAction: (ImeiRenameDeviceAction) -> Unit,
    keyboardController: SoftwareKeyboardController?
) {
    Column(
        modifier = Modifier
            .padding(LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Enablement comes entirely from uiState.isButtonEnabled, so any validation of the name
        // belongs to whatever builds the state. A click reports OnRenameClicked first and then
        // hides the keyboard. imePadding adds the keyboard's inset height, which keeps the button
        // above the keyboard while it is open.
        MainButton(
            text = uiState.button,
            onClick = {
                onAction(ImeiRenameDeviceAction.OnRenameClicked)
                keyboardController?.hide()
            },
            enabled = uiState.isButtonEnabled,
            modifier = Modifier
                .imePadding()
                .testTagAsId("RenameDeviceMainButton")
        )
    }
}

@Preview
@Composable
private fun RenameDeviceScreenPreview() {
    // The preview uses a default-constructed state and a no-op action handler, so its controls
    // render but do nothing.
    TalreviaAppThemeV3 { RenameDeviceScreen(ImeiRenameDeviceUiState(), {}) }
}
