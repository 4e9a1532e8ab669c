/*
 * Loads the user's history into UI state page by page and turns the back action into a one-time
 * effect that returns to the previous screen. The paging source is installed when the view model
 * is created. Its loader stores the reported total and the next offset, and the next-key lambda
 * reads both to decide whether another page exists.
 */
package kz.talrevia.alga.impl.presentation.screen.history

import androidx.lifecycle.viewModelScope
import kz.talrevia.alga.impl.domain.repository.history.AlgaHistoryRepository
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.utils.ext.paging.pagingPager
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

internal class AlgaHistoryViewModel(
    private val historyRepository: AlgaHistoryRepository,
) : ReplyViewModel<AlgaHistoryAction, AlgaHistoryUiState, AlgaHistoryEffect>(AlgaHistoryUiState()) {

    /**
     * The page loader writes this value and the next-key check reads it.
     */
    private var historyItemOffset = ZERO_VALUE

    private var historyItemTotal = ZERO_VALUE

    init {
        getHistoryByPage()
    }

    override fun action(action: AlgaHistoryAction) {
        when (action) {
            AlgaHistoryAction.OnBackClick -> openPreviousScreen()
        }
    }

    private fun openPreviousScreen() = setEffectSafely(AlgaHistoryEffect.OpenPreviousScreen)

    private fun getHistoryByPage() {
        setState(
            uiState.value.copy(
                // The next page is requested only while loaded items are fewer than the total.
                pagingData = viewModelScope.pagingPager(nextKey = { _, _ ->
                    historyItemOffset.takeIf { historyItemOffset < historyItemTotal }
                }) { key: Int ->
                    val result = historyRepository.getHistoryList(key)
                    historyItemTotal = result.total
                    // The offset advances by the fixed limit, not by the number of items returned.
                    // For example, loading key 30 with a total of 40 sets the offset to 45. Since
                    // 45 is not below 40, nextKey returns null and paging stops.
                    historyItemOffset = key + PAGE_ITEM_LIMIT
                    result.list
                },
            )
        )
    }

}
