/*
 * Holds a player's leaderboard view: daily and weekly periods with ranked players, the current
 * player's own entry, timers, past prizes and two optional empty-state texts.
 */
package kz.zalvafen.gamification.asyq.impl.domain.model.leaderboard

data class AsyqPlayerLeaderboard(
    val title: String,
    val dayTimer: String,
    val weekTimer: String,
    val daily: Period,
    val weekly: Period,
    val prizeHistory: List<Prize>,
    val emptyState: EmptyState?,
    val topState: EmptyState?,
) {

    companion object {
        const val PODIUM_SIZE = 3
        private const val NO_PLACE = 0
    }

    data class EmptyState(
        val title: String,
        val description: String,
    )

    data class Period(
        val players: List<Player>,
        val currentPlace: Player?
    ) {
        /**
         * True only when the current place is above PODIUM_SIZE. For example, place 4 gives true,
         * while place 3 gives false. A null currentPlace falls back to NO_PLACE (0), so it gives
         * false.
         */
        val isOrdinaryRank: Boolean
            get() = (currentPlace?.place ?: NO_PLACE) > PODIUM_SIZE

        /**
         * True for three or fewer players, and also for an empty list.
         */
        val isOnlyTopPlayers: Boolean
            get() = players.size <= PODIUM_SIZE
    }

    data class Player(
        val place: Int,
        val msisdn: String,
        val subscriberId: Long,
        val score: Int,
    )

    data class Prize(
        val prizeDate: String,
        val title: String,
        val description: String,
    )

}
