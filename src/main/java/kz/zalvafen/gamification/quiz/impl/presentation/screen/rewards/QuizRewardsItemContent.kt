package kz.zalvafen.gamification.quiz.impl.presentation.screen.rewards

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import kz.zalvafen.gamification.quiz.impl.domain.model.QuizReward

/** Renders the reward at the given lazy list index as a default rank reward item. */
internal class QuizRewardsItemContent(
    private val items: List<QuizReward>,
    private val uiState: QuizRewardsUiState
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Callers must pass only QuizReward.Reward items, because any other QuizReward makes this
        // cast throw ClassCastException.
        val reward = item as QuizReward.Reward
        DefaultRankRewardItem(
            uiState = uiState,
            reward = reward
        )
    }
}
