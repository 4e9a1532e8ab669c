/*
 * Holds the on/off state of the subcategories supplied by the launcher and flips one when its
 * switch is clicked. The initial state maps each launcher item to a SubcategoryItem. A switch
 * action logs analytics, asks the repository to switch that single id, publishes the new value
 * through the update manager, and then rewrites the matching item in state. The state rewrite runs
 * under a mutex, so toggles that run at the same time each read the latest list.
 */
package kz.talrevia.tumar.impl.presentation.screen.detail.category

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kz.talrevia.tumar.impl.domain.repository.TumarMainRepository
import kz.talrevia.tumar.impl.presentation.analytics.TumarAnalytics
import kz.talrevia.tumar.impl.presentation.screen.detail.TumarUiState
import kz.talrevia.tumar.impl.presentation.screen.detail.category.manager.TumarSubcategoryUpdateManager
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

internal class TumarSubcategoryViewModel(
    private val launcher: TumarSubcategoryLauncher,
    private val mainRepository: TumarMainRepository,
    private val dispatcherDefault: CoroutineContext = Dispatchers.Default,
    private val tumarSubcategoryUpdateManager: TumarSubcategoryUpdateManager,
    private val tumarAnalytics: TumarAnalytics
) : ReplyViewModel<TumarSubcategoryAction, TumarUiState, TumarSubcategoryEffect>(
    initialUiState = TumarUiState(
        subcategoryItems = ImmutableList(
            launcher.subcategory.items.map { subcategory ->
                TumarUiState.CategoryItem.SubcategoryItem(
                    id = subcategory.id,
                    title = subcategory.title,
                    description = subcategory.description,
                    enabled = subcategory.enabled
                )
            }
        ),
    )
) {
    // Guards the read-modify-write of uiState. Each click launches its own coroutine on the
    // default dispatcher, so without the lock two toggles could each copy the old list and one
    // change would be lost.
    private val stateMutex = Mutex()

    override fun action(action: TumarSubcategoryAction) {
        when (action) {
            is TumarSubcategoryAction.OnSubcategorySwitchClicked -> onSubcategorySwitchClicked(action.subcategoryItem)
        }
    }

    // The new value is always the negation of the enabled flag captured at click time, not the one
    // held in state. For example, clicking an item with enabled = true sends false to the
    // repository, the manager and the state copy.
    private fun onSubcategorySwitchClicked(subcategoryItem: TumarUiState.CategoryItem.SubcategoryItem) {
        viewModelScope.launchSafe(dispatcherDefault) {
            tumarAnalytics.onSubcategorySwitchClicked(subcategoryItem.enabled, subcategoryItem.title)

            val subcategories = listOf(subcategoryItem.id)
            // Runs before the emit and the state update. If this call throws, the remaining steps
            // in the block do not run, so neither observers nor the UI see the change.
            mainRepository.switchCategory(subcategories, !subcategoryItem.enabled)

            tumarSubcategoryUpdateManager.emitSubcategoryUpdate(subcategoryItem.id, !subcategoryItem.enabled)

            stateMutex.withLock {
                val updatedItems = uiState
                    .value
                    .subcategoryItems
                    .map { item ->
                        if (item.id == subcategoryItem.id) {
                            // Only the item whose id matches is replaced. If no id matches, the
                            // list is rebuilt unchanged.
                            item.copy(enabled = !subcategoryItem.enabled)
                        } else {
                            item
                        }
                    }

                // Only subcategoryItems is passed, so every other TumarUiState property takes its
                // constructor default.
                setState(
                    state = TumarUiState(
                        subcategoryItems = ImmutableList(updatedItems)
                    )
                )
            }
        }
    }
}
