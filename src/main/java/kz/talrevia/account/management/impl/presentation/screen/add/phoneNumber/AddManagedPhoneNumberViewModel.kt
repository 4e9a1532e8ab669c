/*
 * Runs the add-phone-number screen: a close action emits a close effect, and a submit action
 * checks the number before asking the repository to send a one-time code. On success, it emits an
 * effect that opens verification with the number and the returned value as the block interval.
 * Progress turns on when the request starts, and the finally callback turns it off.
 */
package kz.talrevia.account.management.impl.presentation.screen.add.phoneNumber

import androidx.lifecycle.viewModelScope
import kz.talrevia.account.management.impl.R
import kz.talrevia.account.management.impl.domain.repository.AccountManagementRepository
import kz.talrevia.account.management.impl.presentation.screen.add.verifyCode.AddPhoneNumberVerifyOtpLauncher
import kz.talrevia.core.common.utils.isPhoneNumberCorrect
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

internal class AddManagedPhoneNumberViewModel(
    private val accountManagementRepository: AccountManagementRepository,
) : ReplyViewModel<AddManagedPhoneNumberAction, AddManagedPhoneNumberUiState, AddManagedPhoneNumberEffect>(
    initialUiState = AddManagedPhoneNumberUiState(),
) {
    override fun action(action: AddManagedPhoneNumberAction) {
        when (action) {
            is AddManagedPhoneNumberAction.OnCloseClick -> setEffectSafely(AddManagedPhoneNumberEffect.CloseScreen)
            is AddManagedPhoneNumberAction.OnButtonClick -> onButtonClick(action.phoneNumber)
        }
    }

    private fun onButtonClick(phoneNumber: String) {
        // An invalid number stops here with a warning snackbar, so no request is sent and progress
        // does not change.
        if (!isPhoneNumberCorrect(phoneNumber)) {
            setEffectSafely(
                AddManagedPhoneNumberEffect.ShowSnackbar(
                    message = ResourceText.Res(R.string.enter_valid_phone_number),
                    snackbarType = SnackbarType.Warning
                )
            )
            return
        }
        sendCode(phoneNumber)
    }

    private fun sendCode(phoneNumber: String) {
        viewModelScope.launchSafe(
            onError = ::onError,
            onFinally = ::onFinally
        ) {
            // Progress turns on inside the launched block, and onFinally, passed to launchSafe,
            // turns it off again.
            setState(uiState.value.copy(isProgressVisible = true))
            val code = accountManagementRepository.addNumberSendOtp(phoneNumber)
            setEffect(
                AddManagedPhoneNumberEffect.OpenVerify(
                    launcher = AddPhoneNumberVerifyOtpLauncher(
                        phoneNumber = phoneNumber,
                        blockInterval = code
                    )
                )
            )
        }
    }

    /**
     * An exception with a null message gives a snackbar with empty text, because orEmpty is used.
     */
    private fun onError(throwable: Throwable) {
        setEffectSafely(
            AddManagedPhoneNumberEffect.ShowSnackbar(
                message = ResourceText.String(
                    value = throwable.message.orEmpty()
                ),
                snackbarType = SnackbarType.Warning
            )
        )
    }

    /**
     * Only the progress flag changes; the copy keeps the rest of the current state.
     */
    private fun onFinally() {
        setState(uiState.value.copy(isProgressVisible = false))
    }
}
