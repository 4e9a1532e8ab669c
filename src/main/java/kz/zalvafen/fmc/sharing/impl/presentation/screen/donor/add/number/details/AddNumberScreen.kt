/*
 * Renders the add-number screen from an `AddNumberUiState` and sends every user interaction back
 * as an `AddNumberAction` through the single `onAction` callback. `AddNumberScreen` builds a
 * scaffold with a toolbar, a loading/content/error body and an optional bottom bar. The body lists
 * up to three inputs, which `InputViewWrapper` draws according to each input's code. The bottom
 * bar holds an optional footer row and the buttons. The screen keeps no state of its own beyond
 * scroll, coroutine scope and snackbar host; field values, errors and enablement all come from
 * `uiState`.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.details

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.select.SelectWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.core.ui.transformation.MaskVisualTransformation
import kz.zalvafen.fmc.sharing.api.domain.model.DeviceOption
import kz.zalvafen.fmc.sharing.impl.domain.model.number.details.NumberDetailsFooter
import kz.zalvafen.fmc.sharing.impl.domain.model.number.details.NumberDetailsInput

// Задержка для сокрытия клавиатуры
private const val DELAY_100ML = 100L

// Коды инпутов
private const val NAME_INPUT_CODE = "name"
private const val PHONE_NUMBER_INPUT_CODE = "phone_number"
/**
 * These codes are compared with `NumberDetailsInput.code` in `InputViewWrapper`; an input whose
 * code matches none of them gets only its title drawn.
 */
private const val DEVICE_SELECTOR_INPUT_CODE = "device_selector"

/**
 * Stateless apart from the default `SnackbarHostState`, which is remembered here unless the caller
 * passes one in so it can show snackbars itself.
 */
@Composable
@Suppress("LongMethod")
fun AddNumberScreen(
    uiState: AddNumberUiState,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    onAction: (action: AddNumberAction) -> Unit
) {
    // Back is always intercepted, so the system back gesture never pops the screen directly; it
    // sends the same `OnBackClick` as the toolbar arrow and leaves navigation to the action
    // handler.
    BackHandler(true) {
        onAction(AddNumberAction.OnBackClick)
    }

    SnackbarScaffold(
        modifier = Modifier.navigationBarsPadding(),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                modifier = Modifier
                    .testTagAsId("AddNumberFragmentScreenToolbarWidget")
                    .fillMaxWidth()
                    .padding(
                        top = LocalAppThemeV3.sizing.brandSize800
                    ),
                title = uiState.title,
                onBackClick = { onAction(AddNumberAction.OnBackClick) },
                elevation = 0.dp,
                backgroundColor = Color.Transparent,
                contentColor = LocalAppThemeV3.color.textBaseDefault
            )
        },
        bottomBar = {
            if (
                uiState.loadingState is LCEState.Content
                && (uiState.footer != null || uiState.buttons.isNotEmpty())
            ) {
                // Shown only while the state is `Content` and there is something to show. For
                // example, with a null footer and an empty button list the bar is omitted even in
                // `Content`. While loading or in error, it is hidden even if buttons exist.
                BottomBar(
                    footer = uiState.footer,
                    buttons = uiState.buttons,
                    isButtonEnable = uiState.isButtonEnable,
                    isButtonLoading = uiState.statusLoading,
                    onAction = onAction
                )
            }
        },
        content = { padding ->
            LCEStateWidget(
                state = uiState.loadingState,
                onButtonClick = { onAction(AddNumberAction.OnReloadButtonClick) },
            ) {
                // Scaffold padding is applied before the tag and the horizontal inset, so content
                // (and its scrolling part) stays clear of the top and bottom bars.
                Content(
                    modifier = Modifier
                        .padding(padding)
                        .testTagAsId("AddNumberFragmentScreenContent")
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                    phoneInput = uiState.phoneInput,
                    nameInput = uiState.nameInput,
                    deviceSelectorInput = uiState.deviceSelectorInput,
                    deviceOption = uiState.deviceOption,
                    phoneValue = uiState.phoneValue,
                    phoneErrorText = uiState.snackBarMessage,
                    nameValue = uiState.nameValue,
                    onAction = onAction,
                )
            }
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant
    )
}

