/*
 * Holds the game area size; the floor sits at 95% of the height, so 400 dp gives 380 dp.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.model.scene

import androidx.compose.ui.unit.Dp

private const val FLOOR_POSITION_FRACTION = 0.95f

internal data class AsyqAreaSizeDvo(
    val width: Dp,
    val height: Dp,
) {

    val floorY: Dp
        get() = height * FLOOR_POSITION_FRACTION
}
