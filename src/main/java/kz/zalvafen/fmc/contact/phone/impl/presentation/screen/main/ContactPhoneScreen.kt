/*
 * Renders a screen for viewing and editing a contact phone number from a ContactPhoneUiState and
 * sends every user intent out as a ContactPhoneAction through onAction, keeping no business state
 * of its own. ContactPhoneScreen puts a toolbar and an LCEStateWidget inside a snackbar scaffold,
 * giving the widget the main content, a shimmer placeholder and a reload callback. Content keeps
 * only a local focus flag and a focus requester; the phone text is read back from uiState on every
 * recomposition, so typed input appears only once the caller writes the OnPhoneChange text back
 * into contactPhone. ButtonsBlock maps each button's code to an action.
 */
package kz.zalvafen.fmc.contact.phone.impl.presentation.screen.main

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.transformation.MaskVisualTransformation
import kz.zalvafen.fmc.contact.phone.impl.R
import kz.zalvafen.fmc.contact.phone.impl.presentation.model.ContactPhoneDetailsButtonDvo
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Passed to MaskVisualTransformation as a prefix, so it is a display transformation and is never
 * part of contactPhone or the text sent in OnPhoneChange.
 */
private const val PHONE_TEXT_FIELD_PREFIX = "+7 "
/**
 * The mask has ten '#' slots, the same as the maxLength of 10 given to the input, so a number at
 * the length limit has exactly one character per slot.
 */
private const val PHONE_TEXT_FIELD_MASK = "### ### ## ##"

/**
 * Number of 68dp placeholder rows drawn in the loop at the end of LoadingContent.
 */
private const val SHIMMER_BLOCK_COUNT = 2

@Composable
public fun ContactPhoneScreen(
    uiState: ContactPhoneUiState,
    onAction: (ContactPhoneAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember {
        SnackbarHostState()
    }
) {
    // With enabled = false this callback is not active, so the system back gesture falls through
    // to the default handling and only the toolbar's back arrow sends OnBackPressed.
    BackHandler(enabled = false) {
        onAction(ContactPhoneAction.OnBackPressed)
    }
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = uiState.title,
                modifier = Modifier
                    .testTagAsId("ContactPhoneScreenToolbarWidget")
                    .fillMaxWidth(),
                onBackClick = { onAction(ContactPhoneAction.OnBackPressed) },
                elevation = 0.dp,
                backgroundColor = Color.Transparent
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        content = { paddingValues ->
            LCEStateWidget(
                uiState.lceState,
                content = {
                    Content(
                        isAttemptSettingFocus = uiState.isAttemptSettingFocus,
                        isPhoneFieldEnabled = uiState.isPhoneFieldEnabled,
                        description = uiState.description,
                        contactPhone = uiState.contactPhone,
                        buttons = uiState.buttons,
                        loadingButton = uiState.loadingButton,
                        isTopVerticalArrangement = uiState.isTopVerticalArrangement,
                        onAction = onAction,
                        modifier = Modifier
                            .testTagAsId("ContactPhoneScreenContent")
                            .padding(paddingValues)
                    )
                },
                onButtonClick = {
                    onAction(ContactPhoneAction.OnReloadPage)
                },
                loadingContent = {
                    LoadingContent(
                        modifier = Modifier
                            .testTagAsId("ContactPhoneScreenLoadingContent")
                            .fillMaxSize()
                            .padding(paddingValues)
                    )
                }
            )
        }
    )
}

/**
 * Lays out the description, the masked phone input and the button block in one column, and handles
 * focus and the soft keyboard for the input.
 */
@Composable
private fun Content(
    isAttemptSettingFocus: Boolean,
    isPhoneFieldEnabled: Boolean,
    description: String,
    contactPhone: String,
    buttons: ImmutableList<ContactPhoneDetailsButtonDvo>,
    loadingButton: Boolean,
    isTopVerticalArrangement: Boolean,
    onAction: (ContactPhoneAction) -> Unit,
    modifier: Modifier = Modifier,
) {

    // The controller can be null, which is why every use below goes through ?.hide().
    val controller = LocalSoftwareKeyboardController.current
    // Local UI state, not part of uiState; it is updated by onFocusChanged and passed to the mask
    // transformation so the mask can render differently while the field has focus.
    var isFocused by remember {
        mutableStateOf(false)
    }

    val textFieldFocusRequester = remember {
        FocusRequester()
    }

    // Keyed on the flag, so the effect restarts only when the flag changes. When it becomes true,
    // focus is requested and OnChangeFocus is sent so the state holder knows the request was made.
    // If the flag stays true, the effect does not run again.
    LaunchedEffect(isAttemptSettingFocus) {
        if (isAttemptSettingFocus) {
            textFieldFocusRequester.requestFocus()
            onAction(ContactPhoneAction.OnChangeFocus)
        }
    }

    // Rebuilt on every recomposition with the caret after the last character. For example,
    // contactPhone "701" gives selection 3, so any caret move the user makes inside the text is
    // reset at the next update.
    val phoneTextFieldValue = TextFieldValue(
        text = contactPhone,
        selection = TextRange(contactPhone.length)
    )

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier
                .testTagAsId("ContactPhoneScreenContentDescription")
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            text = description,
            style = LocalAppThemeV3.typography.bodyRegularMedium,
            textAlign = TextAlign.Start
        )
        // onValueChange forwards only the raw text and drops the selection. The IME Next action
        // does the same work as the ADDPHONE button: it frees focus, hides the keyboard, then
        // sends OnAddPhoneButtonClicked.
        InputWidget(
            label = stringResource(R.string.add_contact_phone_label),
            value = phoneTextFieldValue,
            onValueChange = { v: TextFieldValue -> onAction(ContactPhoneAction.OnPhoneChange(v.text)) },
            modifier = Modifier
                .testTagAsId("ContactPhoneScreenTextFieldInput")
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace400,
                ),
            fieldModifier = Modifier
                .testTagAsId("ContactPhoneScreenTextField")
                .fillMaxWidth()
                .onFocusChanged {
                    // hasFocus is also true when a child of this node is focused, not only the
                    // node itself.
                    isFocused = it.hasFocus
                }
                .focusRequester(textFieldFocusRequester),
            enabled = isPhoneFieldEnabled,
            visualTransformation = MaskVisualTransformation(
                PHONE_TEXT_FIELD_MASK,
                LocalAppThemeV3.color.textBaseDefault,
                PHONE_TEXT_FIELD_PREFIX,
                '_',
                isFocused,
                false,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    textFieldFocusRequester.freeFocus()
                    controller?.hide()
                    onAction(ContactPhoneAction.OnAddPhoneButtonClicked)
                }
            ),
            maxLength = 10,
        )
        // Focus and keyboard control are passed in as lambdas, so ButtonsBlock never touches the
        // focus requester or controller directly.
        ButtonsBlock(
            buttons = buttons,
            loadingButton = loadingButton,
            isTopVerticalArrangement = isTopVerticalArrangement,
            onFreeFocus = { textFieldFocusRequester.freeFocus() },
            onHideKeyboard = { controller?.hide() },
            onAction = onAction,
        )
    }
}

