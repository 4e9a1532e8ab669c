package kz.talrevia.account.management.impl.presentation.screen.menu

import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

/**
 * The menu of a linked number. Rename and delete are sent to the linked numbers screen as a
 * LinkedNumbersMenuResult under its RESULT_KEY; every choice then closes the menu.
 */
internal class LinkedNumbersMenuViewModel(
    private val navigationResultManager: NavigationResultManager,
) : ReplyViewModel<LinkedNumbersMenuAction, Unit, LinkedNumbersMenuEffect>(Unit) {

    override fun action(action: LinkedNumbersMenuAction) {
        when (action) {
            is LinkedNumbersMenuAction.OnRenameClick -> sendResult(LinkedNumbersMenuResult.Type.Rename)
            is LinkedNumbersMenuAction.OnDeleteClick -> sendResult(LinkedNumbersMenuResult.Type.Delete)
            is LinkedNumbersMenuAction.OnCancelClick -> Unit
        }
        setEffectSafely(LinkedNumbersMenuEffect.CloseScreen)
    }

    private fun sendResult(type: LinkedNumbersMenuResult.Type) {
        navigationResultManager.sendResult(
            result = LinkedNumbersMenuResult(type),
            key = LinkedNumbersMenuResult.RESULT_KEY,
        )
    }
}
