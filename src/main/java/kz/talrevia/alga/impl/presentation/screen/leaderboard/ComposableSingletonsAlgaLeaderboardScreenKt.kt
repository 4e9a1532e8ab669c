/*
 * Holds the composable lambdas that the leaderboard screen reuses: the loading placeholder, a
 * transparent spacer row for lazy lists, and a preview that renders the screen from a default
 * state and ignores every action.
 */
package kz.talrevia.alga.impl.presentation.screen.leaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

object ComposableSingletonsAlgaLeaderboardScreenKt {
    internal val loadingContent: @Composable () -> Unit = {
        LeaderboardLoadingWidget()
    }
    /**
     * The spacer height follows the brandSpace200 value of the current theme, and the transparent
     * background keeps the row invisible.
     */
    internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(LocalAppThemeV3.spacing.brandSpace200)
                .background(Color.Transparent)
        )
    }
    internal val leaderboardScreenPreview: @Composable () -> Unit = {
        AlgaLeaderboardScreen(
            uiState = AlgaLeaderboardUiState(),
            onAction = {}
        )
    }
}