/**
 * Fills the remaining space; isTopVerticalArrangement decides whether the buttons sit right under
 * the input or at the bottom of the screen. The single loadingButton flag is applied to every
 * button at once.
 */
@Composable
private fun ButtonsBlock(
    buttons: ImmutableList<ContactPhoneDetailsButtonDvo>,
    loadingButton: Boolean,
    isTopVerticalArrangement: Boolean,
    onFreeFocus: () -> Unit,
    onHideKeyboard: () -> Unit,
    onAction: (ContactPhoneAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
            .background(LocalAppThemeV3.color.backgroundBaseConstant),
        verticalArrangement = if (isTopVerticalArrangement) Arrangement.Top else Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        // Buttons are drawn in list order, and each gets a test tag built from its code. A code
        // other than the four handled below still renders, but its click does nothing.
        buttons.forEach { button: ContactPhoneDetailsButtonDvo ->
            MainButton(
                text = button.title.toStringCompose(),
                modifier = Modifier
                    .testTagAsId("ContactPhoneScreenButton_${button.code}")
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                type = button.type,
                isLoading = loadingButton,
                onClick = {
                    when (button.code) {
                        "SAVEPHONE" -> {
                            // Focus is released and the keyboard hidden before the action is sent,
                            // so the field is no longer being edited when the state holder handles
                            // the save.
                            onFreeFocus()
                            onHideKeyboard()
                            onAction(ContactPhoneAction.OnSavePhoneButtonClicked)
                        }

                        "ADDPHONE" -> {
                            onFreeFocus()
                            onHideKeyboard()
                            onAction(ContactPhoneAction.OnAddPhoneButtonClicked)
                        }

                        "EDITPHONE" -> {
                            // Edit and delete leave focus and the keyboard as they are.
                            onAction(ContactPhoneAction.OnEditPhoneButtonClicked)
                        }

                        "DELETEPHONE" -> {
                            onAction(ContactPhoneAction.OnDeletePhoneButtonClicked)
                        }
                    }
                },
            )

            // Only EDITPHONE and DELETEPHONE buttons get a gap after them; buttons with other
            // codes follow the next one without a spacer.
            if (button.code == "EDITPHONE"
                || button.code == "DELETEPHONE"
            ) {
                Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
            }
        }
    }
}

/**
 * Placeholder shown in the loading state. It draws a full-width bar, a 192dp-wide bar, then
 * SHIMMER_BLOCK_COUNT 68dp blocks, each followed by a brandSize400 gap.
 */
@Composable
private fun LoadingContent(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // clip comes before shimmerEffect in the chain, so whatever that modifier draws is cut to
        // the rounded corners.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(LocalAppThemeV3.sizing.brandSize500)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .shimmerEffect()
        )
        Spacer(
            modifier = Modifier
                .height(12.dp)
        )
        Spacer(
            modifier = Modifier
                .width(192.dp)
                .height(LocalAppThemeV3.sizing.brandSize500)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .shimmerEffect()
        )
        Spacer(modifier = Modifier.height(LocalAppThemeV3.sizing.brandSize400))
        // With a count of 2, this produces two blocks and two trailing gaps, including one after
        // the last block.
        repeat(SHIMMER_BLOCK_COUNT) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(68.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                    .shimmerEffect()
            )
            Spacer(modifier = Modifier.height(LocalAppThemeV3.sizing.brandSize400))
        }
    }
}

@Preview
@Composable
private fun ContactPhoneScreenPreview() {
    // Preview renders the default ContactPhoneUiState inside the Talrevia theme, which provides
    // LocalAppThemeV3.
    TalreviaAppThemeV3 {
        ContactPhoneScreen(
            uiState = ContactPhoneUiState(),
            onAction = {},
        )
    }
}
