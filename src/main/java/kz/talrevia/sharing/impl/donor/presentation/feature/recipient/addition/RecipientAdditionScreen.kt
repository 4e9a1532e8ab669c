/*
 * Renders a bottom-sheet style form where the user types a recipient phone number or picks a
 * contact, then confirms. RecipientAdditionScreen takes everything it shows from
 * RecipientAdditionUiState and reports every user event, system back included, through the single
 * onAction callback. It keeps only focus and scroll helpers of its own. The header, phone input
 * and button are stacked in a bottom-aligned column. On first composition the input is focused,
 * and each time the keyboard opens the area under the button is scrolled into view after a short
 * pause.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.addition

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.talrevia.core.ui.compose.utils.rememberImeState
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.transformation.MaskVisualTransformation

/**
 * Pause in milliseconds used twice: before scrolling the footer once the keyboard is shown, and
 * between hiding the keyboard and dispatching the contact action.
 */
private const val DELAY_100ML = 100L

@Composable
internal fun RecipientAdditionScreen(
    uiState: RecipientAdditionUiState,
    onAction: (RecipientAdditionAction) -> Unit
) {
    // System back goes to the caller as an action instead of the default handling, so the caller
    // decides whether the screen closes.
    BackHandler {
        onAction(RecipientAdditionAction.OnBackPressed)
    }

    // Passed to the footer, which attaches it to its trailing spacer; the keyboard effect below
    // calls bringIntoView on it.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val imeState by rememberImeState()
    // Attached to the phone field in the body and requested once by the first effect below.
    val focusRequester = remember { FocusRequester() }

    // Bottom arrangement with reverseScrolling keeps the content pinned to the lower edge, and
    // imePadding shrinks the area while the keyboard is up.
    Column(
        modifier = Modifier
            .testTagAsId("RecipientAdditionScreen")
            .background(
                color = LocalAppTheme.colors.colorFillLight,
                shape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp
                )
            )
            .verticalScroll(rememberScrollState(), reverseScrolling = true)
            .imePadding()
            .padding(horizontal = LocalAppTheme.spacing.paddingL),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        RecipientAdditionHeader(uiState.title)
        RecipientAdditionBody(
            phoneValue = uiState.phoneValue,
            contactIconUrl = uiState.contactIconUrl,
            focusRequester = focusRequester,
            onAction = onAction
        )
        RecipientAdditionFooter(
            buttonText = uiState.buttonText,
            isButtonEnable = uiState.isButtonEnable,
            isButtonLoading = uiState.isButtonLoading,
            bringIntoViewRequester = bringIntoViewRequester,
            onAction = onAction
        )
        // Keyed on Unit, so focus is requested once when the column enters composition, not on
        // each recomposition.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        // Keeps the footer visible once the keyboard has opened
        LaunchedEffect(imeState) {
            // When imeState changes, the effect restarts and cancels any pending delay, so a
            // keyboard that closes within 100 ms triggers no scroll.
            if (imeState) {
                delay(DELAY_100ML)
                // Scrolling to the spacer below the button also reveals the button above it.
                bringIntoViewRequester.bringIntoView()
            }
        }
    }
}

@Composable
fun RecipientAdditionHeader(title: String) {
    Spacer(modifier = Modifier.size(LocalAppTheme.sizing.sizeXS))
    Text(
        modifier = Modifier
            .testTagAsId("RecipientAdditionScreenTitle")
            .fillMaxWidth()
            .padding(vertical = LocalAppTheme.spacing.paddingL),
        text = title,
        color = LocalAppTheme.colors.colorText,
        style = LocalAppTheme.typographies.brandH2,
    )
}

@Composable
fun RecipientAdditionBody(
    phoneValue: String,
    contactIconUrl: String,
    focusRequester: FocusRequester,
    onAction: (RecipientAdditionAction) -> Unit
) {
    // Tied to this composition, so a pending contact action is cancelled if the body leaves
    // composition during the delay.
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    // The contact icon is loaded from contactIconUrl and shown in the field's reset slot; tapping
    // it opens contact picking instead of clearing the text.
    val painter = rememberAsyncImagePainter(contactIconUrl)

    // Each edit is only forwarded as OnPhoneChange; the field shows phoneValue from state, so the
    // text changes only when the caller updates that state. The phone keyboard is used, and
    // MaskVisualTransformation draws the digits behind a "+7 (" prefix.
    InputWidget(
        null,
        phoneValue,
        { onAction(RecipientAdditionAction.OnPhoneChange(it)) },
        Modifier.testTagAsId("RecipientAdditionScreenInput"),
        Modifier
            .testTagAsId("RecipientAdditionScreenTextField")
            .fillMaxWidth()
            .focusRequester(focusRequester),
        iconResourceForReset = painter,
        onIconResetClick = {
            coroutineScope.launch {
                // With no keyboard controller, hiding is skipped, but the delay and the action
                // still run.
                keyboardController?.hide()
                delay(DELAY_100ML)
                onAction(RecipientAdditionAction.OnContactButtonClick)
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone
        ),
        visualTransformation = MaskVisualTransformation(
            "###) ### ## ##",
            LocalAppTheme.colors.colorText,
            "+7 (",
            '_',
            true,
            true
        )
    )
}

@Composable
fun RecipientAdditionFooter(
    buttonText: String,
    isButtonEnable: Boolean,
    isButtonLoading: Boolean,
    bringIntoViewRequester: BringIntoViewRequester,
    onAction: (RecipientAdditionAction) -> Unit
) {
    // Enabled and loading flags come straight from state; a click only dispatches
    // OnActionButtonClick.
    MainButton(
        modifier = Modifier
            .testTagAsId("RecipientAdditionScreenButton")
            .padding(vertical = LocalAppTheme.spacing.paddingM),
        text = buttonText,
        type = MainButtonType.Primary,
        isEnabled = isButtonEnable,
        isLoading = isButtonLoading,
        onClick = {
            onAction(RecipientAdditionAction.OnActionButtonClick)
        },
    )
    // This spacer is the bringIntoView target, so the button stays visible with a sizeXS margin
    // below it.
    Spacer(
        modifier = Modifier
            .size(LocalAppTheme.sizing.sizeXS)
            .bringIntoViewRequester(bringIntoViewRequester)
    )
}

@Preview
@Composable
private fun RecipientAdditionScreenPreview() {
    AppTheme { }
}
