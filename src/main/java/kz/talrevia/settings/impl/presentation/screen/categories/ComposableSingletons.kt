/*
 * Holds fixed composable lambdas. One draws SettingsCategoriesScreen with a default
 * SettingsCategoriesUiState and an onAction that ignores every action. The other two draw loading
 * blocks inside lazy list items.
 */
package kz.talrevia.settings.impl.presentation.screen.categories

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletons {

    val settingsCategoriesScreenLambda: @Composable () -> Unit =  {
        val state = SettingsCategoriesUiState()

        SettingsCategoriesScreen(
            uiState = state,
            onAction = {}
        )
    }

    val profileLoadingLambda: @Composable LazyItemScope.() -> Unit = {
        ProfileLoadingBlock()
    }

    val notificationsLoadingLambda: @Composable LazyItemScope.() -> Unit = {
        NotificationsLoadingBlock()
    }
}
