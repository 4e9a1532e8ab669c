/*
 * Shared numeric constants for the player's frame padding and corner rotation; FRAME_PADDING is
 * twice OFFSET_PADDING, 6.dp.
 */
@file:JvmName("AsyqPlayerDvoKt")

package kz.zalvafen.gamification.asyq.impl.presentation.model.scene

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal const val HALF_DIVISOR: Int = 2

internal const val DEGREES_ANGLE_180: Double = 180.0

internal const val ASYQ_ANGLE_CORRECTION: Float = 30f

internal val OFFSET_PADDING = 3.dp

internal val FRAME_PADDING: Dp = OFFSET_PADDING * HALF_DIVISOR
