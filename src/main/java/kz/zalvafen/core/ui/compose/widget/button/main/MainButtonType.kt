/*
 * Maps each button style to the colour tokens of the nearest V3 theme. buttonColors turns them
 * into Material ButtonColors and progressColor picks the loading spinner colour. Both read
 * LocalAppThemeV3 when they are called, so they must run in composition. Each style takes its own
 * token group: Primary the primary tokens, Secondary the secondary ones and Text the tertiary
 * ones.
 */
package kz.zalvafen.core.ui.compose.widget.button.main

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

/**
 * Style of a [MainButton]: filled accent, filled secondary, or a text button with no fill.
 */
enum class MainButtonType {
    Primary,
    Secondary,
    Text;

    /**
     * Background and label colours, enabled and disabled, from the current theme.
     */
    @Composable
    fun buttonColors(): ButtonColors {
        // Both whens return a value, so they must cover every entry; a new style will not compile
        // until it has colours in each of them.
        val color = LocalAppThemeV3.color
        return when (this) {
            Primary -> ButtonDefaults.buttonColors(
                backgroundColor = color.buttonPrimaryBackgroundDefault,
                contentColor = color.buttonPrimaryTextDefault,
                disabledBackgroundColor = color.buttonPrimaryBackgroundDisabled,
                disabledContentColor = color.buttonPrimaryTextDisabled,
            )

            Secondary -> ButtonDefaults.buttonColors(
                backgroundColor = color.buttonSecondaryBackgroundDefault,
                contentColor = color.buttonSecondaryTextDefault,
                disabledBackgroundColor = color.buttonSecondaryBackgroundDisabled,
                disabledContentColor = color.buttonSecondaryTextDisabled,
            )

            // The fill is transparent whether the button is enabled or not, so only the label
            // colour shows the disabled state.
            Text -> ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                contentColor = color.buttonTertiaryTextDefault,
                disabledBackgroundColor = Color.Transparent,
                disabledContentColor = color.buttonTertiaryTextDisabled,
            )
        }
    }

    /**
     * Colour of the progress indicator that replaces the label while loading.
     */
    @Composable
    fun progressColor(): Color {
        // The spinner colour comes from the same token group as the button colours of each style.
        val color = LocalAppThemeV3.color
        return when (this) {
            Primary -> color.buttonPrimaryIconLoading
            Secondary -> color.buttonSecondaryIconLoading
            Text -> color.buttonTertiaryIconLoading
        }
    }
}
