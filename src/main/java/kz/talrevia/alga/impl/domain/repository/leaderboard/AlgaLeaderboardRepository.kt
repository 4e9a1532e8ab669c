/*
 * Declares a suspending source that returns the current AlgaLeaderboard.
 */
package kz.talrevia.alga.impl.domain.repository.leaderboard

import kz.talrevia.alga.impl.domain.model.leaderboard.AlgaLeaderboard

interface AlgaLeaderboardRepository {

    suspend fun getLeaderboard(): AlgaLeaderboard
}
