/*
 * Simulates the player's fall, jump, size and tilt, and publishes every change through one state
 * flow. updateAreaSizeForPlayer should run first: it stores the area whose floorY bounds the falls
 * and places the player there, and resetPlayerInfo replays it with that stored size. Frame ticks
 * and both suspending falls advance through fallWithAcceleration. The falls loop with delays until
 * the player's bottom reaches floorY.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.player

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqAreaSizeDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPlayerDvo

import kotlin.math.pow

internal class AsyqPlayerControllerDelegate : AsyqPlayerController {

    private val playerInfo = MutableStateFlow(AsyqPlayerDvo())

    private var areaSize: AsyqAreaSizeDvo = AsyqAreaSizeDvo(0.dp, 0.dp)

    override val playerState: StateFlow<AsyqPlayerDvo> = playerInfo

    override fun movementPlayerByTiming(deltaTime: Float) {
        // Tilt follows speed: speed × 90, clamped to ±60. After a jump (speed −0.3) the tilt is
        // −27, and any speed above 2/3 gives 60.
        fallWithAcceleration(deltaTime, (playerInfo.value.speed * FALLING_DEGREES).coerceIn(ASYK_MIN_VALUE_DEGREES, ASYK_MAX_VALUE_DEGREES))
    }

    override fun updateAreaSizeForPlayer(newAreaSize: AsyqAreaSizeDvo) {
        if (areaSize != newAreaSize) {
            areaSize = newAreaSize
        }
        // Example: an area height of 1000dp gives a 70dp-tall player about 82.3dp wide (87 ×
        // 70/74). The player is centred horizontally and placed at y ≈ 333dp, a third of the way
        // down, with speed and tilt zeroed.
        val playerHeight = newAreaSize.height * PROPORTIONALITY_FACTOR
        val playerWeight = (DEFAULT_WEIGHT * (playerHeight / DEFAULT_HEIGHT)).value
        playerInfo.update { playerInfoDvo ->
            playerInfoDvo.copy(
                speed = 0f,
                x = (newAreaSize.width / HALF_DIVISOR) - (playerWeight.dp / HALF_DIVISOR),
                y = newAreaSize.height / FIRTH_DIVISOR,
                degrees = 0f,
                size = DpSize(width = playerWeight.dp, height = playerHeight)
            )
        }
    }

    override fun jump() {
        playerInfo.update { playerInfoDvo ->
            val newYPosition = playerInfoDvo.y - LIFTING_HEIGHT
            playerInfoDvo.copy(
                y = if (newYPosition < CEILING_Y_OFFSET) CEILING_Y_OFFSET else newYPosition,
                speed = JUMP_SPEED
            )
        }
    }

    override fun resetPlayerInfo() {
        updateAreaSizeForPlayer(areaSize)
    }

    override suspend fun fallWithRotation() {
        while (isPlayerAboveFloor()) {
            // Tilt grows by 10 on each 10ms step, reusing the step length as the angle increment.
            fallWithAcceleration(deltaTime = FALLING_DELTA_TIME_WITH_ROTATION.toFloat(), degree = playerInfo.value.degrees + FALLING_DELTA_TIME_WITH_ROTATION.toFloat())
            delay(FALLING_DELTA_TIME_WITH_ROTATION.toLong())
        }

        // The last step can overshoot floorY, so snapping sets the bottom exactly on it.
        snapPlayerToFloor()
    }

    override suspend fun fallWithoutRotation() {
        while (isPlayerAboveFloor()) {
            fallWithAcceleration(deltaTime = FALLING_DELTA_TIME_WITHOUT_ROTATION.toFloat(), degree = FALLING_DEGREES)
            delay(FALLING_DELTA_TIME_WITHOUT_ROTATION.toLong())
        }

        snapPlayerToFloor()
    }

    private fun isPlayerAboveFloor(): Boolean = (playerInfo.value.y + playerInfo.value.size.height) < areaSize.floorY

    private fun snapPlayerToFloor() {
        playerInfo.update { playerInfoDvo ->
            playerInfoDvo.copy(
                y = areaSize.floorY - playerInfoDvo.size.height
            )
        }
    }

    private fun fallWithAcceleration(deltaTime: Float, degree: Float) {
        playerInfo.update { playerInfoDvo ->
            val newYPosition: Dp = getOffsetY(player = playerInfoDvo, t = deltaTime)
            // Position uses the speed from before this step; speed then grows by 0.0009 per ms of
            // deltaTime.
            playerInfoDvo.copy(
                y = if (newYPosition < CEILING_Y_OFFSET) CEILING_Y_OFFSET else newYPosition,
                speed = 0.0009f * deltaTime + playerInfoDvo.speed,
                degrees = degree
            )
        }
    }

    private fun getOffsetY(player: AsyqPlayerDvo, t: Float): Dp {
        // y + v·t + ½·0.0009·t². For example, t = 20 and v = 0 moves the player 0.18dp down.
        val result = (t * player.speed + ACCELERATION_FACTOR * 0.0009f * t.pow(SQUARED)).toFloat()
        return (player.y + result.dp)
    }
}

private val DEFAULT_HEIGHT = 74.dp

private val DEFAULT_WEIGHT = 87.dp

private const val JUMP_SPEED = -0.3f

private val LIFTING_HEIGHT = 14.dp

private const val FALLING_DELTA_TIME_WITHOUT_ROTATION = 20

private const val FALLING_DELTA_TIME_WITH_ROTATION = 10

private const val FALLING_DEGREES = 90f

private val CEILING_Y_OFFSET = 0.dp

private const val ASYK_MAX_VALUE_DEGREES = 60f

private const val ASYK_MIN_VALUE_DEGREES = -60f

private const val ACCELERATION_FACTOR = 0.5

private const val FIRTH_DIVISOR = 3

private const val HALF_DIVISOR = 2

private const val PROPORTIONALITY_FACTOR = 0.07f

private const val SQUARED = 2
