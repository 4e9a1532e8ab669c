/*
 * Holds a composable lambda that draws TvChannelScreen from a fixed, hard-coded TvChannelUiState
 * with an onAction that ignores every action, so the screen renders without a view model.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.channel

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.list.immutableListOf

/**
 * The description and terms strings each contain an embedded newline, and immutableListOf holds
 * exactly one Button, so the preview shows a single primary web-type button.
 */
@Suppress("ktlint")
internal val tvChannelScreenPreview: @Composable () -> Unit = {
    TvChannelScreen(
        uiState = TvChannelUiState(
            banner =
                "https://media.example/uploads/2024/10/31" +
                    "/8fdf46f7ee6834cbbd2ff39f6c36acfd_original.19235.png",
            title = "Setanta",
            subtitle = "Как подключить?",
            description = "Sports — это стриминговая платформа, " +
                "\nна которой можно смотреть прямые эфиры спортивных чемпионатов",
            terms =
                "Нажмите на кнопку «Хочу посмотреть» — " +
                    "\nпосле этого откроется экран входа в сервис.",
            buttons =
                immutableListOf(
                    Button(
                        "Хочу посмотреть",
                        "https://app.setantasports.com/home",
                        Button.Type.PRIMARY,
                        true,
                        Button.ActionType.WEB,
                        null,
                    ),
                ),
        ),
        onAction = {},
    )
}