/**
 * Receives the field values and the phone error from the parent state and reports edits only
 * through `onAction`; it never holds the text itself.
 */
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    phoneInput: NumberDetailsInput?,
    nameInput: NumberDetailsInput?,
    deviceSelectorInput: NumberDetailsInput?,
    deviceOption: DeviceOption?,
    phoneValue: String,
    phoneErrorText: String?,
    nameValue: String,
    onAction: (AddNumberAction) -> Unit,
) {
    // Inputs always appear in the order phone, device selector, name; a null input is skipped
    // without leaving a gap; they scroll between the bars where the screen is too short for them.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
    ) {
        // Only the phone input gets a top spacing modifier, and it gets the value and the error
        // text; the other two inputs receive only the arguments their branch in `InputViewWrapper`
        // reads.
        phoneInput?.let {
            InputViewWrapper(
                modifier = Modifier.padding(top = LocalAppThemeV3.spacing.brandSpace300),
                input = it,
                phoneValue = phoneValue,
                phoneErrorText = phoneErrorText,
                onAction = onAction,
            )
        }

        // `deviceOption` is the currently chosen device, or null when none has been chosen; it
        // decides the selector's label, value, hint and icon.
        deviceSelectorInput?.let { input ->
            InputViewWrapper(
                modifier = Modifier,
                input = input,
                option = deviceOption,
                onAction = onAction,
            )
        }

        nameInput?.let { input ->
            InputViewWrapper(
                modifier = Modifier,
                input = input,
                nameValue = nameValue,
                onAction = onAction,
            )
        }
    }
}

/**
 * Draws an optional title and then the widget that matches `input.code`. Unused parameters keep
 * their defaults, so each call site passes only what its input type needs.
 */
@Composable
private fun InputViewWrapper(
    modifier: Modifier = Modifier,
    input: NumberDetailsInput,
    option: DeviceOption? = null,
    phoneValue: String = String.empty,
    phoneErrorText: String? = null,
    nameValue: String = String.empty,
    onAction: (AddNumberAction) -> Unit,
) {
    // The scope is tied to this composable; a launched click handler still waiting out its delay
    // is cancelled if the input leaves composition, and then the action is not sent.
    val coroutineScope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current

    // The caller's modifier is applied only to this title; when `title` is null that modifier has
    // no effect on the layout.
    input.title?.let {
        Text(
            modifier = modifier
                .testTagAsId("AddNumberFragmentContentInputTitle${input.code}")
                .padding(
                    top = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace500
                ),
            text = it,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandMedium
        )
    }
    when (input.code) {
        NAME_INPUT_CODE -> {
            // Each edit is forwarded as `OnNameChanged`; the shown text changes only when the
            // parent feeds the new `nameValue` back.
            InputWidget(
                modifier = Modifier
                    .testTagAsId("RecipientAdditionScreenInputWidgetName")
                    .padding(top = LocalAppThemeV3.spacing.brandSpace200),
                fieldModifier = Modifier
                    .fillMaxWidth(),
                value = nameValue,
                label = input.placeholder,
                maxLines = input.maxLength ?: 0,
                onValueChange = { value: String -> onAction(AddNumberAction.OnNameChanged(value)) }
            )
        }

        // The field holds the raw value from `phoneValue`. The mask string has ten `#` positions,
        // in groups of 3, 3, 2 and 2, after the `+7 (` prefix. It is shown with `_` hints even
        // when the field is empty. The error text comes from `uiState.snackBarMessage`.
        PHONE_NUMBER_INPUT_CODE -> {
            InputWidget(
                modifier = Modifier
                    .testTagAsId("AddNumberFragmentContentInputWidget${input.code}"),
                fieldModifier = Modifier
                    .testTagAsId("AddNumberFragmentContentTextField${input.code}")
                    .fillMaxWidth(),
                value = phoneValue,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                label = null,
                trailingIcon = rememberAsyncImagePainter(input.icon),
                onTrailingIconClick = {
                    coroutineScope.launch {
                        // The keyboard controller may be null; in that case only the delay and the
                        // action run.
                        keyboardController?.hide()
                        // The keyboard is hidden first and the action is sent 100 ms later, so the
                        // keyboard starts closing before whatever the contact action opens
                        // appears.
                        delay(DELAY_100ML)
                        onAction(AddNumberAction.OnContactButtonClick)
                    }
                },
                visualTransformation = MaskVisualTransformation(
                    mask = "###) ### ## ##",
                    color = LocalAppThemeV3.color.inputContentTextFill,
                    prefix = "+7 (",
                    hint = '_',
                    showMaskWhenEmpty = true
                ),
                onValueChange = { value: String -> onAction(AddNumberAction.OnPhoneChange(value)) },
                error = phoneErrorText
            )
        }

        // The label depends on the chosen option. With an option chosen, `input.label` is used.
        // With none chosen, or when `input.label` is null, `input.placeholder` is used. For
        // example, option = null and label = "Device" shows the placeholder instead.
        DEVICE_SELECTOR_INPUT_CODE -> {
            // The value is the option title or an empty string. The hint and the leading icon
            // appear only when the option provides them.
            SelectWidget(
                modifier = Modifier.testTagAsId("RecipientAdditionScreenSelectWidget"),
                selectModifier = Modifier.fillMaxWidth(),
                label = option?.let { input.label } ?: input.placeholder,
                value = option?.title ?: String.empty,
                hint = option?.description,
                leadingIcon = option?.icon?.let { rememberAsyncImagePainter(it) },
                onClick = {
                    coroutineScope.launch {
                        keyboardController?.hide()
                        delay(DELAY_100ML)
                        // The whole input is passed with the click so the handler knows which
                        // selector was tapped.
                        onAction(AddNumberAction.OnDeviceSelectorClick(input))
                    }
                }
            )
        }
    }
}

