package kz.zalvafen.ecosystemsub.impl.presentation.screens.connection

import androidx.compose.runtime.Composable

// Preview content of the connection screen with the default state and no-op actions.
internal object ComposableSingletonsYandexConnectionScreenKt {

    /**
     * Both previews are identical: the default state and a callback that ignores every action.
     */
    val firstPreviewContent: @Composable () -> Unit = {
        YandexConnectionScreen(
            YandexConnectionUiState(),
            { },
        )
    }

    val secondPreviewContent: @Composable () -> Unit = {
        YandexConnectionScreen(
            YandexConnectionUiState(),
            { },
        )
    }
}
