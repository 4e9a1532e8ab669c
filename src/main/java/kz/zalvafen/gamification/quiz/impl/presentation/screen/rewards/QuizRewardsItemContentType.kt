package kz.zalvafen.gamification.quiz.impl.presentation.screen.rewards

import kz.zalvafen.gamification.quiz.impl.domain.model.QuizReward

/** Maps a lazy list index to the content type of the reward at that position. */
internal class QuizRewardsItemContentType(
    private val contentType: (QuizReward) -> Any?,
    private val items: List<QuizReward>
) : (Int) -> Any? {

    /**
     * Reads the reward at this index, so the index must stay below items.size or the lookup
     * throws.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
