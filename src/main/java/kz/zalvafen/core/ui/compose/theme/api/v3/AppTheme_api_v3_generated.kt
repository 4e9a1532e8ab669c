/*
 * Declares seven composition locals through which composables read the v3 theme token groups,
 * which are colour, spacing, radius, sizing, shadow, border width and typography. A provider
 * higher in the tree must supply each one.
 */
package kz.zalvafen.core.ui.compose.theme.api.v3

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading any of these with no provider above throws IllegalStateException from error. Because the
 * locals are static, a newly provided value recomposes the whole subtree.
 */
val LocalColorProviderV3 = staticCompositionLocalOf<ColorV3> { error("No default Color provided") }

val LocalSpacingProviderV3 =
    staticCompositionLocalOf<SpacingV3> { error("No default Spacing provided") }

val LocalBorderRadiusProviderV3 =
    staticCompositionLocalOf<BorderRadiusV3> { error("No default BorderRadius provided") }

val LocalSizingProviderV3 =
    staticCompositionLocalOf<SizingV3> { error("No default Sizing provided") }

val LocalBoxShadowProviderV3 =
    staticCompositionLocalOf<BoxShadowV3> { error("No default BoxShadow provided") }

val LocalBorderWidthProviderV3 =
    staticCompositionLocalOf<BorderWidthV3> { error("No default BorderWidth provided") }

val LocalTypographyProviderV3 =
    staticCompositionLocalOf<TypographyV3> { error("No default Typography provided") }
