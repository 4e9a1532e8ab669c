/*
 * Renders a labelled text input built on the Material TextField, with an outlined border, a helper
 * row of error or description text and a character counter, and optionally a drop-down menu. The
 * public InputWidget overloads only adapt their arguments. String versions wrap the text in a
 * TextFieldValue and unwrap it on change, Painter versions build an icon row, and the drop-down
 * pair wraps the field in a Box that also hosts the menu. All of these paths end in
 * BaseInputWidget. BaseInputWidget keeps its own selection and composition but takes the text from
 * the caller on every composition. It forwards an edit only when the text itself changes, cut to
 * maxLength. Callers own the text state, so the field shows only the text they pass back after
 * storing the value from onValueChange.
 */
package kz.zalvafen.core.ui.compose.widget.input

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.input.dropdown.DropDownMenu
import kz.zalvafen.core.ui.compose.widget.input.dropdown.DropDownMenuDefaults
import kz.zalvafen.core.ui.compose.widget.input.dropdown.DropDownMenuScope
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Default for maxLines in every overload. BaseInputWidget sets singleLine when maxLines equals 1,
 * so fields are single-line unless a caller raises this.
 */
private const val DEFAULT_LINE_COUNT = 1

/**
 * Adapts a plain String and Painter icons to the TextFieldValue overload below. The TextFieldValue
 * is remembered per text and the adapter lambda per callback instance, so only the text of each
 * edit reaches the caller. Selection changes stay inside BaseInputWidget. Icon click handlers
 * become null while enabled is false. No range is passed, so the selection is never forced from
 * here.
 */
@Composable
fun InputWidget(
    label: String?,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    fieldModifier: Modifier = Modifier,
    enabled: Boolean = true,
    required: Boolean = false,
    leadingIcon: Painter? = null,
    onLeadingIconClick: (() -> Unit)? = null,
    trailingIcon: Painter? = null,
    onTrailingIconClick: (() -> Unit)? = null,
    error: String? = null,
    description: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    maxLength: Int = Int.MAX_VALUE,
    maxLines: Int = DEFAULT_LINE_COUNT,
) = InputWidget(
    label = label,
    value = remember(value) { TextFieldValue(value) },
    onValueChange = remember(onValueChange) { { newValue: TextFieldValue -> onValueChange(newValue.text) } },
    modifier = modifier,
    fieldModifier = fieldModifier,
    enabled = enabled,
    required = required,
    leadingIcon = leadingIcon,
    onLeadingIconClick = onLeadingIconClick.takeIf { enabled },
    trailingIcon = trailingIcon,
    onTrailingIconClick = onTrailingIconClick.takeIf { enabled },
    error = error,
    description = description,
    visualTransformation = visualTransformation,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    maxLength = maxLength,
    maxLines = maxLines,
)

/**
 * Turns up to two Painter icons into one composable slot and passes it on as the trailing slot of
 * the overload that takes a composable trailingIcon. As a result, the leading painter is also
 * drawn at the trailing end, after the trailing one. Click handlers are again nulled when enabled
 * is false, so each Icon then receives a null onClick.
 */
@Composable
fun InputWidget(
    label: String?,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    fieldModifier: Modifier = Modifier,
    enabled: Boolean = true,
    required: Boolean = false,
    leadingIcon: Painter? = null,
    onLeadingIconClick: (() -> Unit)? = null,
    trailingIcon: Painter? = null,
    onTrailingIconClick: (() -> Unit)? = null,
    error: String? = null,
    description: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    maxLength: Int = Int.MAX_VALUE,
    maxLines: Int = DEFAULT_LINE_COUNT,
    range: TextRange? = null,
) {
    // Null when neither painter is given. BaseInputWidget then builds no trailing Row, and the
    // TextField gets no trailing slot at all.
    val icons: (@Composable BaseInputWidgetDefaults.() -> Unit)? = if (leadingIcon == null && trailingIcon == null) {
        null
    } else {
        {
            // The trailing painter is emitted first, so within the Row it comes before the leading
            // one in layout order.
            trailingIcon?.let {
                Icon(
                    painter = it,
                    onClick = onTrailingIconClick.takeIf { enabled }
                )
            }
            leadingIcon?.let {
                Icon(
                    painter = it,
                    onClick = onLeadingIconClick.takeIf { enabled }
                )
            }
        }
    }
    // Range is forwarded so a caller can force the selection. For example, TextRange(0, 3) selects
    // the first three characters on every composition while it stays set.
    InputWidget(
        label = label,
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        fieldModifier = fieldModifier,
        enabled = enabled,
        required = required,
        error = error,
        description = description,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        maxLength = maxLength,
        maxLines = maxLines,
        trailingIcon = icons,
        range = range,
    )
}

