package kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard.rules

import androidx.compose.runtime.Composable

// Renders the rules screen with a default state and a no-op action handler
internal val `AsyqLeaderboardRulesScreenLambda`: @Composable () -> Unit = @Composable { AsyqLeaderboardRulesScreen(AsyqLeaderboardRulesUiState(), {  }) }
