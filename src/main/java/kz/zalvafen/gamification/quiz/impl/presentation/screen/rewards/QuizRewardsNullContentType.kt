package kz.zalvafen.gamification.quiz.impl.presentation.screen.rewards

import kz.zalvafen.gamification.quiz.impl.domain.model.QuizReward

/** Default content type for reward list items: every item gets `null`. */
internal class QuizRewardsNullContentType : (QuizReward) -> Nothing? {
    /**
     * Every reward gets the same null content type, so all items share one type.
     */
    override fun invoke(reward: QuizReward): Nothing? = null
}
