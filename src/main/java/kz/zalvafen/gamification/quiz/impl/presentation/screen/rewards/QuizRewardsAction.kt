/*
 * User interactions that the rewards screen passes to its onAction callback.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.rewards

import kz.zalvafen.gamification.quiz.impl.domain.model.QuizReward

internal sealed interface QuizRewardsAction {

    /**
     * Carries the reward type of the clicked tab, and is the only action that holds data.
     */
    class OnTabClicked(
        val type: QuizReward.Reward.Type
    ) : QuizRewardsAction

    data object OnButtonClicked : QuizRewardsAction

    data object OnCloseClicked : QuizRewardsAction

    data object OnBannerClicked : QuizRewardsAction
}
