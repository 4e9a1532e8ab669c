package kz.zalvafen.core.ui.compose.base

import androidx.compose.runtime.Composable
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v4.talrevia.TalreviaAppThemeV4

/**
 * The theme that the base compose fragments draw their content in when a fragment does not choose
 * its own: the v2, v3 and v4 design tokens, so content may read LocalAppTheme, LocalAppThemeV3
 * and LocalAppThemeV4.
 */
@Composable
internal fun CoreAppTheme(content: @Composable () -> Unit) {
    TalreviaAppTheme {
        TalreviaAppThemeV3 {
            TalreviaAppThemeV4(content = content)
        }
    }
}
