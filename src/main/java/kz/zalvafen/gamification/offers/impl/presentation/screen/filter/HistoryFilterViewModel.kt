/*
 * Keeps the selection state of a three-option history filter and turns user actions into state
 * updates or a one-off effect. The state is held by the delegated DefaultScreenController. The
 * init block loads the default items, radio clicks rewrite the list so that at most one item stays
 * selected, and the button click reports the current choice through
 * HistoryFilterEffect.OnFilterItemActionClick.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.filter

import androidx.lifecycle.ViewModel
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.gamification.offers.impl.R
import kz.zalvafen.gamification.offers.impl.presentation.screen.filter.item.HistoryFilterItemUiState

internal class HistoryFilterViewModel :
    ViewModel(),
    ScreenController<HistoryFilterAction, HistoryFilterUIState, HistoryFilterEffect> by DefaultScreenController(
        HistoryFilterUIState()
    ) {

    init {
        setState(HistoryFilterUIState(defaultFilterItems()))
    }

    override fun action(action: HistoryFilterAction) {
        when (action) {
            is HistoryFilterAction.OnRadioClicked -> {
                // Items are matched by type, so the "show all" item, whose type is null, matches a
                // clicked item with a null type. The clicked item is taken from the action with
                // its flag flipped, and every other item is cleared. For example, clicking an
                // unselected PROMOCODE gives false, true, false, and clicking it again gives all
                // false.
                val newList = ImmutableList(uiState.value.filterItemList.map { item ->
                    if (item.type == action.filterItemUi.type) {
                        action.filterItemUi.copy(selected = !action.filterItemUi.selected)
                    } else {
                        item.copy(selected = false)
                    }
                })

                setState(uiState.value.copy(filterItemList = newList),)
            }
            is HistoryFilterAction.OnButtonClicked -> {
                // If nothing is selected, the effect gets isSelected false, type null and titleRes
                // null. A selected "show all" item gives isSelected true with a null type, and
                // that flag is what tells the two cases apart.
                val selectedItem = uiState.value.filterItemList.firstOrNull {
                    it.selected
                }

                setEffectSafely(
                    HistoryFilterEffect.OnFilterItemActionClick(
                        isSelected = selectedItem?.selected ?: false,
                        type = selectedItem?.type,
                        titleRes = selectedItem?.titleRes
                    )
                )
            }
        }
    }

    /**
     * The type strings match the OfferHistoryType constant names, and every item starts
     * unselected.
     */
    private fun defaultFilterItems(): ImmutableList<HistoryFilterItemUiState> {
        return immutableListOf(
            HistoryFilterItemUiState(
                type = null,
                titleRes = R.string.offers_history_bottom_sheet_show_all,
                selected = false
            ),
            HistoryFilterItemUiState(
                type = "PROMOCODE",
                titleRes = R.string.offers_history_bottom_sheet_show_with_promocode,
                selected = false
            ),
            HistoryFilterItemUiState(
                type = "SERVICE",
                titleRes = R.string.offers_history_bottom_sheet_show_without_promocode,
                selected = false
            )
        )
    }
}
