/*
 * Drives the item-picker screen. Its state is built once from the launcher's title and items, and
 * every user action ends in a close-screen effect rather than a state change.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.pick.item

import androidx.lifecycle.ViewModel
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.setEffectSafely

class PickItemViewModel(
    private val launcher: PickItemLauncher
) : ViewModel(), ScreenController<PickItemAction, PickItemUiState, PickItemEffect> by DefaultScreenController(
    PickItemUiState(
        launcher.title,
        ImmutableList(launcher.pickItems)
    )
) {

    /**
     * Picking an item sends CloseScreen with that item, while cancelling sends CloseScreen without
     * an argument.
     */
    override fun action(action: PickItemAction) {
        when (action) {
            is PickItemAction.ItemClick -> setEffectSafely(PickItemEffect.CloseScreen(action.item))
            is PickItemAction.OnCancelBtnClicked -> {
                setEffectSafely(PickItemEffect.CloseScreen())
            }
        }
    }
}
