/*
 * Drives the rename screen. The initial state holds an info text built from the formatted msisdn
 * and the launcher's current name. A close action emits CloseScreen. A save action with an empty
 * name shows a warning snackbar. Otherwise it shows progress, calls the repository's rename with
 * the bindId, shows any returned message as a success snackbar, and then closes the screen.
 * launchSafe routes failures to onError, which shows a warning snackbar, and passes onFinally,
 * which clears the progress flag.
 */
package kz.talrevia.account.management.impl.presentation.screen.rename

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kz.talrevia.account.management.impl.R
import kz.talrevia.account.management.impl.domain.repository.AccountManagementRepository
import kz.talrevia.core.common.utils.makeInFormatPhoneNumber
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

/**
 * This is the pause, in milliseconds, between sending the success snackbar and sending
 * CloseScreen.
 */
private const val EFFECT_DELAY = 500L

class RenameManagedAccountViewModel(
    private val launcher: RenameManagedAccountLauncher,
    private val accountManagementRepository: AccountManagementRepository
) : ReplyViewModel<RenameManagedAccountAction, RenameManagedAccountUiState, RenameManagedAccountEffect>(
    RenameManagedAccountUiState(
        info = ResourceText.Res(
            R.string.add_phone_number_set_name_desc,
            launcher.msisdn.makeInFormatPhoneNumber()
        ),
        name = launcher.name
    )
) {
    override fun action(action: RenameManagedAccountAction) {
        when (action) {
            is RenameManagedAccountAction.OnCloseClick -> setEffectSafely(
                RenameManagedAccountEffect.CloseScreen
            )

            is RenameManagedAccountAction.OnSaveClick -> onSaveClick(action.name)
        }
    }

    private fun onSaveClick(newName: String) {
        // Only the zero-length string is rejected here, so a name made only of spaces goes on to
        // the repository.
        if (newName.isEmpty()) {
            setEffectSafely(
                RenameManagedAccountEffect.ShowSnackbar(
                    ResourceText.Res(R.string.manage_numbers_linked_number_name_alert),
                    SnackbarType.Warning
                )
            )
            return
        }
        viewModelScope.launchSafe(
            onError = { onError(it) },
            onFinally = { onFinally() }
        ) {
            // The entered name is stored alongside the progress flag, so the state shows what is
            // being saved.
            setState(uiState.value.copy(isProgressVisible = true, name = newName))
            // rename returns a nullable message. When it is null, no success snackbar is sent and
            // the screen closes with no delay.
            accountManagementRepository.rename(launcher.bindId, newName)?.let {
                setEffect(
                    RenameManagedAccountEffect.ShowSnackbar(
                        ResourceText.String(it),
                        SnackbarType.Success
                    )
                )
                delay(EFFECT_DELAY)
            }
            // CloseScreen is sent only after rename returns, so a throwing call leads to onError
            // and the screen stays open.
            setEffect(RenameManagedAccountEffect.CloseScreen)
        }
    }

    private fun onError(throwable: Throwable) {
        setEffectSafely(
            RenameManagedAccountEffect.ShowSnackbar(
                ResourceText.String(throwable.message ?: ""),
                SnackbarType.Warning
            )
        )
    }

    private fun onFinally() {
        // Only the progress flag is reset, so the name stored at the start of the save stays in
        // the state.
        setState(uiState.value.copy(isProgressVisible = false))
    }
}
