/*
 * Keeps the score in a state flow that starts at 0: each checkScoreInfo call adds one point per
 * pipe not yet marked passed that the player went through, and resetScoreInfo sets it back to 0.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.score

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPipesDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPlayerDvo

/** @see AsyqScoreController */
internal class AsyqScoreControllerDelegate : AsyqScoreController {

    private val scoreInfo = MutableStateFlow(0)

    override fun observeScoreInfo(): Flow<Int> =
        scoreInfo

    override fun checkScoreInfo(
        currentPlayerInfo: AsyqPlayerDvo,
        currentPipesInfo: List<AsyqPipesDvo>,
    ) {
        // Очко за каждую ещё не пройденную трубу, через ворота которой прошёл игрок
        currentPipesInfo.forEach { pipe ->
            if (pipe.isPassed.not() && currentPlayerInfo.passedThroughGates(pipe)) {
                // update applies the increment atomically, so if two such pipes qualify in one
                // call the score rises by 2.
                scoreInfo.update { score -> score + 1 }
            }
        }
    }

    override fun resetScoreInfo() {
        scoreInfo.update { 0 }
    }
}
