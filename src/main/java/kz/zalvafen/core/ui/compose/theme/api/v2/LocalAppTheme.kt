package kz.zalvafen.core.ui.compose.theme.api.v2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Object that provides access to the application's theme by delegating to various themes providers.
 * It allows easy access to different theme components such as spacing, colors, typography, etc.
 *
 * LocalAppTheme acts like an access point for more detailed theme components encapsulated in other providers
 * like [LocalBorderRadiusProvider], [LocalColorsProvider], [LocalSpacingProvider], etc.
 */
object LocalAppTheme {

    /**
     * Composable property to get the current border radius theme.
     */
    val borderRadius: BorderRadius
        @Composable
        @ReadOnlyComposable
        get() = LocalBorderRadiusProvider.current

    /**
     * Composable property to get the current border widths theme.
     */
    val borderWidths: BorderWidths
        @Composable
        @ReadOnlyComposable
        get() = LocalBorderWidthsProvider.current

    /**
     * Composable property to get the current box shadow theme.
     */
    val boxShadow: BoxShadow
        @Composable
        @ReadOnlyComposable
        get() = LocalBoxShadowProvider.current

    /**
     * Composable property to get the current colors theme.
     */
    val colors: Colors
        @Composable
        @ReadOnlyComposable
        get() = LocalColorsProvider.current

    /**
     * Composable property to get the current sizing theme.
     */
    val sizing: Sizing
        @Composable
        @ReadOnlyComposable
        get() = LocalSizingProvider.current

    /**
     * Composable property to get the current spacing theme.
     */
    val spacing: Spacing
        @Composable
        @ReadOnlyComposable
        get() = LocalSpacingProvider.current

    /**
     * Composable property to get the current typography theme.
     */
    val typographies: Typographies
        /**
         * Usable only from composable code; it returns the value from the nearest provider above
         * the caller, and the caller recomposes when that value changes.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalTypographiesProvider.current

    /**
     * The theme itself, for code that reads it in the CompositionLocal style:
     * `LocalAppTheme.current.colors` is the same as `LocalAppTheme.colors`.
     */
    val current: LocalAppTheme
        @Composable
        @ReadOnlyComposable
        get() = this
}
