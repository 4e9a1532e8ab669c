/*
 * Drives the email entry screen. On creation it loads the placeholder, description, error text and
 * buttons from the repository into the UI state, tracking loading and failure through an LCE
 * state. Text edits store the value and hide the input error. A click on either email button
 * validates the value, requests an email change and opens the OTP screen with the returned data.
 * Load failures become an error state that a refresh retries with force; failures while saving
 * close the progress dialog and show an error snackbar.
 */
package kz.talrevia.settings.impl.presentation.screen.email.editor

import androidx.lifecycle.viewModelScope
import kz.talrevia.core.ui.utils.ext.isEmailPattern
import kz.talrevia.settings.impl.domain.repository.email.EmailRepository
import kz.talrevia.settings.impl.presentation.analytics.email.EmailAnalytics
import kz.talrevia.settings.impl.presentation.screen.behavior.email.changing.EmailOtpBehavior
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.errorResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.mapper.ButtonDvoModelMapper
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

internal class EmailEditorViewModel(
    private val launcher: EmailEditorLauncher,
    private val emailRepository: EmailRepository,
    private val buttonDvoModelMapper: ButtonDvoModelMapper,
    private val emailAnalytics: EmailAnalytics,
) : ReplyViewModel<EmailEditorAction, EmailEditorUiState, EmailEditorEffect>(initialUiState = EmailEditorUiState()) {

    /**
     * Forces a fresh load only when the launcher step is CHANGE_CURRENT_EMAIL; every other step
     * passes force false.
     */
    init {
        getContent(force = launcher.step == EmailEditorLauncher.Step.CHANGE_CURRENT_EMAIL)
    }

    override fun action(action: EmailEditorAction) {
        when (action) {
            EmailEditorAction.OnBackClick -> openPreviousScreen()
            is EmailEditorAction.OnValueChange -> updateValue(action.value)
            is EmailEditorAction.OnButtonClick -> handleButtonClick(action.action)
            // A retry after an error always forces the load, whatever the launcher step.
            EmailEditorAction.OnRefreshPageAfterError -> getContent(force = true)
        }
    }

    private fun getContent(force: Boolean = false) {
        viewModelScope.launchSafe(
            onError = { error -> setState(uiState.value.copy(lceState = LCEState.Error(error))) },
        ) {
            setState(uiState.value.copy(lceState = LCEState.Loading))
            // A null result is turned into an exception, so onError shows the error state instead
            // of leaving the screen in Loading.
            val content = emailRepository.getEmailContent(
                force = force,
                isEditStep = launcher.step == EmailEditorLauncher.Step.CHANGE_CURRENT_EMAIL,
            ) ?: throw IllegalArgumentException("NotificationEmailContent has invalid data")
            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    placeholderText = content.placeholderText,
                    errorText = content.errorText,
                    description = content.description,
                    buttons = immutableListOf(
                        content.buttons.map { button -> buttonDvoModelMapper.map(button) },
                    ),
                ),
            )
        }
    }

    private fun openPreviousScreen() {
        setEffectSafely(EmailEditorEffect.OpenPreviousScreen)
    }

    private fun updateValue(value: String) {
        // The error flag is cleared on each edit, so a validation error stays visible only until
        // the user types again.
        setState(uiState.value.copy(isInputErrorStateVisible = false, value = value))
    }

    private fun handleButtonClick(action: String?) {
        viewModelScope.launchSafe(
            onError = { error ->
                setState(uiState.value.copy(isBlockingProgressDialogVisible = false))
                setEffect(EmailEditorEffect.ShowSnackbar(error.errorResourceText, SnackbarType.Error))
            },
        ) {
            when (action) {
                // Both actions share one path; any other action string, including null, does
                // nothing and records no analytics.
                EDIT_EMAIL_BUTTON_ACTION, SET_EMAIL_BUTTON_ACTION -> {
                    // The event is recorded before validation, so it is also logged for input that
                    // fails the pattern check.
                    emailAnalytics.onSaveButtonClick()
                    val email = uiState.value.value
                    if (!email.isEmailPattern()) {
                        setState(uiState.value.copy(isInputErrorStateVisible = true))
                        // Invalid input stops here, without calling the repository or showing the
                        // blocking dialog.
                        return@launchSafe
                    }
                    setState(uiState.value.copy(isBlockingProgressDialogVisible = true))
                    val content = emailRepository.changeEmail(email = email)
                    // If changeEmail throws, this line is skipped and the onError handler hides
                    // the dialog instead.
                    setState(uiState.value.copy(isBlockingProgressDialogVisible = false))
                    val behavior = EmailOtpBehavior(
                        navigationFragmentKey = launcher.navigationFragmentKey,
                        destinationId = launcher.destinationId,
                    )
                    // The email goes into the msisdn field, and the OTP id, message and countdown
                    // come from the changeEmail response. The behavior carries the launcher's
                    // navigation key and destination id.
                    val otpLauncherDto = OtpLauncher(
                        otpId = content.otpId,
                        msisdn = email,
                        otpBehavior = behavior,
                        message = content.message,
                        countdownInSeconds = content.blockInterval,
                        sendOtpOnStart = false,
                    )
                    setEffect(EmailEditorEffect.OpenOtpScreen(otpLauncherDto))
                }
            }
        }
    }
}

/**
 * Compared against the clicked button's action string in handleButtonClick.
 */
private const val EDIT_EMAIL_BUTTON_ACTION = "EDIT_EMAIL"

private const val SET_EMAIL_BUTTON_ACTION = "SET_EMAIL"
