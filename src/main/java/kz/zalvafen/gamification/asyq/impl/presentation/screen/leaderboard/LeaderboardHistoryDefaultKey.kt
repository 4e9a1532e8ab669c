package kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard

// Returns null for every item.
object LeaderboardHistoryDefaultKey : Function1<Any?, Void?> {
    /**
     * Declared Void?, so null is the only value it can return.
     */
    override fun invoke(item: Any?): Void? = null
}
