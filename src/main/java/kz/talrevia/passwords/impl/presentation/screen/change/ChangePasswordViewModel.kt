/*
 * Runs the change-password screen. It turns user actions into UI state (rule check flags, whether
 * the change button is enabled, progress and rules visibility) and into one-off effects (closing
 * the screen, showing a snackbar). Each text edit recomputes the button flag from the three fields
 * carried in the action. Save first checks the passwords locally. Only if that succeeds does it
 * call the repository in a coroutine, pass any non-null result to the launching screen, and close.
 * Progress is shown at the start of that call and hidden again in onFinally.
 */
package kz.talrevia.passwords.impl.presentation.screen.change

import androidx.lifecycle.viewModelScope
import kz.talrevia.passwords.api.presentation.screen.change.ChangePasswordLauncher
import kz.talrevia.passwords.api.presentation.screen.change.SetNewPasswordSuccessfulResult
import kz.talrevia.passwords.impl.presentation.utils.checkPassword
import kz.talrevia.passwords.impl.presentation.utils.checkPasswordValidation
import kz.zalvafen.auth.api.domain.repository.PasswordRepository
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

internal class ChangePasswordViewModel(
    private val launcher: ChangePasswordLauncher,
    private val passwordRepository: PasswordRepository,
    private val navigationResultManager: NavigationResultManager
) : ReplyViewModel<ChangePasswordAction, ChangePasswordUiState, ChangePasswordEffect>(ChangePasswordUiState()) {

    /**
     * Close skips state entirely and only emits the CloseScreen effect, so closing never waits on
     * a pending save.
     */
    override fun action(action: ChangePasswordAction) {
        when (action) {
            is ChangePasswordAction.OnCloseClick -> setEffectSafely(ChangePasswordEffect.CloseScreen)
            is ChangePasswordAction.OnActualPasswordChanged -> onActualPasswordChanged(action)
            is ChangePasswordAction.OnRepeatPasswordChanged -> onRepeatPasswordChanged(action)
            is ChangePasswordAction.OnNewPasswordChanged -> onNewPasswordChanged(action)
            is ChangePasswordAction.OnPasswordFocusChanged -> onPasswordFocusChanged(action)
            is ChangePasswordAction.OnSaveClick -> onSaveClick(action)
        }
    }

    /**
     * Local validation failures go to errorBlock, whose value is wrapped as ResourceText.Res and
     * shown as a warning snackbar; nothing else happens in that case. Server failures reach
     * onError and show the throwable's message, or an empty string when the message is null.
     */
    private fun onSaveClick(action: ChangePasswordAction.OnSaveClick) {
        checkPassword(
            action.actual,
            action.new,
            action.repeat,
            errorBlock = {
                setEffectSafely(ChangePasswordEffect.ShowSnackbar(ResourceText.Res(it), SnackbarType.Warning))
            },
            successBlock = {
                viewModelScope.launchSafe(
                    onError = {
                        setEffectSafely(ChangePasswordEffect.ShowSnackbar(ResourceText.String(it.message.orEmpty()), SnackbarType.Warning))
                    },
                    onFinally = {
                        onFinally()
                    },
                    block = {
                        setState(uiState.value.copy(isProgressVisible = true))
                        val result = passwordRepository.makeChangePassword(action.actual, action.new)
                        if (result != null) {
                            // The result is delivered under the launcher's navigationFragmentKey
                            // so that the screen that opened this one receives it. A null result
                            // sends nothing, but the screen still closes.
                            navigationResultManager.sendResult(SetNewPasswordSuccessfulResult(result), launcher.navigationFragmentKey)
                        }
                        setEffect(ChangePasswordEffect.CloseScreen)
                    }
                )
            }
        )
    }

    /**
     * The rules list is shown only while the password field has focus.
     */
    private fun onPasswordFocusChanged(action: ChangePasswordAction.OnPasswordFocusChanged) {
        setState(uiState.value.copy(isRulesVisible = action.isFocused))
    }

    private fun onNewPasswordChanged(action: ChangePasswordAction.OnNewPasswordChanged) {
        // Callbacks: all rules at once, then each rule on its own
        checkPasswordValidation(
            action.new,
            {
                // This callback writes all three rule flags with the same value.
                setState(uiState.value.copy(isRuleOneSuccess = it, isRuleTwoSuccess = it, isRuleThreeSuccess = it))
            },
            {
                setState(uiState.value.copy(isRuleOneSuccess = it))
            },
            {
                setState(uiState.value.copy(isRuleTwoSuccess = it))
            },
            {
                setState(uiState.value.copy(isRuleThreeSuccess = it))
            }
        )
        // The button flag ignores the rule flags. For example, new "abc", repeat "abc" and actual
        // "x" gives true; an empty actual gives false.
        setState(uiState.value.copy(enableChangeButton = action.new.isNotEmpty() && action.new == action.repeat && action.actual.isNotEmpty()))
    }

    private fun onRepeatPasswordChanged(action: ChangePasswordAction.OnRepeatPasswordChanged) {
        // The same expression is used in all three change handlers, so each action must carry the
        // current values of all three fields.
        setState(uiState.value.copy(enableChangeButton = action.new.isNotEmpty() && action.new == action.repeat && action.actual.isNotEmpty()))
    }

    private fun onActualPasswordChanged(action: ChangePasswordAction.OnActualPasswordChanged) {
        setState(uiState.value.copy(enableChangeButton = action.new.isNotEmpty() && action.new == action.repeat && action.actual.isNotEmpty()))
    }

    /**
     * Runs after both success and failure, so the progress indicator is never left on after an
     * error.
     */
    private fun onFinally() {
        setState(uiState.value.copy(isProgressVisible = false))
    }
}
