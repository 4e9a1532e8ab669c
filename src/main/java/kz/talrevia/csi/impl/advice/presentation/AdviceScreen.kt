/*
 * Renders a text-entry panel with rounded top corners, made of a header, an input field and a send
 * button. The caller supplies the state as AdviceUiState and receives every edit and send as an
 * AdviceAction through onAction. AdviceScreen creates the keyboard controller, focus requester and
 * bring-into-view requester, then hands them to the body and footer. On entry the input takes
 * focus, and each change of IME state scrolls the footer into view. The keyboard's Done key and
 * the send button both hide the keyboard and then dispatch OnSendButtonClick.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package kz.talrevia.csi.impl.advice.presentation

import androidx.compose.foundation.ExperimentalFoundationApi

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.talrevia.csi.impl.R
import kz.zalvafen.core.ui.compose.state.rememberImeState
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Holds no text state of its own: the field shows uiState.value, so the caller must fold each
 * OnValueChange back into a new uiState or typing has no visible effect.
 */
@Composable
internal fun AdviceScreen(
    uiState: AdviceUiState,
    onAction: (AdviceAction) -> Unit
) {
    Column(
        modifier = Modifier
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
            )
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This can be null when no software keyboard is available, so every hide() call below uses
        // a safe call and is simply skipped in that case.
        val keyboardController = LocalSoftwareKeyboardController.current
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        val imeState = rememberImeState()
        // Remembered so the same requester survives recomposition; the body attaches it to the
        // input, which lets the first-composition effect below focus that field.
        val focusRequester = remember { FocusRequester() }

        AdviceScreenHeader(modifier = Modifier.padding(top = LocalAppThemeV3.spacing.brandSpace400))

        AdviceScreenBody(
            value = uiState.value,
            focusRequester = focusRequester,
            controller = keyboardController,
            onAction = onAction,
        )

        AdviceScreenFooter(
            enabled = uiState.isEnabled,
            bringIntoViewRequester = bringIntoViewRequester,
            controller = keyboardController,
            onAction = onAction,
        )

        // The Unit key runs this once per entry into composition. Effects run after the
        // composition is applied, so the body's focusRequester modifier is already attached when
        // requestFocus is called.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        // Keep the send button visible whenever the keyboard appears or hides
        LaunchedEffect(imeState.value) {
            // bringIntoView suspends while scrolling; a new imeState value cancels this run and
            // starts another.
            bringIntoViewRequester.bringIntoView()
        }
    }
}

@Composable
private fun AdviceScreenHeader(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .testTagAsId("AdviceScreenTitle")
                .fillMaxWidth()
                .padding(vertical = LocalAppThemeV3.spacing.brandSpace300),
            text = stringResource(R.string.advice_bottom_sheet_title),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandMedium,
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("AdviceScreenDescription")
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace400),
            text = stringResource(R.string.advice_bottom_sheet_description),
            color = LocalAppThemeV3.color.textBaseSecondary,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
        )
    }
}

/**
 * Renders the single input. Its Done key takes the same path as the send button, so both ways of
 * sending hide the keyboard first.
 */
@Composable
private fun AdviceScreenBody(
    value: String,
    focusRequester: FocusRequester,
    controller: SoftwareKeyboardController?,
    onAction: (AdviceAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val hint = stringResource(R.string.advice_bottom_sheet_hint)

        val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
        val keyboardActions = KeyboardActions(
            onDone = {
                controller?.hide()
                onAction(AdviceAction.OnSendButtonClick)
            }
        )

        // The height is fixed at 160dp. MAX_SYMBOL and MAX_LINES are passed through to InputWidget
        // as its length and line limits, and how it enforces them is up to that widget.
        InputWidget(
            label = hint,
            value = value,
            onValueChange = { onAction(AdviceAction.OnValueChange(it)) },
            modifier = Modifier
                .testTagAsId("AdviceScreenTextField")
                .fillMaxWidth()
                .height(160.dp)
                .focusRequester(focusRequester),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            maxLength = MAX_SYMBOL,
            maxLines = MAX_LINES,
        )
    }
}

/**
 * The button and the spacer under it both register with the shared requester, so the scroll in
 * AdviceScreen targets the bottom of the panel.
 */
@Composable
private fun AdviceScreenFooter(
    enabled: Boolean,
    bringIntoViewRequester: BringIntoViewRequester,
    controller: SoftwareKeyboardController?,
    onAction: (AdviceAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This is disabled while uiState.isEnabled is false; a click hides the keyboard before
        // dispatching the send action.
        MainButton(
            modifier = Modifier
                .testTagAsId("AdviceScreenSendButton")
                .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                .bringIntoViewRequester(bringIntoViewRequester),
            text = stringResource(R.string.advice_bottom_sheet_send),
            type = MainButtonType.Primary,
            onClick = {
                controller?.hide()
                onAction(AdviceAction.OnSendButtonClick)
            },
            enabled = enabled
        )

        // imePadding grows this spacer by the keyboard's inset. Because the spacer is also
        // registered for bring-into-view, scrolling to it lifts the button above the keyboard.
        Spacer(
            modifier = Modifier
                .size(LocalAppThemeV3.sizing.brandSize400)
                .bringIntoViewRequester(bringIntoViewRequester)
                .imePadding()
        )
    }
}

@Preview
@Composable
private fun AdviceScreenPreview() {
    TalreviaAppThemeV3 {
    }
}

/**
 * This is the line limit handed to InputWidget as maxLines.
 */
private const val MAX_LINES = 5

/**
 * This is the character limit handed to InputWidget as maxLength.
 */
private const val MAX_SYMBOL = 500
