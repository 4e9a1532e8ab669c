/*
 * Holds one spacer lambda for items of the add-router list; as an object property, the same
 * instance is passed wherever it is used, and its height is read from the theme's brandSpace300
 * spacing when it composes.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.screen.addrouter

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

@Suppress("ClassNaming")
internal object ComposableSingletonsAddRouterScreenKt {
    /**
     * Отступ элемента списка экрана добавления роутера
     */
    internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(
                LocalAppThemeV3.spacing.brandSpace300
            )
        )
    }
}
