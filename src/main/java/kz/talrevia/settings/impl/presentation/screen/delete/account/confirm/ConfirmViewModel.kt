/*
 * Drives the account deletion confirmation step. It keeps the user's optional comment in state,
 * sends it to the repository when delete is pressed, and reports the outcome as one-off effects.
 * UI input enters through action(). Text updates change state directly, while a delete press
 * starts a coroutine on Dispatchers.Default. State and effects are delegated to
 * DefaultScreenController, which starts from String.empty as the comment and LCEState.Content.
 */
package kz.talrevia.settings.impl.presentation.screen.delete.account.confirm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kz.talrevia.settings.impl.R
import kz.talrevia.settings.impl.domain.exception.delete.account.AccountAlreadyDeletedApiErrorException
import kz.talrevia.settings.impl.domain.repository.delete.account.DeleteAccountRepository
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe

/**
 * Time in milliseconds that the success snackbar stays up before OnAccountDeleteSuccess is
 * emitted.
 */
private const val DELAY_TO_SHOW_SUCCESS_SNACKBAR: Long = 800

class ConfirmViewModel(
    private val repository: DeleteAccountRepository
) : ViewModel(), ScreenController<ConfirmAction, ConfirmUiState, ConfirmEffect> by DefaultScreenController(
    ConfirmUiState(String.empty, LCEState.Content)
) {

    override fun action(action: ConfirmAction) {
        when (action) {
            is ConfirmAction.OnCommentEntered -> onCommentEntered(action.comment)
            ConfirmAction.OnDeleteClicked -> deleteAccount()
        }
    }

    private fun onCommentEntered(comment: String) {
        // copy changes only the comment, so the other state fields keep their values on every
        // keystroke.
        setState(uiState.value.copy(comment = comment))
    }

    private fun deleteAccount() {
        // The onError branch splits failures by exception type, so one specific API error still
        // counts as success.
        viewModelScope.launchSafe(
            context = Dispatchers.Default,
            onError = {
                // An already deleted account is treated as a successful deletion
                if (it is AccountAlreadyDeletedApiErrorException) {
                    onDeleteAccountSuccess()
                } else {
                    onDeleteAccountError()
                }
            },
        ) {
            // A blank or whitespace-only comment is sent as null. For example, "   " becomes null,
            // while "too many ads" is passed as typed.
            repository.deleteAccount(uiState.value.comment.ifBlank { null })

            // Reached only when deleteAccount returns without throwing.
            onDeleteAccountSuccess()
        }
    }

    /**
     * Order matters: the snackbar effect goes out first, then the delay, then the success effect,
     * so the message can appear before the screen reacts to deletion.
     */
    private suspend fun onDeleteAccountSuccess() {
        setEffect(
            ConfirmEffect.ShowSnackbar(
                message = ResourceText.Res(R.string.delete_account_success),
                snackbarType = SnackbarType.Success,
            )
        )
        delay(timeMillis = DELAY_TO_SHOW_SUCCESS_SNACKBAR)
        setEffect(ConfirmEffect.OnAccountDeleteSuccess)
    }

    /**
     * Only a snackbar is emitted. State stays unchanged, so the entered comment is kept.
     */
    private suspend fun onDeleteAccountError() {
        setEffect(
            ConfirmEffect.ShowSnackbar(
                message = ResourceText.Res(R.string.delete_account_error),
                snackbarType = SnackbarType.Error,
            )
        )
    }
}
