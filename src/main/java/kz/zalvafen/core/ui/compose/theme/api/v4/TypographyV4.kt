/*
 * Text styles for the v4 theme, grouped into title, body, label and caption sizes; components read
 * them through LocalAppThemeV4.typography, so each style comes from whichever implementation the
 * enclosing provider supplies.
 */
package kz.zalvafen.core.ui.compose.theme.api.v4

import androidx.compose.ui.text.TextStyle

interface TypographyV4 {
    abstract val titleXLarge: TextStyle
    abstract val titleLarge: TextStyle
    abstract val titleMedium: TextStyle
    abstract val titleSmall: TextStyle
    abstract val titleXSmall: TextStyle
    abstract val bodyLarge: TextStyle
    abstract val bodyMedium: TextStyle
    abstract val labelLarge: TextStyle
    abstract val labelMedium: TextStyle
    abstract val labelSmall: TextStyle
    abstract val captionRegular: TextStyle
    abstract val captionAccent: TextStyle
}