/**
 * String variant for callers that supply their own composable icon slot. It converts value and
 * callback like the Painter String overload, then calls the documented TextFieldValue overload,
 * which hands everything to BaseInputWidget unchanged.
 */
@Composable
fun InputWidget(
    label: String?,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    fieldModifier: Modifier = Modifier,
    enabled: Boolean = true,
    required: Boolean = false,
    error: String? = null,
    description: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    maxLength: Int = Int.MAX_VALUE,
    maxLines: Int = DEFAULT_LINE_COUNT,
    trailingIcon: @Composable (BaseInputWidgetDefaults.() -> Unit)? = null,
) = InputWidget(
    label = label,
    value = remember(value) { TextFieldValue(value) },
    onValueChange = remember(onValueChange) { { newValue: TextFieldValue -> onValueChange(newValue.text) } },
    modifier = modifier,
    fieldModifier = fieldModifier,
    enabled = enabled,
    required = required,
    error = error,
    description = description,
    visualTransformation = visualTransformation,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    maxLength = maxLength,
    maxLines = maxLines,
    trailingIcon = trailingIcon,
)

/**
 * Input widget
 *
 * @param label Label of input widget. Can be null.
 * @param value Mutable text field value, that we can mutate outside.
 * @param onValueChange Call that when value is changed. For example:
 * ```
 * val state = remember {
 *     mutableStateOf(TextFieldValue(""))
 * }
 * InputWidget(
 *     label = "Amount",
 *     value = state.value,
 *     onValueChange = { state.value = it },
 * )
 * ```
 * @param modifier Modifier for input widget.
 * @param fieldModifier Modifier for text field inside input widget.
 * @param enabled Is field active. Default value is `true`.
 * @param required Is field required. Default value is `false`.
 * @param error Error message.
 * @param description Some description about field.
 * @param visualTransformation An optional transformation to apply on the input text
 * before it's displayed to the user. For example, to mask the text with '*' character
 * use [PasswordVisualTransformation]. Do not perform any heavy computations in this
 * callback, it will be executed on every recomposition of the text field.
 * Default is [VisualTransformation.None].
 * @param keyboardOptions [KeyboardOptions] that configures the keyboard which is used for text input.
 * @param keyboardActions affects the behavior when [ImeAction] is triggered. See [KeyboardActions] for details.
 * @param maxLength Maximum count of characters which can be inserted.
 * @param maxLines Maximum input lines.
 * @param trailingIcon Collection of icons in trailing. If you need to set custom [IconButton],
 * you need to create it in composable function. See explanation below:
 * ```
 * InputWidget(
 *     ...,
 *     trailingIcon = {
 *         trailingIcon(R.drawable.ic_arrow_down, "First icon")
 *         IconButton(
 *             onClick = {},
 *             modifier = Modifier.size(20.dp),
 *         ) {
 *             Icon(
 *                 painter = painterResource(id = R.drawable.ic_arrow_up),
 *                 tint = AppTheme.colors.brandPrimary,
 *                 contentDescription = "Second icon"
 *             )
 *         }
 *     }
 * )
 * ```
 */
@Composable
fun InputWidget(
    label: String?,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    fieldModifier: Modifier = Modifier,
    enabled: Boolean = true,
    required: Boolean = false,
    error: String? = null,
    description: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    maxLength: Int = Int.MAX_VALUE,
    maxLines: Int = DEFAULT_LINE_COUNT,
    trailingIcon: @Composable (BaseInputWidgetDefaults.() -> Unit)? = null,
    range: TextRange? = null,
) = BaseInputWidget(
    label = label,
    value = value,
    onValueChange = onValueChange,
    enabled = enabled,
    required = required,
    error = error,
    description = description,
    visualTransformation = visualTransformation,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    maxLength = maxLength,
    maxLines = maxLines,
    modifier = modifier,
    fieldModifier = fieldModifier,
    trailingIcon = trailingIcon,
    range = range,
)

