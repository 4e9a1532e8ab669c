/*
 * Declares the V3 text styles as TextStyle values for an implementation to fill in. They cover
 * brand, accent and regular titles, accent and regular body styles in three sizes, and one
 * uppercase body style, all read through LocalAppThemeV3.typography.
 */
package kz.zalvafen.core.ui.compose.theme.api.v3

import androidx.compose.ui.text.TextStyle

interface TypographyV3 {
    abstract val titleBrandLarge: TextStyle

    abstract val titleBrandMedium: TextStyle

    abstract val titleBrandSmall: TextStyle

    abstract val titleAccent: TextStyle

    abstract val titleRegular: TextStyle

    abstract val bodyAccentLarge: TextStyle

    abstract val bodyAccentMedium: TextStyle

    abstract val bodyAccentSmall: TextStyle

    abstract val bodyRegularLarge: TextStyle

    abstract val bodyRegularMedium: TextStyle

    abstract val bodyRegularSmall: TextStyle

    abstract val bodyUppercaseMedium: TextStyle
}
