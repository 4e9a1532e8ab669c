package kz.zalvafen.gamification.quiz.impl.presentation.screen.rewards

import kz.zalvafen.gamification.quiz.impl.domain.model.QuizReward

/** Maps a lazy list index to the key of the reward at that position. */
internal class QuizRewardsItemKey(
    private val key: (QuizReward) -> Any?,
    private val items: List<QuizReward>
) : (Int) -> Any? {

    /**
     * The index must be below items.size, or the list lookup throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