/**
 * String variant of the drop-down input. The end-of-text selection built here matters only on the
 * first composition, because BaseInputWidget reads the caller's selection only when it first
 * creates its own selection state. The popup defaults to non-focusable, so it does not take focus
 * away from the text field while open.
 */
@Composable
fun InputWidget(
    label: String?,
    value: String,
    onValueChange: (String) -> Unit,
    expanded: Boolean,
    onDismissDropDown: () -> Unit,
    modifier: Modifier = Modifier,
    fieldModifier: Modifier = Modifier,
    enabled: Boolean = true,
    required: Boolean = false,
    error: String? = null,
    description: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    maxLength: Int = Int.MAX_VALUE,
    maxLines: Int = DEFAULT_LINE_COUNT,
    trailingIcon: @Composable (BaseInputWidgetDefaults.() -> Unit)? = null,
    offset: DpOffset = DropDownMenuDefaults.DefaultOffset,
    properties: PopupProperties = PopupProperties(
        focusable = false,
        clippingEnabled = false,
    ),
    dropDownContent: @Composable DropDownMenuScope.() -> Unit,
) = InputWidget(
    modifier = modifier,
    label = label,
    // Cursor is placed at the end of the text
    value = remember(value) { TextFieldValue(value, TextRange(value.length)) },
    onValueChange = remember(onValueChange) { { newValue: TextFieldValue -> onValueChange(newValue.text) } },
    expanded = expanded,
    onDismissDropDown = onDismissDropDown,
    fieldModifier = fieldModifier,
    enabled = enabled,
    required = required,
    error = error,
    description = description,
    visualTransformation = visualTransformation,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    maxLength = maxLength,
    maxLines = maxLines,
    trailingIcon = trailingIcon,
    offset = offset,
    properties = properties,
    dropDownContent = dropDownContent,
)

/**
 * Places the input and a DropDownMenu in the same Box and sizes the menu to the Box's measured
 * width. The expanded flag is passed straight through, so the menu closes only when the caller
 * clears it, typically from onDismissDropDown. The modifier goes to the Box rather than to
 * BaseInputWidget, and no range is forwarded.
 */
@Composable
fun InputWidget(
    label: String?,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    expanded: Boolean,
    onDismissDropDown: () -> Unit,
    modifier: Modifier = Modifier,
    fieldModifier: Modifier = Modifier,
    enabled: Boolean = true,
    required: Boolean = false,
    error: String? = null,
    description: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    maxLength: Int = Int.MAX_VALUE,
    maxLines: Int = DEFAULT_LINE_COUNT,
    trailingIcon: @Composable (BaseInputWidgetDefaults.() -> Unit)? = null,
    offset: DpOffset = DropDownMenuDefaults.DefaultOffset,
    properties: PopupProperties = PopupProperties(
        focusable = false,
        clippingEnabled = false,
    ),
    dropDownContent: @Composable DropDownMenuScope.() -> Unit,
) {
    // Starts at 0.dp, so on the first frame the menu gets zero width. It is filled in after the
    // Box is first laid out, which triggers a recomposition with the real width.
    val dropDownWidth = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    Box(modifier = modifier.onGloballyPositioned {
        // Converts the measured pixel width to dp with the current density. For example, 720 px at
        // density 2.0 gives 360.dp.
        dropDownWidth.value = with(density) { it.size.width.toDp() }
    }) {
        BaseInputWidget(
            label = label,
            value = value,
            onValueChange = onValueChange,
            fieldModifier = fieldModifier,
            enabled = enabled,
            required = required,
            error = error,
            description = description,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            maxLength = maxLength,
            maxLines = maxLines,
            trailingIcon = trailingIcon,
        )
        DropDownMenu(
            expanded = expanded,
            onDismissRequest = onDismissDropDown,
            modifier = Modifier.width(width = dropDownWidth.value),
            offset = offset,
            properties = properties,
            content = dropDownContent,
        )
    }
}

/**
 * Core field used by every overload. It layers a private selection state over the caller's text.
 * It derives label size, border colour and helper text from focus, error and maxLength, then lays
 * out a TextField above a helper Row sized to the field's measured width. leadingIcon, minLines,
 * readOnly and colors are reachable only by calling it directly, since none of the InputWidget
 * overloads above pass them.
 */
