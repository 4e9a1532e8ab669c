/*
 * Supplies the leaderboard to the domain layer by fetching the API model from the network data
 * source and converting it into an AlgaLeaderboard through the mapper, with no caching or other
 * state between calls.
 */
package kz.talrevia.alga.impl.data.repository.leaderboard

import kz.talrevia.alga.impl.data.mapper.leaderboard.AlgaLeaderboardApiModelMapper
import kz.talrevia.alga.impl.data.source.remote.leaderboard.AlgaLeaderboardNetworkDataSource
import kz.talrevia.alga.impl.domain.model.leaderboard.AlgaLeaderboard
import kz.talrevia.alga.impl.domain.repository.leaderboard.AlgaLeaderboardRepository

internal class DefaultAlgaLeaderboardRepository(
    private val leaderboardNetworkDataSource: AlgaLeaderboardNetworkDataSource,
    private val leaderboardApiModelMapper: AlgaLeaderboardApiModelMapper
) : AlgaLeaderboardRepository {

    override suspend fun getLeaderboard(): AlgaLeaderboard {
        // The mapper only runs once the network call returns, so any exception from the fetch
        // reaches the caller unchanged.
        return leaderboardApiModelMapper.map(leaderboardNetworkDataSource.getLeaderboard())
    }
}
