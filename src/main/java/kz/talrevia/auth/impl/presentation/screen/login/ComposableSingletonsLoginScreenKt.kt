/*
 * Keeps the login screen's composable lambdas as values created once instead of being rebuilt on
 * each recomposition. Three of them are start-slot icons for data-widget rows, and one is a
 * preview. Each icon paints its drawable tinted with the theme's default icon colour, read from
 * LocalAppThemeV3 during composition, so the tint follows the active theme.
 */
package kz.talrevia.auth.impl.presentation.screen.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import kz.talrevia.auth.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.data.BaseDataWidgetDefaults

/**
 * Shared composable content of the login screen: row icons and the preview.
 */
internal object ComposableSingletonsLoginScreenKt {

    val shoppingIcon: @Composable BaseDataWidgetDefaults.StartContent.() -> Unit = {
        Icon(
            painterResource(R.drawable.ic_shopping),
            colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconViewIconDefault),
        )
    }

    val officeIcon: @Composable BaseDataWidgetDefaults.StartContent.() -> Unit = {
        Icon(
            painterResource(R.drawable.ic_poi_outlined),
            colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconViewIconDefault),
        )
    }

    val helpIcon: @Composable BaseDataWidgetDefaults.StartContent.() -> Unit = {
        Icon(
            painterResource(R.drawable.ic_question),
            colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconViewIconDefault),
        )
    }

    /**
     * Renders LoginScreen with a fixed sample state passed by position, and with an empty lambda
     * as the second argument so that nothing reacts to it.
     */
    val loginScreenPreview: @Composable () -> Unit = {
        LoginScreen(
            LoginUiState("708642", false, true),
            {},
        )
    }
}
