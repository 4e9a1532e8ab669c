/*
 * Maps a nullable list of API leaders into domain leaders, skipping entries that fail the
 * completeness check, and turns a null list into an empty one.
 */
package kz.talrevia.alga.impl.data.mapper.leaderboard

import kz.talrevia.alga.impl.data.model.leaderboard.AlgaLeaderboardApiModel
import kz.talrevia.alga.impl.domain.model.leaderboard.AlgaLeaderboard
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.isNull

internal class AlgaLeaderApiModelMapper : Mapper<List<AlgaLeaderboardApiModel.Leader>?, List<AlgaLeaderboard.Leader>>() {

    override fun map(from: List<AlgaLeaderboardApiModel.Leader>?): List<AlgaLeaderboard.Leader> {
        return from?.mapNotNull {
            if (isIncorrectlyFilledLeaderInfo(leader = it)) {
                return@mapNotNull null
            } else {
                // isCurrentUser defaults to false and image may stay null, while the other four
                // fields are guaranteed by the check above.
                return@mapNotNull AlgaLeaderboard.Leader(
                    rank = it!!.rank!!,
                    rankTitle = it.rankTitle!!,
                    msisdn = it.msisdn!!,
                    steps = it.steps!!,
                    isCurrentUser = it.currentUser ?: false,
                    image = it.image
                )
            }
        }.orEmpty()
    }

    private fun isIncorrectlyFilledLeaderInfo(leader: AlgaLeaderboardApiModel.Leader?): Boolean {
        // True when the leader is null, rank or rankTitle is null, or msisdn or steps is null or
        // empty, so an empty msisdn also drops the entry.
        return !(leader != null
                && !leader.rank.isNull()
                && !leader.rankTitle.isNull()
                && !leader.msisdn.isNullOrEmpty()
                && !leader.steps.isNullOrEmpty())
    }
}
