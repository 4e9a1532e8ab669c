/*
 * Converts the nullable player-leaderboard API model into the domain model. The daily and weekly
 * periods each go through mapPeriod, which sends every listed player and the current place through
 * mapPlayer. Prize history and the empty and top states have their own helpers. Missing text
 * becomes an empty string and missing numbers become zero.
 */
package kz.zalvafen.gamification.asyq.impl.data.mapper.leaderboard

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamification.asyq.impl.data.model.leaderboard.AsyqPlayerLeaderboardApiModel
import kz.zalvafen.gamification.asyq.impl.domain.model.leaderboard.AsyqPlayerLeaderboard

internal class AsyqPlayerLeaderboardApiModelMapper :
    Mapper<AsyqPlayerLeaderboardApiModel?, AsyqPlayerLeaderboard>() {

    /**
     * Unlike the other fields, emptyState and topState stay null when absent. Both are built with
     * the same EmptyState shape.
     */
    override fun map(from: AsyqPlayerLeaderboardApiModel?): AsyqPlayerLeaderboard =
        AsyqPlayerLeaderboard(
            title = from?.title ?: "",
            dayTimer = from?.dayTimer ?: "",
            weekTimer = from?.weekTimer ?: "",
            daily = mapPeriod(from?.daily),
            weekly = mapPeriod(from?.weekly),
            prizeHistory = mapPrizes(from?.prizeHistory?.prizes),
            emptyState = mapEmptyState(from?.emptyState),
            topState = mapEmptyState(from?.topState),
        )

    /**
     * Rejected entries vanish from players, so places 1, 0 and 3 give a list of two. The same
     * rejection leaves currentPlace null.
     */
    private fun mapPeriod(
        from: AsyqPlayerLeaderboardApiModel.Period?,
    ): AsyqPlayerLeaderboard.Period = AsyqPlayerLeaderboard.Period(
        players = from?.players.orEmpty().mapNotNull(::mapPlayer),
        currentPlace = mapPlayer(from?.currentPlace),
    )

    // Players without a positive place are dropped.
    private fun mapPlayer(
        from: AsyqPlayerLeaderboardApiModel.Player?,
    ): AsyqPlayerLeaderboard.Player? {
        // The elvis return also smart-casts from to non-null for the constructor below.
        val place = from?.place ?: return null
        if (place <= 0) return null

        return AsyqPlayerLeaderboard.Player(
            place = place,
            msisdn = from.msisdn.orEmpty(),
            subscriberId = from.subscriberId ?: 0L,
            score = from.score ?: 0,
        )
    }

    /**
     * Only the nested prize list is read. Null entries are skipped and missing fields become empty
     * strings.
     */
    private fun mapPrizes(
        from: List<AsyqPlayerLeaderboardApiModel.Prize?>?,
    ): List<AsyqPlayerLeaderboard.Prize> = from.orEmpty().mapNotNull { prize ->
        prize?.let {
            AsyqPlayerLeaderboard.Prize(
                prizeDate = it.prizeDate.orEmpty(),
                title = it.title.orEmpty(),
                description = it.description.orEmpty(),
            )
        }
    }

    private fun mapEmptyState(
        from: AsyqPlayerLeaderboardApiModel.EmptyState?,
    ): AsyqPlayerLeaderboard.EmptyState? = from?.let {
        AsyqPlayerLeaderboard.EmptyState(
            title = it.title ?: "",
            description = it.description ?: "",
        )
    }
}
