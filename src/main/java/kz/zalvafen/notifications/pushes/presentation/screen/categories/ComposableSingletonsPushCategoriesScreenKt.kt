/*
 * Holds two composable lambdas as values of a singleton object: one draws the tinted SIM card icon
 * for the secondary number error, and the other renders the categories screen for previews.
 * Neither lambda takes parameters, so callers get the same fixed content each time.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.push.notification.R

/**
 * Each val is created once with the object, so every caller shares a single lambda instance
 * instead of building a new one.
 */
internal object ComposableSingletonsPushCategoriesScreenKt {
    // Icon for the secondary number error state.
    internal val secondaryNumberErrorIcon: @Composable () -> Unit = {
        IconWidget(
            painter = painterResource(R.drawable.notifications_sim_card_icon),
            background = IconBackground.NoBackground(NoBackgroundIconSize.XXLarge),
            modifier = Modifier.testTagAsId("SecondaryNumberErrorIcon"),
            colorFilter = ColorFilter.tint(LocalAppTheme.colors.colorIconSecondary),
        )
    }

    // Screen with the default state and a no-op action handler.
    internal val pushCategoriesScreenPreview: @Composable () -> Unit = {
        PushCategoriesScreen(PushCategoriesUiState(), {})
    }
}
