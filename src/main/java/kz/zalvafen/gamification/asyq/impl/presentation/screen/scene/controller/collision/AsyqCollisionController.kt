package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.collision

import kotlinx.coroutines.flow.Flow

import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqAreaSizeDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPipesDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPlayerDvo

/**
 * Контракт контроллера коллизий игрока с препятствиями и границей поля.
 */
internal interface AsyqCollisionController {

    /**
     * Обновляет актуальные размеры игровой области для расчета коллизий.
     *
     * @param newAreaSize Новые размеры игровой области.
     */
    fun updateAreaSizeForCollision(newAreaSize: AsyqAreaSizeDvo)

    /**
     * Возвращает поток с флагом обнаружения коллизии.
     *
     * @return Поток `true`, если коллизия была зафиксирована.
     */
    fun observeCollisionInfo(): Flow<Boolean>

    /**
     * Проверяет коллизию между игроком и массивом препятствий.
     *
     * @param currentPlayerInfo Актуальное состояние игрока.
     * @param currentPipesInfo Текущий массив препятствий на экране.
     */
    fun checkCollision(
        currentPlayerInfo: AsyqPlayerDvo,
        currentPipesInfo: List<AsyqPipesDvo>,
    )

    /**
     * Сбрасывает флаг коллизии в исходное значение.
     */
    fun resetCollisionInfo()
}
