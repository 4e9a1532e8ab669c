package kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard

// Returns null for every item.
object LeaderboardPlayersDefaultKey : Function1<Any?, Void?> {
    /**
     * Typed Void?, so it cannot produce any value other than null.
     */
    override fun invoke(item: Any?): Void? = null
}
