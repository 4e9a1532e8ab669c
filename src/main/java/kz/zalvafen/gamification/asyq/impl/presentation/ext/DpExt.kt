/*
 * Converts Dp to pixels during composition, and moves an x offset left in proportion to elapsed
 * time.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.ext

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private const val SCROLL_FRACTION = 0.2f

@Composable
fun Dp.toPx(): Float = with(LocalDensity.current) { this@toPx.toPx() }

/**
 * A deltaTime of 100 moves the offset 20 dp left.
 */
fun Dp.getUpdateXOffset(deltaTime: Float) =
    this - (deltaTime * SCROLL_FRACTION).dp
