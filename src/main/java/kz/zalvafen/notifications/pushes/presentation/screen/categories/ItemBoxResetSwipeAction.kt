/*
 * Wraps a swipe state as a suspending action that animates it back to anchor 0, closing a swiped
 * row.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package kz.zalvafen.notifications.pushes.presentation.screen.categories

import androidx.compose.material.ExperimentalMaterialApi

import androidx.compose.material.SwipeableState
import kotlinx.coroutines.CoroutineScope

internal class ItemBoxResetSwipeAction(
    private val swipeableState: SwipeableState<Int>,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Suspends until the animation finishes or is cancelled.
        swipeableState.animateTo(0)
    }
}