@Composable
fun BaseInputWidget(
    label: String?,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    fieldModifier: Modifier = Modifier,
    range: TextRange? = null,
    enabled: Boolean = true,
    required: Boolean = false,
    error: String? = null,
    description: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    maxLength: Int = Int.MAX_VALUE,
    maxLines: Int = DEFAULT_LINE_COUNT,
    minLines: Int = 1,
    readOnly: Boolean = false,
    colors: BaseInputWidgetDefaults.Colors = remember { BaseInputWidgetDefaults.Colors() },
    leadingIcon: @Composable (BaseInputWidgetDefaults.() -> Unit)? = null,
    trailingIcon: @Composable (BaseInputWidgetDefaults.() -> Unit)? = null,
) {
    // Remembered once, without a key, from the first value passed in. After that it changes only
    // through the field's own edits and through range, never through the caller's selection. It
    // supplies selection and composition, while the text always comes from the caller.
    val selectionState = remember {
        mutableStateOf(value)
    }
    // Rebuilt on every composition from the caller's text plus either range or the last selection
    // the field reported. For example, with range = TextRange(2) and a stored cursor at 5, the
    // field shows the cursor at 2. While range stays non-null, each recomposition resets the
    // cursor to it.
    val tmpSelectionState = selectionState.value.copy(
        text = value.text,
        selection = range ?: selectionState.value.selection,
    )
    // Runs after a successful composition and writes the forced selection back, so the stored
    // state matches what was shown. It writes only when the selection or composition differs.
    SideEffect {
        if (tmpSelectionState.selection != selectionState.value.selection ||
            tmpSelectionState.composition != selectionState.value.composition
        ) {
            selectionState.value = tmpSelectionState
        }
    }

    // Last text seen, reset to the caller's text whenever that text changes. The TextField
    // callback compares against it to tell real edits apart from selection-only or
    // composition-only updates.
    val textMemoizeState = remember(value.text) { mutableStateOf(value.text) }
    // Shared with the TextField so focus can be observed here. isFocused drives both the label
    // size and the border colour.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // The label is small when the field is focused or holds text, and large when it is empty and
    // unfocused. The typed text itself always uses bodyRegularLarge.
    val fontStyle =
        if (isFocused || value.text.isNotEmpty()) {
            LocalAppThemeV3.typography.bodyRegularSmall
        } else {
            LocalAppThemeV3.typography.bodyRegularLarge
        }

    // Only a non-empty error is shown as text, while isError below is true for any non-null error.
    // So error = "" gives the error border and TextField error state with no message, and the
    // description, if present, is shown instead.
    val errorTextUi = if (!error.isNullOrEmpty()) {
        error
    } else {
        null
    }
    val isError = error != null
    // Int.MAX_VALUE, the default, means there is no limit and no counter is drawn.
    val isShowCounter = maxLength != Int.MAX_VALUE

    // Error wins over focus, and a focused read-only field keeps the unspecified border colour.
    val borderColor = when {
        isError -> colors.borderError()
        isFocused && !readOnly -> colors.borderActive()
        else -> Color.Unspecified
    }

    // Shadows the parameter with the text cut to maxLength. From here on it is read only by the
    // counter. The TextField shows tmpSelectionState, whose text is the caller's text as passed.
    val value = value.copy(text = value.text.take(maxLength))

    val density = LocalDensity.current
    // Width of the TextField in dp, 0.dp until its first layout. The helper Row takes this width,
    // so long error or description text wraps at the field's edge.
    val fieldWidth = remember {
        mutableStateOf(0.dp)
    }
    // Gives the icon lambdas their BaseInputWidgetDefaults receiver.
    val defaults = remember { BaseInputWidgetDefaults }

    // The same shape is used for the border and the TextField, so the outline follows the field's
    // corners.
    val shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusInput)
    // A null label leaves the TextField's label slot unset instead of drawing an empty Text.
    val labelWidget: (@Composable () -> Unit)? = label?.let {
        {
            Text(
                text = requiredSymbol(required, it, colors),
                modifier = Modifier.testTagAsId(tag = "baseInputWidgetLabel"),
                color = LocalContentColor.current,
                style = fontStyle,
            )
        }
    }
    // Each icon lambda runs inside a padded Row with fixed spacing, so several icons in one slot
    // keep equal gaps.
    val leadingIconContent: (@Composable () -> Unit)? = leadingIcon?.let {
        {
            Row(
                modifier = Modifier.padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace300
                ),
                horizontalArrangement = Arrangement.spacedBy(
                    space = LocalAppThemeV3.spacing.brandSpace400
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                it(defaults)
            }
        }
    }
    // Same layout as the leading slot. This is the slot the Painter overloads fill with both their
    // icons.
    val trailingIconContent: (@Composable () -> Unit)? = trailingIcon?.let {
        {
            Row(
                modifier = Modifier.padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace300
                ),
                horizontalArrangement = Arrangement.spacedBy(
                    space = LocalAppThemeV3.spacing.brandSpace400
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                it(defaults)
            }
        }
    }

    // modifier applies to the whole block of field and helper row, while fieldModifier applies
    // only to the TextField.
    Column(modifier = modifier) {
        // Every value the TextField reports is stored in selectionState, so cursor moves and IME
        // composition persist even though they are not forwarded.
        TextField(
            value = tmpSelectionState,
            onValueChange = {
                selectionState.value = it
                val isSameText = textMemoizeState.value == it.text
                textMemoizeState.value = it.text

                if (!isSameText) {
                    // Forwarded only when the text changed, and cut to maxLength. With maxLength =
                    // 5, typing turns "abcde" into "abcdef", but the caller receives "abcde".
                    onValueChange(it.copy(text = it.text.take(maxLength)))
                }
            },
            modifier = fieldModifier
                .onGloballyPositioned {
                    // Measured after layout and converted to dp. The helper Row reads this value,
                    // so it recomposes once the first layout is done.
                    fieldWidth.value = with(density) { it.size.width.toDp() }
                }
                .border(
                    width = 1.dp,
                    color = borderColor,
                    shape = shape,
                ),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = LocalAppThemeV3.typography.bodyRegularLarge,
            label = labelWidget,
            leadingIcon = leadingIconContent,
            trailingIcon = trailingIconContent,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = maxLines == 1,
            maxLines = maxLines,
            minLines = minLines,
            interactionSource = interactionSource,
            shape = shape,
            colors = colors.textFieldColors(),
        )
        // The helper row holds the message on the left, then a weighted spacer, then the counter.
        Row(
            modifier = Modifier
                .width(fieldWidth.value)
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace100,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The error text takes precedence over the description, so at most one of them is
            // shown.
            when {
                errorTextUi != null -> {
                    Text(
                        text = errorTextUi,
                        modifier = Modifier.testTagAsId(
                            tag = "baseInputWidgetError"
                        ),
                        color = colors.descriptionError(),
                        style = LocalAppThemeV3.typography.bodyRegularSmall,
                    )
                }

                description != null -> {
                    Text(
                        text = description,
                        modifier = Modifier.testTagAsId(
                            tag = "baseInputWidgetDescription"
                        ),
                        color = colors.description(),
                        style = LocalAppThemeV3.typography.bodyRegularSmall,
                    )
                }
            }
            // The spacer takes the remaining width, which pushes the counter to the row's end.
            if (errorTextUi != null || description != null || isShowCounter) {
                Spacer(
                    Modifier
                        .width(LocalAppThemeV3.spacing.brandSpace300)
                        .weight(1f)
                )
            }
            if (isShowCounter) {
                // Shows the trimmed length against the limit. For example, 3 characters with
                // maxLength 10 gives "3/10".
                Text(
                    text = "${value.text.length}/$maxLength",
                    modifier = Modifier.testTagAsId(
                        tag = "baseInputWidgetCharsCount"
                    ),
                    color = colors.wordCount(),
                    style = LocalAppThemeV3.typography.bodyRegularSmall,
                    textAlign = TextAlign.End,
                )
            }
        }
    }
}

/**
 * Builds the label text, prefixed with "* " when isShow is true. For example, required = true and
 * "Amount" give "* Amount", with only the star and space in the requiredText colour.
 */
@Composable
private fun requiredSymbol(
    isShow: Boolean,
    text: String,
    colors: BaseInputWidgetDefaults.Colors,
): AnnotatedString = buildAnnotatedString {
    if (isShow) {
        withStyle(SpanStyle(color = colors.requiredText())) {
            append("* ")
        }
    }
    append(text)
}
