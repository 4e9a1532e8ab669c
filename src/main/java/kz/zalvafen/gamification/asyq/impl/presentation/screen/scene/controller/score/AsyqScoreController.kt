package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.score

import kotlinx.coroutines.flow.Flow
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPipesDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPlayerDvo

/**
 * Counts points for one run. Only checkScoreInfo raises the score, and only resetScoreInfo returns
 * it to zero.
 */
internal interface AsyqScoreController {

    /**
     * Наблюдение за игровыми очками игрока.
     * Каждое прохождение игрока через трубу добавляет +1 очко.
     *
     * @return [Flow] с текущим количеством очков
     */
    fun observeScoreInfo(): Flow<Int>

    /**
     * Проверяет, заработал ли игрок очко.
     *
     * @param currentPlayerInfo текущее состояние игрока
     * @param currentPipesInfo состояние всех труб на сцене
     */
    fun checkScoreInfo(
        currentPlayerInfo: AsyqPlayerDvo,
        currentPipesInfo: List<AsyqPipesDvo>,
    )

    /**
     * Сброс игровых очков.
     */
    fun resetScoreInfo()
}
