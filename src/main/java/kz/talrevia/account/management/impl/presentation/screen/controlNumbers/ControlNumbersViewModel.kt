/*
 * Drives a screen that lists managed numbers and lets the user delete one after confirming. UI
 * actions are routed into loads, the delete flow and close or snackbar effects. Both loading and
 * deletion run on viewModelScope through launchSafe, and each passes onError and onFinally to it.
 * The item picked for deletion is kept in uiState.clickedItem between the click and the
 * confirmation, so OnItemClick must come before OnDeleteConfirmed. A successful delete reloads the
 * list.
 */
package kz.talrevia.account.management.impl.presentation.screen.controlNumbers

import androidx.lifecycle.viewModelScope
import kz.talrevia.account.management.impl.domain.model.ManagedNumber
import kz.talrevia.account.management.impl.domain.repository.AccountManagementRepository
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

class ControlNumbersViewModel(
    private val accountManagementRepository: AccountManagementRepository
) : ReplyViewModel<ControlNumbersAction, ControlNumbersUiState, ControlNumbersEffect>(
    initialUiState = ControlNumbersUiState()
) {

    override fun action(action: ControlNumbersAction) {
        when (action) {
            ControlNumbersAction.OnViewCreated -> getData()
            is ControlNumbersAction.OnItemClick -> onItemClick(action.item)
            is ControlNumbersAction.OnSwipeRefresh -> getData(isSwipeRefresh = true)
            ControlNumbersAction.OnDeleteConfirmed -> onDeleteConfirmed()
            ControlNumbersAction.OnCloseClick -> setEffectSafely(ControlNumbersEffect.CloseScreen)
        }
    }

    private fun onDeleteConfirmed() {
        // With no stored item, for example when no click came first, the confirmation does
        // nothing.
        val clickedItem = uiState.value.clickedItem ?: return
        viewModelScope.launchSafe(
            onError = ::onError,
            onFinally = ::onFinally
        ) {
            setState(uiState.value.copy(loadingType = ControlNumbersUiState.LoadingType.Dialog))
            // The bindId is sent as a string; a non-null returned title becomes a success
            // snackbar, and null shows no snackbar.
            val title = accountManagementRepository.deleteLinkedOrManagedNumber(clickedItem.bindId.toString())
            title?.let {
                setEffect(
                    ControlNumbersEffect.ShowSnackbar(
                        message = ResourceText.String(it),
                        snackbarType = SnackbarType.Success
                    )
                )
            }
            // getData starts its own coroutine with the Dialog loading type, so the list refreshes
            // after the removal.
            getData()
        }
    }

    private fun onItemClick(item: ManagedNumber) {
        // The item is stored so that onDeleteConfirmed can read it once the dialog is confirmed.
        setState(uiState.value.copy(clickedItem = item))
        setEffectSafely(ControlNumbersEffect.ShowConfirmDeleteDialog)
    }

    private fun getData(isSwipeRefresh: Boolean = false) {
        viewModelScope.launchSafe(
            onError = ::onError,
            onFinally = ::onFinally
        ) {
            setState(
                uiState.value.copy(
                    loadingType = if (isSwipeRefresh) ControlNumbersUiState.LoadingType.SwipeRefresh else ControlNumbersUiState.LoadingType.Dialog,
                )
            )
            val users = accountManagementRepository.getUsersManagedNumbers()
            setState(
                uiState.value.copy(
                    state = if (users.isEmpty()) {
                        ControlNumbersUiState.State.Empty
                    } else {
                        ControlNumbersUiState.State.Content(users)
                    }
                )
            )
        }
    }

    private suspend fun onError(throwable: Throwable) {
        setEffect(
            ControlNumbersEffect.ShowSnackbar(
                message = ResourceText.String(throwable.message ?: ""),
                snackbarType = SnackbarType.Warning
            )
        )
    }

    private fun onFinally() {
        // This clears the loadingType that either coroutine set when it started.
        setState(
            uiState.value.copy(
                loadingType = null
            )
        )
    }
}
