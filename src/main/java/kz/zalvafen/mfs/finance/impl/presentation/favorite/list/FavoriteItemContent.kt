/*
 * Renders one row of the reorderable favorites list. It picks the favorite at the given index,
 * wraps it in a ReorderableItem keyed by that favorite's id, and hands the row to FavoriteItem
 * along with a drag-stop callback. The callback looks the favorite up by id in the reordered list
 * held in State. It then sends OnDragStopped to onAction, which the view model uses to persist the
 * move.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.Favorite
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

private class FavoriteItemContent(
    private val items: List<Favorite>,
    private val reorderableLazyListState: ReorderableLazyListState,
    private val onAction: (FavoriteListAction) -> Unit,
    private val reorderedFavorites: State<SnapshotStateList<Favorite>>,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val favorite = items[index]
        with(scope) {
            // Keying by id rather than index keeps the drag state attached to the same favorite
            // while rows move.
            ReorderableItem(
                state = reorderableLazyListState,
                key = favorite.id,
                modifier = Modifier.testTagAsId("FavoriteListScreenReordereableItem_${favorite.id}"),
                animateItemModifier = Modifier.animateItemPlacement(),
            ) {
                // Reports the favorite's position in the reordered list once dragging ends
                val onDragStop = remember(onAction, favorite, reorderedFavorites) {
                    {
                        val fromIndex = favorite.id
                        // Yields -1 when the favorite is absent from the reordered list.
                        val toIndex = reorderedFavorites.value.indexOfFirst { it.id == favorite.id }
                        onAction(FavoriteListAction.OnDragStopped(fromIndex, toIndex))
                        Unit
                    }
                }
                FavoriteItem(this@ReorderableItem, favorite, onAction, onDragStop)
            }
        }
    }
}
