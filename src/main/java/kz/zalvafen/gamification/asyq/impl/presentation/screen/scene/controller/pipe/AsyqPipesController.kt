package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.pipe

import kotlinx.coroutines.flow.StateFlow

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqAreaSizeDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPipesDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPlayerDvo

/**
 * Контракт контроллера препятствий игровой сцены.
 */
internal interface AsyqPipesController {

    /**
     * Хранилище с состоянием всех "препятствий" игровой сцены, из которых состоят группы:
     * нижняя и верхняя "трубы" а также их координаты.
     */
    val pipesState: StateFlow<ImmutableList<AsyqPipesDvo>>

    /**
     * Обновляет актуальные размеры игровой области для расчета спавна препятствий.
     *
     * @param newAreaSize Новые размеры игровой области.
     */
    fun updateAreaSizeForPipes(newAreaSize: AsyqAreaSizeDvo)

    /**
     * Проверяет, нужно ли заспавнить новую "трубу" для генерации "хода" игры и проверяет,
     * если первая "труба" находится позади экрана - удаляет ее.
     */
    suspend fun spawnPipesGroup()

    /**
     * Перемещает "трубы" на интервал времени кадра и изменяет их состояние, например,
     * если игрок уже пролетел "между узким пространством труб" - устанавливает этой "трубе" в [AsyqPipesDvo.isPassed]
     * значение - true.
     *
     * @param playerInfo Текущее состояние игрока.
     * @param deltaTime Игровой интервал времени для этого кадра.
     */
    fun movementPipesByTiming(
        playerInfo: AsyqPlayerDvo,
        deltaTime: Float,
    )

    /**
     * После того, как игрок пролетел "между узким пространством труб" - устанавливает обновлённое состояние
     * для выбранной группы "труб", которая одна
     *
     * @param lastPassedPipeGroup Обновленные данные пройденной группы "труб".
     */
    fun updatePassedPipeGroup(
        lastPassedPipeGroup: AsyqPipesDvo,
    )

    /**
     * Очищает информацию о количестве препятствий и их позициях.
     */
    fun resetPipesInfo()
}
