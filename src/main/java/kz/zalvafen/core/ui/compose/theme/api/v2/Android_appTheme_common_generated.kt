/*
 * Exposes one static composition local per theme token group, letting any composable read
 * BorderRadius, BorderWidths, BoxShadow, Colors, Sizing, Spacing or Typographies from the nearest
 * enclosing provider.
 */
package kz.zalvafen.core.ui.compose.theme.api.v2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * With no provider above the reader, the default lambda runs and throws IllegalStateException.
 * Because these locals are static, changing a provided value recomposes the whole provided
 * subtree, not only its readers.
 */
public val LocalBorderRadiusProvider: ProvidableCompositionLocal<BorderRadius> = staticCompositionLocalOf { error("No default BorderRadius provided") } 
public val LocalBorderWidthsProvider: ProvidableCompositionLocal<BorderWidths> = staticCompositionLocalOf { error("No default BorderWidths provided") } 
public val LocalBoxShadowProvider: ProvidableCompositionLocal<BoxShadow> = staticCompositionLocalOf { error("No default BoxShadow provided") } 
public val LocalColorsProvider: ProvidableCompositionLocal<Colors> = staticCompositionLocalOf { error("No default Colors provided") } 
public val LocalSizingProvider: ProvidableCompositionLocal<Sizing> = staticCompositionLocalOf { error("No default Sizing provided") } 
public val LocalSpacingProvider: ProvidableCompositionLocal<Spacing> = staticCompositionLocalOf { error("No default Spacing provided") } 
public val LocalTypographiesProvider: ProvidableCompositionLocal<Typographies> = staticCompositionLocalOf { error("No default Typographies provided") }
