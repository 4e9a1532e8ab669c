/*
 * Drives the linked phone numbers screen. User actions come in through action, which either emits
 * one-off effects (navigation, menu, dialogs, snackbars) or updates the UI state. Repository calls
 * run in viewModelScope through launchSafe: each sets a loading type before the call, and
 * onFinally clears it on success or failure. The tapped list item is kept in state as clickedItem,
 * so the later menu, rename and delete steps only work after onMenuClick has run.
 */
package kz.talrevia.account.management.impl.presentation.screen.linkedNumbers

import androidx.lifecycle.viewModelScope
import kz.talrevia.account.management.impl.domain.model.LinkedNumbersAccount
import kz.talrevia.account.management.impl.domain.repository.AccountManagementRepository
import kz.talrevia.account.management.impl.presentation.screen.menu.LinkedNumbersMenuResult
import kz.talrevia.account.management.impl.presentation.screen.rename.RenameManagedAccountLauncher
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

class LinkedNumbersViewModel(
    private val accountManagementRepository: AccountManagementRepository
) : ReplyViewModel<LinkedNumbersAction, LinkedNumbersUiState, LinkedNumbersEffect>(LinkedNumbersUiState()) {

    override fun action(action: LinkedNumbersAction) {
        when (action) {
            is LinkedNumbersAction.OnNavigationResult -> onNavigationResult(action.result)
            is LinkedNumbersAction.OnViewCreated -> getData()
            is LinkedNumbersAction.OnAddPhoneClick -> checkAttachedAccountSizeAndChooseNavigationScreen()
            is LinkedNumbersAction.OnCloseClick -> setEffectSafely(LinkedNumbersEffect.CloseScreen)
            is LinkedNumbersAction.OnSwipeRefresh -> getData(isSwipeRefresh = true)
            is LinkedNumbersAction.OnRetryClick -> getData()
            is LinkedNumbersAction.OnMenuClick -> onMenuClick(action.item)
            is LinkedNumbersAction.OnDeleteConfirmed -> deleteAccount()
        }
    }

    private fun onMenuClick(item: LinkedNumbersAccount) {
        // The item is stored before the menu opens because the menu result comes back later
        // through OnNavigationResult and carries only a type, not the item.
        setState(uiState.value.copy(clickedItem = item))
        setEffectSafely(LinkedNumbersEffect.OpenMenu)
    }

    private fun onNavigationResult(result: Any?) {
        // Results of any other type are ignored. Rename does nothing when no item was clicked.
        if (result is LinkedNumbersMenuResult) {
            when (result.type) {
                LinkedNumbersMenuResult.Type.Rename ->
                    uiState.value.clickedItem?.let {
                        setEffectSafely(
                            LinkedNumbersEffect.OpenRename(
                                RenameManagedAccountLauncher(it.name, it.msisdn, it.bindId)
                            )
                        )
                    }

                LinkedNumbersMenuResult.Type.Delete ->
                    setEffectSafely(LinkedNumbersEffect.ShowConfirmDeleteDialog)
            }
        }
    }

    /**
     * isSwipeRefresh only picks which loading indicator shows. On error the state becomes Error,
     * and onFinally still clears the loading type.
     */
    private fun getData(isSwipeRefresh: Boolean = false) {
        viewModelScope.launchSafe(
            onError = { error ->
                setState(uiState.value.copy(state = LinkedNumbersUiState.State.Error))
            },
            onFinally = ::onFinally,
            block = {
                val loadingType = if (isSwipeRefresh) {
                    LinkedNumbersUiState.LoadingType.SwipeRefresh
                } else {
                    LinkedNumbersUiState.LoadingType.Dialog
                }
                setState(uiState.value.copy(loadingType = loadingType))
                val accounts = accountManagementRepository.getUsersAttachedNumbers()
                setState(
                    uiState.value.copy(
                        state = if (accounts.isEmpty()) {
                            LinkedNumbersUiState.State.Empty
                        } else {
                            // A LinkedNumbersButtonDvo is appended after the accounts, so three
                            // accounts give four list items. An empty result shows Empty and no
                            // button.
                            LinkedNumbersUiState.State.Content(accounts + LinkedNumbersButtonDvo())
                        },
                    )
                )
            }
        )
    }

    private fun checkAttachedAccountSizeAndChooseNavigationScreen() {
        // filterIsInstance drops every entry that is not an account, such as the appended button,
        // so only real accounts count toward the limit.
        val attachedAccounts = uiState.value.items.filterIsInstance<LinkedNumbersAccount>()
        val attachedAccountSize = attachedAccounts.size
        // With 9 accounts the add-number screen opens. With 10 or more, the restriction screen
        // opens instead.
        if (attachedAccountSize < 10) {
            setEffectSafely(LinkedNumbersEffect.OpenAddingPhoneNumberScreen)
        } else {
            setEffectSafely(LinkedNumbersEffect.OpenCountRestrictionScreen)
        }
    }

    /**
     * Runs after the user confirms the dialog and deletes the stored clickedItem by its bindId. A
     * failure shows the error message as a warning snackbar, or an empty text when the message is
     * null.
     */
    private fun deleteAccount() {
        uiState.value.clickedItem?.let { item ->
            viewModelScope.launchSafe(
                onError = { error ->
                    setEffect(
                        LinkedNumbersEffect.ShowSnackbar(
                            ResourceText.String(error.message.orEmpty()),
                            SnackbarType.Warning
                        )
                    )
                },
                onFinally = ::onFinally,
                block = {
                    setState(uiState.value.copy(loadingType = LinkedNumbersUiState.LoadingType.Dialog))
                    val successMessage = accountManagementRepository.deleteLinkedOrManagedNumber(item.bindId)
                    if (successMessage != null) {
                        // A null success message skips the snackbar, but the list still reloads.
                        // getData starts its own coroutine, so this onFinally clears the dialog
                        // loading type before getData sets its own.
                        setEffect(
                            LinkedNumbersEffect.ShowSnackbar(
                                ResourceText.String(successMessage),
                                SnackbarType.Success
                            )
                        )
                    }
                    getData()
                }
            )
        }
    }

    /**
     * Shared by both coroutines and called whether the block succeeds or throws, so the loading
     * indicator never stays on after a request ends.
     */
    private fun onFinally() {
        setState(uiState.value.copy(loadingType = null))
    }
}
