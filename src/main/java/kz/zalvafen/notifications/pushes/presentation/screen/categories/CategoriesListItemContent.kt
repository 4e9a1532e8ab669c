/*
 * Builds the composable content for each category row, handing ItemBox the item, the action
 * callback and a callback that records which row's swipe state is active. The shared
 * activeSwipeableState keeps one state at a time: when a different row reports its state, the
 * previous one is animated back to anchor 0 over 50 ms in the given coroutine scope.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package kz.zalvafen.notifications.pushes.presentation.screen.categories

import androidx.compose.material.ExperimentalMaterialApi

import androidx.compose.animation.core.tween
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.zalvafen.notifications.pushes.domain.model.Category

internal class CategoriesListItemContent(
    private val items: List<Category>,
    private val onAction: (PushCategoriesAction) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val activeSwipeableState: MutableState<SwipeableState<Int>?>,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) = ItemBox(
        item = items[index],
        onAction = onAction,
        // Collapses the previously swiped item when another item starts being swiped.
        setCurrSwipeableState = remember(coroutineScope) {
            { state: SwipeableState<Int> ->
                activeSwipeableState.value?.let { prevState ->
                    if (prevState != state) coroutineScope.launch { prevState.animateTo(0, tween(50)) }
                }
                // Set even when unchanged, so the latest row to report stays active.
                activeSwipeableState.value = state
            }
        },
        coroutineScope = coroutineScope,
    )
}
