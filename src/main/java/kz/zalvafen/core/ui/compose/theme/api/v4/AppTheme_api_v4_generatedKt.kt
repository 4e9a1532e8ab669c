/*
 * Defines one static composition local for each V4 token group, none with a usable default.
 * Reading one with no value provided above it runs its factory, which throws IllegalStateException
 * through error(). Because the locals are static, changing a provided value recomposes the whole
 * subtree beneath it, not only the readers.
 */
@file:JvmName("AppTheme_api_v4_generatedKt")

package kz.zalvafen.core.ui.compose.theme.api.v4

import androidx.compose.runtime.staticCompositionLocalOf

val LocalColorProviderV4 = staticCompositionLocalOf<ColorV4> {
    error("No default Color provided")
}

val LocalSpacingProviderV4 = staticCompositionLocalOf<SpacingV4> {
    error("No default Spacing provided")
}

val LocalBorderRadiusProviderV4 = staticCompositionLocalOf<BorderRadiusV4> {
    error("No default BorderRadius provided")
}

val LocalSizingProviderV4 = staticCompositionLocalOf<SizingV4> {
    error("No default Sizing provided")
}

val LocalBorderWidthProviderV4 = staticCompositionLocalOf<BorderWidthV4> {
    error("No default BorderWidth provided")
}

val LocalTypographyProviderV4 = staticCompositionLocalOf<TypographyV4> {
    error("No default Typography provided")
}

val LocalOpacityProviderV4 = staticCompositionLocalOf<OpacityV4> {
    error("No default Opacity provided")
}
