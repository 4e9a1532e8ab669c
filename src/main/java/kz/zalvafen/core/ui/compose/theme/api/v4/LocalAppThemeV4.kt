package kz.zalvafen.core.ui.compose.theme.api.v4

import androidx.compose.runtime.Composable

/**
 * Each getter reads the value provided nearest the call site, so it works only during composition
 * and follows the enclosing provider.
 */
object LocalAppThemeV4 {
    val color: ColorV4
        @Composable get() = localColorProviderV4.current

    val spacing: SpacingV4
        @Composable get() = localSpacingProviderV4.current

    val borderRadius: BorderRadiusV4
        @Composable get() = localBorderRadiusProviderV4.current

    val sizing: SizingV4
        @Composable get() = localSizingProviderV4.current

    val borderWidth: BorderWidthV4
        @Composable get() = localBorderWidthProviderV4.current

    val typography: TypographyV4
        @Composable get() = localTypographyProviderV4.current

    val opacity: OpacityV4
        @Composable get() = localOpacityProviderV4.current
}
