package kz.zalvafen.core.ui.compose.base

import androidx.compose.runtime.Composable

/**
 * Gives the compose theme of the current app flavour (operator) to screens that host compose
 * content in views of their own and so do not get it from a base compose fragment.
 */
interface ThemeProvider {

    @Composable
    fun AppTheme(content: @Composable () -> Unit)
}
