/*
 * Gathers the V3 theme tokens behind one object, where each property reads the current value of
 * its matching provider at the call site. A composable therefore gets whatever the nearest
 * enclosing composition supplies. Every getter is @Composable and @ReadOnlyComposable, so it can
 * only be called during composition and only reads composition state.
 */
package kz.zalvafen.core.ui.compose.theme.api.v3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object LocalAppThemeV3 {

    /**
     * Each getter reads its provider anew on every access, because the object stores no token
     * values of its own.
     */
    val color: ColorV3
        @Composable
        @ReadOnlyComposable
        get() = LocalColorProviderV3.current

    val spacing: SpacingV3
        @Composable
        @ReadOnlyComposable
        get() = LocalSpacingProviderV3.current

    val borderRadius: BorderRadiusV3
        @Composable
        @ReadOnlyComposable
        get() = LocalBorderRadiusProviderV3.current

    val sizing: SizingV3
        @Composable
        @ReadOnlyComposable
        get() = LocalSizingProviderV3.current

    val boxShadow: BoxShadowV3
        @Composable
        @ReadOnlyComposable
        get() = LocalBoxShadowProviderV3.current

    val borderWidth: BorderWidthV3
        @Composable
        @ReadOnlyComposable
        get() = LocalBorderWidthProviderV3.current

    val typography: TypographyV3
        @Composable
        @ReadOnlyComposable
        get() = LocalTypographyProviderV3.current

    /**
     * The theme itself, for code that reads it in the CompositionLocal style:
     * `LocalAppThemeV3.current.color` is the same as `LocalAppThemeV3.color`.
     */
    val current: LocalAppThemeV3
        @Composable
        @ReadOnlyComposable
        get() = this
}
