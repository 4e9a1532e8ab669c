package kz.zalvafen.core.ui.compose.theme.api.v3

import androidx.compose.runtime.Composable
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Provides the V3 tokens (the Talrevia set) to [content], which reads them through
 * [LocalAppThemeV3]. The V3 themes define a light colour set only, so [darkTheme] shows the same
 * colours until a dark V3 set exists.
 */
@Composable
fun AppThemeV3(
    darkTheme: Boolean = false,
    content: @Composable () -> Unit,
) {
    TalreviaAppThemeV3(content = content)
}
