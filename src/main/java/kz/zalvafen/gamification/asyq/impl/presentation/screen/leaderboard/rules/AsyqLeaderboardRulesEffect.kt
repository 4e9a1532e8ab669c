/*
 * One-off navigation commands for the leaderboard rules screen, all typed as DebounceEffect; only
 * opening the scene screen carries data, a launcher.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard.rules

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.gamification.asyq.api.presentation.screen.scene.AsyqSceneLauncher

sealed interface AsyqLeaderboardRulesEffect : DebounceEffect {
    data object OpenPreviousScreen : AsyqLeaderboardRulesEffect

    class OpenSceneScreen(val launcher: AsyqSceneLauncher) : AsyqLeaderboardRulesEffect

    data object OpenOptionsScreen : AsyqLeaderboardRulesEffect
}
