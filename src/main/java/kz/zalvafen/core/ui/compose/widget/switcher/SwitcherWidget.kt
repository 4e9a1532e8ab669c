/*
 * Wraps the material Switch with the theme's switcher colours for each checked and enabled
 * combination. The caller owns the checked state and sees each toggle through onCheckedChange.
 */
package kz.zalvafen.core.ui.compose.widget.switcher

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

/**
 * The design system's on/off switch. A null [onCheckedChange] makes it display-only.
 */
@Composable
fun SwitcherWidget(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Both track alphas are set to 1f, so the enabled track shows the theme colour at full opacity
    // instead of the translucent track that material draws by default.
    val color = LocalAppThemeV3.color
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = color.switcherKnobSelected,
            checkedTrackColor = color.switcherBackgroundSelected,
            checkedTrackAlpha = 1f,
            uncheckedThumbColor = color.switcherKnobUnselected,
            uncheckedTrackColor = color.switcherBackgroundUnselected,
            uncheckedTrackAlpha = 1f,
            disabledCheckedThumbColor = color.switcherKnobSelectedDisabled,
            disabledCheckedTrackColor = color.switcherBackgroundSelectedDisabled,
            disabledUncheckedThumbColor = color.switcherKnobUnselectedDisabled,
            disabledUncheckedTrackColor = color.switcherBackgroundUnselectedDisabled,
        ),
    )
}
