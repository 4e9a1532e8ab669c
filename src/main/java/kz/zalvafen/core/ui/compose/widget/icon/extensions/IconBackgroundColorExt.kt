/*
 * Maps each background color option to its color in the version-3 theme.
 */
package kz.zalvafen.core.ui.compose.widget.icon.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor

/**
 * Provides background color.
 * */
val IconBackgroundColor.color: Color
    /**
     * The getter is composable because the theme colors come from a composition local, so it can
     * only be read during composition.
     */
    @Composable get() {
    return when (this) {
        IconBackgroundColor.DEFAULT -> LocalAppThemeV3.color.iconViewBackgroundDefault
        IconBackgroundColor.INVERSE -> LocalAppThemeV3.color.iconViewBackgroundInverted
    }
}
