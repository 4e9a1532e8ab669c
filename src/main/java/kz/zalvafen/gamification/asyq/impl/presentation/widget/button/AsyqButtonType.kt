/*
 * Defines the two button styles as enum entries, each holding a composable lambda that builds
 * Material ButtonColors from an AsyqTheme and a pressed flag. Primary takes its background from
 * the theme and switches to the theme's pressed color while held. Secondary uses the theme color
 * for its text. Disabled colors come from the app theme.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.widget.button

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme

/**
 * The lambda is composable because it reads LocalAppThemeV3, so it can only be called during
 * composition, as AsyqButton does.
 */
enum class AsyqButtonType(
    val buttonColors: @Composable (theme: AsyqTheme, isPressed: Boolean) -> ButtonColors
) {
    Primary(
        { theme, isPressed ->
            ButtonDefaults.buttonColors(
                backgroundColor = if (isPressed) {
                    theme.pressedColor()
                } else {
                    theme.primaryColor()
                },
                contentColor = LocalAppThemeV3.current.color.buttonPrimaryTextDefault,
                disabledBackgroundColor = LocalAppThemeV3.current.color.buttonPrimaryBackgroundDisabled,
                disabledContentColor = LocalAppThemeV3.current.color.buttonPrimaryTextDisabled
            )
        }
    ),
    Secondary(
        { theme, _ ->
            ButtonDefaults.buttonColors(
                backgroundColor = LocalAppThemeV3.current.color.buttonSecondaryBackgroundDefault,
                contentColor = theme.primaryColor(),
                disabledBackgroundColor = LocalAppThemeV3.current.color.buttonSecondaryBackgroundDisabled,
                disabledContentColor = LocalAppThemeV3.current.color.buttonSecondaryTextDisabled
            )
        }
    )
}
