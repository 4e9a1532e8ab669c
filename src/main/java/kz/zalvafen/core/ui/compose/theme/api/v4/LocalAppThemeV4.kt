/*
 * Gives composables one entry point to the v4 design tokens, with each getter returning the
 * current value of its matching provider, so callers get whatever the enclosing theme supplied.
 */
package kz.zalvafen.core.ui.compose.theme.api.v4

import androidx.compose.runtime.Composable

object LocalAppThemeV4 {
    val color: ColorV4
        @Composable get() = LocalColorProviderV4.current

    val spacing: SpacingV4
        @Composable get() = LocalSpacingProviderV4.current

    val borderRadius: BorderRadiusV4
        @Composable get() = LocalBorderRadiusProviderV4.current

    val sizing: SizingV4
        @Composable get() = LocalSizingProviderV4.current

    val borderWidth: BorderWidthV4
        @Composable get() = LocalBorderWidthProviderV4.current

    val typography: TypographyV4
        @Composable get() = LocalTypographyProviderV4.current

    val opacity: OpacityV4
        @Composable get() = LocalOpacityProviderV4.current
}