/**
 * All buttons share the same enabled and loading flags, so they are disabled or show progress
 * together.
 */
@Composable
@Suppress("LongParameterList")
private fun BottomBar(
    footer: NumberDetailsFooter?,
    buttons: ImmutableList<ButtonDvo.MainButton>,
    isButtonEnable: Boolean,
    isButtonLoading: Boolean,
    onAction: (AddNumberAction) -> Unit
) {
    // Footer first, then the buttons in list order, stacked vertically.
    Column(
        modifier = Modifier.testTagAsId("AddNumberFragmentScreenBottomBarColumn")
    ) {
        // The whole footer row is clickable and sends `OnBecomeClientButtonClick`. Its icon is
        // loaded with an SVG decoder, so `footer.icon` is expected to point at SVG data.
        footer?.let { footer ->
            RightIconWrapper(
                modifier = Modifier
                    .testTagAsId("BottomBarRightIconWrapper")
                    .padding(
                        bottom = LocalAppThemeV3.spacing.brandSpace600
                    )
                    .clickableRipple(onClick = { onAction(AddNumberAction.OnBecomeClientButtonClick) }),
                item = DataContentItem(
                    title = footer.title,
                    subTitle = footer.subtitle
                ),
                startContent = {
                    it.Icon(
                        rememberAsyncImagePainter(
                            ImageRequest.Builder(LocalContext.current)
                                .data(footer.icon)
                                .decoderFactory(SvgDecoder.Factory())
                                .build()
                        )
                    )
                }
            )
        }

        // Buttons
        buttons.forEach { button ->
            MainButton(
                modifier = Modifier
                    .testTagAsId("BottomBarMainButton_${button.type}")
                    .padding(
                        start = LocalAppThemeV3.sizing.brandSize500,
                        end = LocalAppThemeV3.sizing.brandSize500,
                        bottom = LocalAppThemeV3.sizing.brandSize400
                    ),
                text = button.title,
                onClick = { onAction(AddNumberAction.OnAddNumberButtonClick) },
                type = button.type,
                enabled = isButtonEnable,
                isLoading = isButtonLoading
            )
        }
    }
}
