package kz.zalvafen.core.ui.compose.base

import androidx.compose.runtime.Composable

/**
 * The theme that the base compose fragments draw their content in ([CoreAppTheme]), for screens that
 * host compose content in views of their own.
 */
internal class DefaultThemeProvider : ThemeProvider {

    @Composable
    override fun AppTheme(content: @Composable () -> Unit) = CoreAppTheme(content)
}
