package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.time

import kotlinx.coroutines.flow.Flow

/**
 * Source of time ticks for the scene. The tick rate and lifetime depend on the implementation.
 */
interface AsyqTimeController {

    /**
     * Наблюдение за обновлением времени в сцене.
     *
     * @return [Flow]
     */
    fun observeSceneTime(): Flow<Float>
}
