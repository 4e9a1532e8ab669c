/*
 * Declares composition locals that hold the legacy typography and color objects.
 */
package kz.talrevia.core.ui.compose.theme.legacy

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static locals skip read tracking; without a provider, reads return these objects.
 */
val LegacyAppTypography: ProvidableCompositionLocal<LegacyTypographies> = staticCompositionLocalOf {
    LegacyTypographies
}
val LegacyAppColors: ProvidableCompositionLocal<LegacyColors> = staticCompositionLocalOf {
    LegacyColors
}
