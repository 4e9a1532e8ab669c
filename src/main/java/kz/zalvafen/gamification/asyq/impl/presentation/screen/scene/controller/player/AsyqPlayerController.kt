/*
 * Contract for the scene's player: a read-only state stream plus calls that move, resize, lift,
 * reset and drop the player.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.player

import kotlinx.coroutines.flow.StateFlow

import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqAreaSizeDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPlayerDvo

internal interface AsyqPlayerController {

    val playerState: StateFlow<AsyqPlayerDvo>

    fun movementPlayerByTiming(deltaTime: Float)

    fun updateAreaSizeForPlayer(newAreaSize: AsyqAreaSizeDvo)

    fun jump()

    fun resetPlayerInfo()

    /**
     * Suspends until the player rests on the floor.
     */
    suspend fun fallWithRotation()

    suspend fun fallWithoutRotation()
}
