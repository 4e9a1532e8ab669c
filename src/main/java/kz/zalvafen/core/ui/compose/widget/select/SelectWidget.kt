/*
 * Renders a tap-to-choose select field that shows a given string and reports taps, without ever
 * being edited. The Painter overload turns optional leading and trailing painters into icon slot
 * lambdas and hands off to the slot overload. The slot overload wraps the string in a
 * TextFieldValue and remembers a color set keyed on enabled. It then draws BaseInputWidget as
 * disabled and read-only with a no-op onValueChange, so taps arrive only through a clipped ripple
 * modifier or the trailing icon. colorForClickable picks each disabled-state color from the
 * enabled flag.
 */
package kz.zalvafen.core.ui.compose.widget.select

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.input.BaseInputWidget
import kz.zalvafen.core.ui.compose.widget.input.BaseInputWidgetDefaults
import kz.zalvafen.core.ui.extension.clickableRipple

/**
 * Default for minLines in both overloads, so an empty value still reserves one line.
 */
private const val DEFAULT_LINE_COUNT = 1

/**
 * Painter-based entry point; the default trailing painter is an expand arrow built in composition,
 * and passing null for either painter yields a null slot rather than an empty one.
 */
@Composable
fun SelectWidget(
    label: String,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selectModifier: Modifier = Modifier,
    enabled: Boolean = true,
    required: Boolean = false,
    hint: String? = null,
    errorText: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = DEFAULT_LINE_COUNT,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = rememberVectorPainter(image = Icons.Default.ExpandMore),
    keyboardActions: KeyboardActions = KeyboardActions(),
) {
    // The leading slot gets no click handler of its own, so taps on it rely on the field's ripple
    // modifier.
    val leadingIconSlot: (@Composable BaseInputWidgetDefaults.() -> Unit)? =
        if (leadingIcon != null) { { Icon(painter = leadingIcon) } } else null
    // The trailing icon receives onClick only while enabled; for example enabled = false passes
    // onClick = null, so the icon is not given the handler.
    val trailingIconSlot: (@Composable BaseInputWidgetDefaults.() -> Unit)? =
        if (trailingIcon != null) { { Icon(painter = trailingIcon, onClick = if (enabled) onClick else null) } } else null
    // The slot arguments have lambda types, so this call resolves to the slot-based overload below
    // rather than recursing into this one.
    SelectWidget(
        label = label,
        value = value,
        onClick = onClick,
        modifier = modifier,
        selectModifier = selectModifier,
        enabled = enabled,
        required = required,
        hint = hint,
        errorText = errorText,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        maxLines = maxLines,
        minLines = minLines,
        leadingIcon = leadingIconSlot,
        trailingIcon = trailingIconSlot,
    )
}

/**
 * Slot-based entry point; the default trailing slot reads enabled and onClick from the earlier
 * parameters, and passing null removes the arrow entirely.
 */
@Composable
fun SelectWidget(
    label: String,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selectModifier: Modifier = Modifier,
    enabled: Boolean = true,
    required: Boolean = false,
    hint: String? = null,
    errorText: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = DEFAULT_LINE_COUNT,
    leadingIcon: (@Composable BaseInputWidgetDefaults.() -> Unit)? = null,
    trailingIcon: (@Composable BaseInputWidgetDefaults.() -> Unit)? = {
        Icon(
            rememberVectorPainter(image = Icons.Default.ExpandMore),
            onClick = if (enabled) onClick else null,
        )
    }
) {
    // Rebuilt from value on every recomposition; nothing writes back to it because onValueChange
    // below discards changes.
    val mValue = TextFieldValue(value)

    // Keyed on enabled so the disabled-slot choices are recomputed when clickability flips. The
    // theme values are read inside the lambdas when they run, not when this block is remembered.
    val colors = remember(enabled) {
        // The six leading lambdas are passed by position; the trailing lambda builds the
        // TextFieldColors. Cursor and indicator colors are Unspecified. The error variants of
        // label and icon colors reuse the normal ones, so an errorText does not retint the label
        // or icons.
        BaseInputWidgetDefaults.Colors(
            { LocalAppThemeV3.color.selectBorderError },
            { Color.Unspecified },
            { LocalAppThemeV3.color.selectContentDescriptionError },
            { LocalAppThemeV3.color.selectContentDescription },
            { LocalAppThemeV3.color.selectContentWordCount },
            { LocalAppThemeV3.color.selectContentRequiredText },
        ) {
            // Every disabled slot goes through colorForClickable, so a non-clickable select looks
            // dimmed while a clickable one keeps its normal colors, since the field is always disabled.
            TextFieldDefaults.textFieldColors(
                textColor = LocalAppThemeV3.color.selectContentTextFill,
                disabledTextColor = colorForClickable(
                    enabled,
                    LocalAppThemeV3.color.selectContentTextFillDisabled,
                    LocalAppThemeV3.color.selectContentTextFill,
                ),
                backgroundColor = LocalAppThemeV3.color.selectBackgroundDefault,
                cursorColor = Color.Unspecified,
                errorCursorColor = Color.Unspecified,
                focusedIndicatorColor = Color.Unspecified,
                unfocusedIndicatorColor = Color.Unspecified,
                disabledIndicatorColor = Color.Unspecified,
                errorIndicatorColor = Color.Unspecified,
                leadingIconColor = LocalAppThemeV3.color.selectContentIcon,
                disabledLeadingIconColor = colorForClickable(
                    enabled,
                    LocalAppThemeV3.color.selectContentIconDisabled,
                    LocalAppThemeV3.color.selectContentIcon,
                ),
                errorLeadingIconColor = LocalAppThemeV3.color.selectContentIcon,
                trailingIconColor = LocalAppThemeV3.color.selectContentIcon,
                disabledTrailingIconColor = colorForClickable(
                    enabled,
                    LocalAppThemeV3.color.selectContentIconDisabled,
                    LocalAppThemeV3.color.selectContentIcon,
                ),
                errorTrailingIconColor = LocalAppThemeV3.color.selectContentIcon,
                focusedLabelColor = LocalAppThemeV3.color.selectContentLabelDefault,
                unfocusedLabelColor = LocalAppThemeV3.color.selectContentLabelDefault,
                disabledLabelColor = colorForClickable(
                    enabled,
                    LocalAppThemeV3.color.selectContentLabelDisabled,
                    LocalAppThemeV3.color.selectContentLabelDefault,
                ),
                errorLabelColor = LocalAppThemeV3.color.selectContentLabelDefault,
                placeholderColor = LocalAppThemeV3.color.selectContentPlaceholder,
                disabledPlaceholderColor = colorForClickable(
                    enabled,
                    LocalAppThemeV3.color.selectContentPlaceholderDisabled,
                    LocalAppThemeV3.color.selectContentPlaceholder,
                ),
            )
        }
    }

    // The inner field is always passed enabled = false and ignores input, so the shown text comes
    // only from value; enabled only gates the ripple click and picks the colors below.
    BaseInputWidget(
        modifier = modifier,
        label = label,
        value = mValue,
        fieldModifier = selectModifier
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusInput))
            .clickableRipple(
                enabled = enabled,
                onClick = onClick,
            ),
        onValueChange = {},
        readOnly = true,
        required = required,
        description = hint,
        error = errorText,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(),
        maxLines = maxLines,
        minLines = minLines,
        enabled = false,
        colors = colors,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
    )
}

// The field itself is never editable, so its "disabled" colors follow the click state.
@Composable
private fun colorForClickable(clickable: Boolean, disabledColor: Color, color: Color): Color =
    if (clickable) color else disabledColor
