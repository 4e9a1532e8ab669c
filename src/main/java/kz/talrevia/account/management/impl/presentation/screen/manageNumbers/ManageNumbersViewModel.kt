/*
 * Holds a fixed two-entry menu and turns user actions into navigation effects. At construction it
 * fills the state with a linked-numbers entry and a control-numbers entry built from string
 * resources. `OnCloseClick` emits `CloseScreen`. `OnItemClick` chooses `OpenLinkedNumbers` or
 * `OpenControlNumbers` from the tapped entry's type. Nothing is loaded from elsewhere, so the list
 * never changes after `init`.
 */
package kz.talrevia.account.management.impl.presentation.screen.manageNumbers

import kz.talrevia.account.management.impl.R
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

class ManageNumbersViewModel :
    ReplyViewModel<ManageNumbersAction, ManageNumbersUiState, ManageNumbersEffect>(
        initialUiState = ManageNumbersUiState(),
    ) {

    /**
     * Runs during construction, before the fragment can observe, so the state it first reads
     * already holds both entries.
     */
    init {
        getData()
    }

    override fun action(action: ManageNumbersAction) {
        when (action) {
            is ManageNumbersAction.OnCloseClick -> {
                setEffectSafely(ManageNumbersEffect.CloseScreen)
            }

            is ManageNumbersAction.OnItemClick -> onItemClick(item = action.item)
        }
    }

    private fun onItemClick(item: ManageNumberDvo) {
        // The effect depends on the entry's `action` type, not its position or text. For example,
        // tapping the second entry (`CONTROL_NUMBERS`) emits `OpenControlNumbers`.
        when (item.action) {
            ManageNumberDvo.Type.LINKED_NUMBERS -> {
                setEffectSafely(ManageNumbersEffect.OpenLinkedNumbers)
            }

            ManageNumberDvo.Type.CONTROL_NUMBERS -> {
                setEffectSafely(ManageNumbersEffect.OpenControlNumbers)
            }
        }
    }

    private fun getData() {
        // Copies the current state and replaces only `items`. List order sets row order: linked
        // numbers first, then control numbers.
        setState(
            uiState.value.copy(
                items = immutableListOf(
                    ManageNumberDvo(
                        title = ResourceText.Res(id = R.string.manage_numbers_linked_numbers),
                        desc = ResourceText.Res(id = R.string.manage_numbers_linked_numbers_desc),
                        action = ManageNumberDvo.Type.LINKED_NUMBERS,
                    ),
                    ManageNumberDvo(
                        title = ResourceText.Res(id = R.string.manage_numbers_control_numbers),
                        desc = ResourceText.Res(id = R.string.manage_numbers_control_numbers_desc),
                        action = ManageNumberDvo.Type.CONTROL_NUMBERS,
                    )
                )
            )
        )
    }
}
