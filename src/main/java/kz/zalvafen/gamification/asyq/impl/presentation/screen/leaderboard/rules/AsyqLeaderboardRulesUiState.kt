package kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard.rules

import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.getEmpty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.gamification.asyq.impl.domain.model.leaderboard.AsyqLeaderboardRules
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme

/**
 * Holds the rules screen state. selectedTabIndex is an index into tabs.
 */
data class AsyqLeaderboardRulesUiState(
    val lceState: LCEState = LCEState.Loading,
    val title: String = String.getEmpty(),
    val button: Button? = null,
    val tabs: ImmutableList<AsyqLeaderboardRules.Tab> = immutableListOf(),
    val selectedTabIndex: Int = 0,
    val isButtonLoading: Boolean = false,
    val theme: AsyqTheme = AsyqTheme.SUMMER
)
