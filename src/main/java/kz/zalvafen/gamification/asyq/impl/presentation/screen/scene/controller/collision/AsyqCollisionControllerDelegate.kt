/*
 * Tracks whether the player has hit the floor or a pipe, and publishes the result as a boolean
 * state flow. The stored area size is read only through floorY in checkCollision, so
 * updateAreaSizeForCollision must run first or the floor is derived from zero sizes.
 * checkCollision writes the flag and resetCollisionInfo clears it.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.collision

import androidx.compose.ui.unit.dp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqAreaSizeDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPipesDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPlayerDvo

/**
 * Реализация контроллера коллизий.
 *
 * Принцип работы:
 * Контроллер проверяет положение игрока: вышел ли за нижнюю границу "пола",
 * или пересекся ли прямоугольник игрока с прямоугольниками "труб" (верхней и нижней).
 */
internal class AsyqCollisionControllerDelegate : AsyqCollisionController {

    /**
     * As a StateFlow it does not re-emit a repeated equal value, so collectors see only changes of
     * the flag.
     */
    private val collisionInfo = MutableStateFlow(false)

    // Нулевые размеры до первого вызова updateAreaSizeForCollision
    private var areaSize = AsyqAreaSizeDvo(width = 0.dp, height = 0.dp)

    override fun updateAreaSizeForCollision(newAreaSize: AsyqAreaSizeDvo) {
        areaSize = newAreaSize
    }

    override fun observeCollisionInfo(): Flow<Boolean> = collisionInfo

    override fun checkCollision(
        currentPlayerInfo: AsyqPlayerDvo,
        currentPipesInfo: List<AsyqPipesDvo>,
    ) {
        if (currentPlayerInfo.outOfFloor(areaSize.floorY)) {
            collisionInfo.value = true
        } else {
            // Each group overwrites the flag and the loop stops at the first hit. A pass with no
            // hits leaves false, while an empty list leaves the previous value untouched.
            currentPipesInfo.forEach { pipesDvo ->
                val isCollided = currentPlayerInfo.collidedPipe(pipesDvo.topPipe) ||
                        currentPlayerInfo.collidedPipe(pipesDvo.bottomPipe)
                collisionInfo.value = isCollided
                if (isCollided) return
            }
        }
    }

    override fun resetCollisionInfo() {
        collisionInfo.value = false
    }
}
