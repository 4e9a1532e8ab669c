/*
 * Renders the IIN-entry step of phone registration as a stateless Compose screen. It reads
 * everything it shows from IinUiState and reports each user interaction back through onAction as
 * an IinAction, so whoever holds the state decides how edits, focus changes and button presses
 * change it. The screen is wrapped in LCEStateWidget, driven by uiState.lceState. Inside is a
 * Scaffold with a toolbar and a column that keeps the input field at the top and the continue
 * button at the bottom through SpaceBetween. Two previews render the same sample state under two
 * app themes.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.iin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.transformation.MaskVisualTransformation
import kz.zalvafen.phone.registration.impl.R
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Passed to MaskVisualTransformation as its hint character, together with hintColor.
 */
private const val IIN_HINT_CHAR = '0'

@Composable
internal fun IinScreen(
    uiState: IinUiState,
    onAction: (IinAction) -> Unit,
) {
    // Read here during composition because the Done keyboard callback below is not composable and
    // cannot read the CompositionLocal itself.
    val focusManager = LocalFocusManager.current
    // The whole Scaffold is handed over as the content lambda, and LCEStateWidget decides from
    // uiState.lceState what is actually shown.
    LCEStateWidget(
        state = uiState.lceState,
    ) {
        Scaffold(
            topBar = {
                ToolbarWidget(
                    title = stringResource(R.string.phone_register_title),
                    modifier = Modifier.testTagAsId("IinScreenToolbarWidget"),
                    onBackClick = { onAction(IinAction.OnBackPressed) },
                    elevation = 0.dp,
                )
            },
        ) { paddings ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings)
                    .padding(
                        top = LocalAppThemeV3.spacing.brandSpace500,
                    )
                    .testTagAsId("IinScreenColumn"),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                // The field is controlled: it always displays uiState.iin, and an edit is only
                // sent as OnIinChanged, so the text changes only when a new state arrives. A null
                // error shows no error text. Real focus changes are reported as OnIinFocusChanged,
                // but the mask's isFocused and showMaskWhenEmpty both follow
                // uiState.showPlaceholder, so the mask follows the state holder's decision rather
                // than focus directly. The input is passed a maxLength of 12.
                InputWidget(
                    label = stringResource(id = R.string.phone_register_your_iin),
                    value = uiState.iin,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.NumberPassword,
                    ),
                    onValueChange = { onAction(IinAction.OnIinChanged(it)) },
                    error = uiState.error?.toStringCompose(),
                    keyboardActions = KeyboardActions(
                        onDone = { focusManager.clearFocus() },
                    ),
                    modifier = Modifier
                        .padding(
                            horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        )
                        .testTagAsId("IinScreenInputWidget"),
                    fieldModifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged { onAction(IinAction.OnIinFocusChanged(it.hasFocus)) },
                    visualTransformation = MaskVisualTransformation(
                        mask = uiState.iinMask,
                        color = LocalAppThemeV3.color.inputContentTextFill,
                        hint = IIN_HINT_CHAR,
                        isFocused = uiState.showPlaceholder,
                        showMaskWhenEmpty = uiState.showPlaceholder,
                        hintColor = LocalAppThemeV3.color.inputContentPlaceholderDisabled,
                    ),
                    maxLength = 12,
                )
                // The button only emits OnButtonClicked. Whether it can be pressed comes entirely
                // from uiState.isButtonEnabled, so validation of the IIN happens outside this
                // screen.
                MainButton(
                    text = stringResource(id = R.string.phone_register_continue),
                    onClick = { onAction(IinAction.OnButtonClicked) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = LocalAppThemeV3.spacing.brandSpace400,
                            top = LocalAppThemeV3.spacing.brandSpace400,
                            end = LocalAppThemeV3.spacing.brandSpace400,
                            bottom = LocalAppThemeV3.spacing.brandSpace200,
                        )
                        .testTagAsId("IinScreenMainButton"),
                    enabled = uiState.isButtonEnabled,
                )
            }
        }
    }
}

/**
 * Sample state shared by both previews: a partial four-digit IIN, no error, an enabled button and
 * the Content state. Properties not passed here, such as iinMask and showPlaceholder, take the
 * defaults declared in IinUiState.
 */
internal fun getPreviewUiState() = IinUiState(
    iin = "6666",
    error = null,
    isButtonEnabled = true,
    lceState = LCEState.Content,
)

/**
 * Shows the screen under the Tele2 theme so theme-dependent spacing and colours can be checked.
 */
@Composable
@PreviewT2
private fun IinScreenT2Preview() {
    Tele2AppThemeV3 {
        IinScreen(
            uiState = getPreviewUiState(),
            onAction = {},
        )
    }
}

/**
 * Same state as the Tele2 preview, rendered under the Talrevia theme so the two themes can be
 * compared directly.
 */
@Composable
@PreviewTalrevia
private fun IinScreenTalreviaPreview() {
    TalreviaAppThemeV3 {
        IinScreen(
            uiState = getPreviewUiState(),
            onAction = {},
        )
    }
}
