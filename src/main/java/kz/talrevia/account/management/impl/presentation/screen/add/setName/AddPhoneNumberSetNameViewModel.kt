/*
 * Runs the set-name step for an added phone number. The initial state shows a description built
 * from the launcher's formatted phone number. UI actions either close the screen or start a save,
 * which sends the name with the launcher's bindId to the repository. While the call runs, progress
 * is shown, and any returned message appears as a success snackbar. The screen then closes after
 * NAVIGATION_DELAY. The onError and onFinally handlers given to launchSafe turn a failure into a
 * warning snackbar and clear the progress flag.
 */
package kz.talrevia.account.management.impl.presentation.screen.add.setName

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

// Pause before closing the screen, so the success message can be seen
private const val NAVIGATION_DELAY = 2000L

internal class AddPhoneNumberSetNameViewModel(
    private val launcher: AddPhoneNumberSetNameLauncher,
    private val accountManagementRepository: AccountManagementRepository,
): ReplyViewModel<AddPhoneNumberSetNameAction, AddPhoneNumberSetNameUiState,
        AddPhoneNumberSetNameEffect>(
    AddPhoneNumberSetNameUiState(
        info = ResourceText.Res(
            R.string.add_phone_number_set_name_desc, launcher.phoneNumber.makeInFormatPhoneNumber()
        )
    )
) {
    /**
     * Close acts at once; only OnSetNameClick reaches the repository.
     */
    override fun action(action: AddPhoneNumberSetNameAction) {
        when(action) {
            is AddPhoneNumberSetNameAction.OnCloseClick ->
                setEffectSafely(AddPhoneNumberSetNameEffect.CloseScreen)
            is AddPhoneNumberSetNameAction.OnSetNameClick -> saveName(action.name)
        }
    }

    /**
     * isEmpty checks length only, so a name of spaces such as " " passes and is sent.
     */
    private fun saveName(name: String) = if (name.isEmpty()) {
        setEffectSafely(AddPhoneNumberSetNameEffect.ShowSnackbar(
            ResourceText.Res(R.string.add_phone_number_error),
            SnackbarType.Warning
        ))
    } else {
        viewModelScope.launchSafe(onError = ::onError, onFinally = ::onFinally) {
            // Progress is set before the suspending call so the UI shows loading for its whole
            // duration.
            setState(uiState.value.copy(isProgressVisible = true))
            val info = accountManagementRepository.addNumberSetName(launcher.bindId, name)

            // A null result skips the snackbar, but the screen still closes after the delay.
            if (info != null) {
                setEffect(AddPhoneNumberSetNameEffect.ShowSnackbar(
                    ResourceText.String(info), SnackbarType.Success
                ))
            }

            // The 2000 ms wait runs whether or not a message was shown.
            delay(NAVIGATION_DELAY)
            setEffect(AddPhoneNumberSetNameEffect.CloseScreen)
        }
    }

    /**
     * A throwable with no message yields a snackbar with empty text.
     */
    private fun onError(throwable: Throwable) = setEffectSafely(
        AddPhoneNumberSetNameEffect.ShowSnackbar(
            ResourceText.String(throwable.message.orEmpty()),
            SnackbarType.Warning
        )
    )

    /**
     * Copying from the current state keeps the description text and changes only the progress
     * flag.
     */
    private fun onFinally() = setState(uiState.value.copy(isProgressVisible = false))
}
