/*
 * Wraps the material RadioButton with theme colours for the selected, unselected and disabled
 * states; colours passed by a caller replace that whole default set.
 */
package kz.zalvafen.core.ui.compose.widget.radiobutton

import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

/**
 * The design system's radio button. A null [onClick] makes it display-only.
 */
@Composable
fun RadioButtonWidget(
    isSelected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: RadioButtonColors = RadioButtonDefaults.colors(
        selectedColor = LocalAppThemeV3.color.radioSelected,
        unselectedColor = LocalAppThemeV3.color.radioUnselected,
        disabledColor = LocalAppThemeV3.color.radioDisabled,
    ),
) {
    // Every argument passes through unchanged, so the caller owns the selection: a tap only calls
    // onClick, and the dot moves only when the caller recomposes with a new isSelected.
    RadioButton(
        selected = isSelected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
    )
}
