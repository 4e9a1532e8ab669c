package kz.talrevia.core.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import kz.talrevia.core.ui.compose.theme.legacy.LegacyAppColors
import kz.talrevia.core.ui.compose.theme.legacy.LegacyAppTypography
import kz.talrevia.core.ui.compose.theme.legacy.LegacyColors
import kz.talrevia.core.ui.compose.theme.legacy.LegacyTypographies
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v4.talrevia.TalreviaAppThemeV4

/**
 * The Talrevia theme of the app's screens: provides the v2, v3 and v4 Talrevia design tokens (light
 * colours) and the legacy colours and typographies, so content may read any of LocalAppTheme,
 * LocalAppThemeV3, LocalAppThemeV4 and LegacyAppTheme.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    TalreviaAppTheme {
        TalreviaAppThemeV3 {
            TalreviaAppThemeV4 {
                CompositionLocalProvider(
                    LegacyAppColors provides LegacyColors,
                    LegacyAppTypography provides LegacyTypographies,
                    content = content,
                )
            }
        }
    }
}
