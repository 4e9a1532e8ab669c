/*
 * Maps each small button style to the small-button colour tokens of the nearest V3 theme and
 * builds Material ButtonColors from them. LocalAppThemeV3 is read when buttonColors is called, so
 * the call must happen in composition. Unlike MainButtonType, only button colours are defined
 * here.
 */
package kz.zalvafen.core.ui.compose.widget.button.small

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

/**
 * Style of a [SmallButton]: filled accent, filled secondary, or a link-like text button.
 */
enum class SmallButtonType {
    Primary,
    Secondary,
    Text;

    /**
     * Background and label colours, enabled and disabled, from the current theme.
     */
    @Composable
    fun buttonColors(): ButtonColors {
        val color = LocalAppThemeV3.color
        // The when returns a value, so it must cover every entry; a new style fails to compile
        // until it has colours.
        return when (this) {
            Primary -> ButtonDefaults.buttonColors(
                backgroundColor = color.smallButtonPrimaryBackgroundDefault,
                contentColor = color.smallButtonPrimaryTextDefault,
                disabledBackgroundColor = color.smallButtonPrimaryBackgroundDisabled,
                disabledContentColor = color.smallButtonPrimaryTextDisabled,
            )

            Secondary -> ButtonDefaults.buttonColors(
                backgroundColor = color.smallButtonSecondaryBackgroundDefault,
                contentColor = color.smallButtonSecondaryTextDefault,
                disabledBackgroundColor = color.smallButtonSecondaryBackgroundDisabled,
                disabledContentColor = color.smallButtonSecondaryTextDisabled,
            )

            // Text takes the link tokens rather than tertiary ones, with a transparent fill in
            // both states, so only the label colour changes when it is disabled.
            Text -> ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = color.smallButtonLinkTextDefault,
                disabledBackgroundColor = Color.Transparent,
                disabledContentColor = color.smallButtonLinkTextDisabled,
            )
        }
    }
}
