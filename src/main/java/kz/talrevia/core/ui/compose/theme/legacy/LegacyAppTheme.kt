/*
 * Returns the legacy colors and typographies provided by composition locals; readable only from
 * composable code.
 */
package kz.talrevia.core.ui.compose.theme.legacy

import androidx.compose.runtime.Composable

object LegacyAppTheme {
    @get:Composable
    val legacyColors: LegacyColors
        get() = LegacyAppColors.current

    @get:Composable
    val legacyTypographies: LegacyTypographies
        get() = LegacyAppTypography.current
}
