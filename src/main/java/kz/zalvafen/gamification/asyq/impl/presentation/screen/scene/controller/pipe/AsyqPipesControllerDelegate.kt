/*
 * Keeps the scene's pipe groups in a state flow, oldest first, and changes them only through
 * update, so each change replaces the whole list. spawnPipesGroup appends a group at the right
 * edge when the list is empty or the newest group has moved far enough left. It also drops the
 * oldest group once that group is fully past the left edge. movementPipesByTiming shifts every
 * group each frame. All sizes are fractions of the stored area size, so updateAreaSizeForPipes
 * should be called before spawning.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.scene.controller.pipe

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kotlin.ranges.random

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.gamification.asyq.impl.presentation.ext.getUpdateXOffset
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqAreaSizeDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPipesDvo
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqPlayerDvo

/**
 * Реализация контроллера препятствий игровой сцены.
 * Хранит и моделирует состояние всех препятствий твин-игры.
 */
internal class AsyqPipesControllerDelegate : AsyqPipesController {

    private val pipesInfo = MutableStateFlow<ImmutableList<AsyqPipesDvo>>(value = immutableListOf())

    // Нулевые размеры до первого вызова updateAreaSizeForPipes
    private var areaSize: AsyqAreaSizeDvo = AsyqAreaSizeDvo(width = 0.dp, height = 0.dp)

    override val pipesState: StateFlow<ImmutableList<AsyqPipesDvo>> = pipesInfo

    override fun updateAreaSizeForPipes(newAreaSize: AsyqAreaSizeDvo) {
        areaSize = newAreaSize
    }

    override suspend fun spawnPipesGroup() {
        // This snapshot is read before any append, and the removal check below uses it, so a group
        // added in this call is never the one examined.
        val currentPipesInfoList = pipesInfo.value
        if (currentPipesInfoList.isEmpty()) {
            addPipes(
                newPipes = createPipesGroup(),
            )
        } else {
            currentPipesInfoList.lastOrNull()?.let { lastPipes ->
                if (isNeedSpawnNewPipes(lastPipes)) {
                    addPipes(
                        newPipes = createPipesGroup(),
                    )
                }
            }
        }
        // A group is dropped only once its right edge is left of zero: with a width of 40dp, x =
        // -41dp qualifies and x = -40dp does not.
        currentPipesInfoList.firstOrNull()?.let { firstPipes ->
            if (firstPipes.topPipe.x < -firstPipes.topPipe.width) removeFirstPipes()
        }
    }

    override fun movementPipesByTiming(playerInfo: AsyqPlayerDvo, deltaTime: Float) {
        pipesInfo.update { currentPipesInfo ->
            immutableListOf(
                currentPipesInfo.map { info ->
                    val isPipeThroughGates = playerInfo.passedThroughGates(pipes = info)
                    info.copy(
                        topPipe = info.topPipe.copy(x = info.topPipe.x.getUpdateXOffset(deltaTime)),
                        bottomPipe = info.bottomPipe.copy(x = info.bottomPipe.x.getUpdateXOffset(deltaTime)),
                        isPassed = isPipeThroughGates,
                    )
                }
            )
        }
    }

    override fun updatePassedPipeGroup(lastPassedPipeGroup: AsyqPipesDvo) {
        pipesInfo.update { currentPipesInfo ->
            immutableListOf(
                currentPipesInfo.map { pipesInfo ->
                    if (pipesInfo.id == lastPassedPipeGroup.id) {
                        pipesInfo.copy(isPassed = true)
                    } else {
                        pipesInfo
                    }
                }
            )
        }
    }

    override fun resetPipesInfo() {
        pipesInfo.update { immutableListOf() }
    }

    private fun addPipes(newPipes: AsyqPipesDvo) {
        // Appending keeps the newest group last, which is the group spawnPipesGroup reads through
        // lastOrNull.
        pipesInfo.update { currentPipesInfo ->
            immutableListOf(
                currentPipesInfo.plus(element = newPipes)
            )
        }
    }

    private fun removeFirstPipes() {
        pipesInfo.update { currentPipesInfo ->
            immutableListOf(
                currentPipesInfo.drop(n = REMOVED_ELEMENTS_QUANTITY)
            )
        }
    }

    /**
     * Example with a 400x800dp area: the top pipe height is random in 160..480dp, say 300dp. The
     * bottom pipe then starts at 256 + 300 = 556dp and ends at 800dp, leaving a 256dp gate. The
     * width is 40dp and the cover 44dp, and both pipes start at x = 400dp, the right edge.
     */
    private fun createPipesGroup(): AsyqPipesDvo {
        val startPipesHeight = areaSize.height * MIN_PIPE_FRACTION
        val endPipesHeight = areaSize.height * MAX_PIPE_FRACTION
        val pipeWidth = areaSize.width * PIPE_WIDTH_FRACTION
        val pipeCoverWidth = pipeWidth + ADDITIONAL_DP_FOR_COVER
        // верхняя "труба" тянется от верхней границы игрового экрана до случайной высоты по Oy
        val topPipeHeight = getRandomDp(
            fromDp = startPipesHeight,
            toDp = endPipesHeight,
        )
        // нижняя "труба" начинается ниже верхней на величину прохода и тянется до нижней границы экрана
        val bottomPipeHeight = (areaSize.height * PIPE_GATE_FRACTION) + topPipeHeight
        return AsyqPipesDvo(
            topPipe = AsyqPipesDvo.Pipe(
                0.dp,
                topPipeHeight,
                x = areaSize.width,
                width = pipeWidth,
                coverWidth = pipeCoverWidth,
                isTopCover = true,
            ),
            bottomPipe = AsyqPipesDvo.Pipe(
                bottomPipeHeight,
                areaSize.height,
                x = areaSize.width,
                width = pipeWidth,
                coverWidth = pipeCoverWidth,
                isTopCover = false,
            ),
        )
    }

    /**
     * The range includes both ends and its bounds are truncated to whole dp. random() throws on an
     * empty range, which the 0.2 and 0.6 fractions avoid for a non-negative height.
     */
    private fun getRandomDp(fromDp: Dp, toDp: Dp): Dp =
        (fromDp.value.toInt()..toDp.value.toInt())
            .random()
            .dp

    private fun isNeedSpawnNewPipes(lastPipes: AsyqPipesDvo): Boolean {
        val lastPipesOccupiedWidth = lastPipes.topPipe.x + lastPipes.topPipe.width
        // Example: a width of 400dp and a pipe width of 40dp give a 320dp threshold, so a new
        // group spawns once 400 - (x + 40) > 320, that is, once the newest group's x drops below
        // 40dp.
        return areaSize.width - lastPipesOccupiedWidth > lastPipes.topPipe.width * PIPE_DISTANCE_FRACTION
    }
}

/**
 * The min and max fractions bound the top pipe height and the gate fraction sets the gap height,
 * all as fractions of the area height. The width fraction scales the area width, and the distance
 * fraction multiplies the pipe width.
 */
private const val MAX_PIPE_FRACTION = 0.6f
private const val MIN_PIPE_FRACTION = 0.2f
private const val PIPE_DISTANCE_FRACTION = 8.0f
private const val PIPE_GATE_FRACTION = 0.32f
private const val PIPE_WIDTH_FRACTION = 0.1f
private const val REMOVED_ELEMENTS_QUANTITY = 1

/**
 * Дополнительная ширина "крышки" верха и низа каждой "трубы" препятствий. Измеряем в [Dp]
 */
private val ADDITIONAL_DP_FOR_COVER: Dp = 4.dp
