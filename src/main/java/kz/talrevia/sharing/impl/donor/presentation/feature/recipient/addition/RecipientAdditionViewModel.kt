/*
 * Drives the screen for adding a sharing recipient by phone number, following an action →
 * state/effect pattern through the delegated DefaultScreenController. Each UI action from action()
 * is routed to a handler that updates the UI state, emits a one-off effect, or does both, while
 * reporting analytics. The launcher supplies every display text and icon, both for the initial
 * state and for the permission rationale sheet. The phone value kept in state is what
 * sendInvitation later sends to the repository.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.addition

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.talrevia.core.ui.compose.mvi.DefaultScreenController
import kz.talrevia.core.ui.compose.mvi.ScreenController
import kz.talrevia.core.ui.compose.utils.getPhoneWithCountryCode
import kz.talrevia.sharing.impl.common.analytics.SharingAnalytics
import kz.talrevia.sharing.impl.donor.domain.repository.SharingDonorRepository
import kz.zalvafen.core.domain.error.BaseError
import kz.zalvafen.core.domain.error.ErrorMessageFactory
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.extension.launchSafe

/**
 * The initial state carries only the launcher's title, button text and icon. Every other field
 * starts at the UiState defaults until the user types or picks a contact.
 */
internal class RecipientAdditionViewModel(
    private val launcher: RecipientAdditionLauncher,
    private val sharingDonorRepository: SharingDonorRepository,
    private val errorMessageFactory: ErrorMessageFactory,
    private val sharingAnalytics: SharingAnalytics,
) : ViewModel(),
    ScreenController<RecipientAdditionAction, RecipientAdditionUiState, RecipientAdditionEffect> by DefaultScreenController(
        RecipientAdditionUiState(
            title = launcher.contactAdditionTitle,
            buttonText = launcher.contactAdditionButtonText,
            contactIconUrl = launcher.contactAdditionIconUrl,
        ),
    ) {

    override fun action(action: RecipientAdditionAction) {
        // Every action runs in its own coroutine on viewModelScope, so handlers for separate
        // actions are not ordered against each other.
        viewModelScope.launchSafe {
            when (action) {
                is RecipientAdditionAction.OnBackPressed -> onBackPressed()

                is RecipientAdditionAction.OnActionButtonClick -> sendInvitation()

                is RecipientAdditionAction.OnContactButtonClick -> checkContactPermission()

                is RecipientAdditionAction.OnNecessaryShowingPermissionRationale -> openContactPermissionRationalePage()

                is RecipientAdditionAction.OnPhoneChange -> onPhoneChange(action.value, action.isManualTextEntry)

                is RecipientAdditionAction.OnContactPermissionRequestFinished -> sharingAnalytics.onContactPermissionRequest(isDenied = action.isDenied)
            }
        }
    }

    private suspend fun onBackPressed() {
        setEffect(RecipientAdditionEffect.BackToPreviousPage)
    }

    private suspend fun sendInvitation() {
        // Runs in its own coroutine with a dedicated onError, so a failure clears isButtonLoading and is
        // reported to analytics; errors that are not BaseError get no message effect.
        viewModelScope.launchSafe(
            onError = { throwable ->
                setState(uiState.value.copy(isButtonLoading = false))
                sharingAnalytics.onFailedSendInvitation(throwable)

                if (throwable is BaseError) {
                    // The error's own message is used first. The factory is asked only when that
                    // message is null.
                    val errorMessage = throwable.message ?: errorMessageFactory.getErrorMessageOrDefault(throwable)
                    setEffect(RecipientAdditionEffect.ReturnUnsuccessfulInfoSendingInvitation(errorMessage))
                }
            }
        ) {
            sharingAnalytics.onSendAnInvitationButtonClick()

            // The button shows loading before the repository call starts. The phone number is read
            // from state at that moment, so it is the last value set by onPhoneChange.
            setState(uiState.value.copy(isButtonLoading = true))
            val resultInfo = sharingDonorRepository.sendRecipientInvitation(uiState.value.phoneValue)
            // isButtonLoading is cleared here on success and in onError on failure.
            setState(uiState.value.copy(isButtonLoading = false))

            sharingAnalytics.onSuccessfulSendInvitation()
            setEffect(RecipientAdditionEffect.ReturnSuccessfulInfoSendingInvitation(resultInfo))
        }
    }

    private suspend fun checkContactPermission() {
        // This nested launchSafe starts a second coroutine, separate from the one action() already
        // opened.
        viewModelScope.launchSafe {
            sharingAnalytics.onContactChooseButtonClick()
            setEffect(RecipientAdditionEffect.CheckContactPermission)
        }
    }

    private suspend fun openContactPermissionRationalePage() {
        // Every text and the icon in the rationale bottom sheet come straight from the launcher,
        // not from the UI state.
        setEffect(
            RecipientAdditionEffect.OpenContactPermissionRationaleBottomsheet(
                contactPermissionTitle = launcher.contactPermissionTitle,
                contactPermissionDescription = launcher.contactPermissionDescription,
                contactPermissionButtonText = launcher.contactPermissionButtonText,
                contactPermissionIconUrl = launcher.contactPermissionIconUrl,
            )
        )
    }

    private fun onPhoneChange(value: String, isManualTextEntry: Boolean) {
        // Keeps the local 10-digit number without the "+7" country code.
        val newValue = value.getPhoneWithCountryCode()
            .replaceFirst("+7", String.empty)
            .take(10)

        // This fires on every change that yields 10 characters, including repeated edits that stay
        // at full length.
        if (newValue.length == 10) {
            sharingAnalytics.onPhoneEntry(isManualTextEntry)
        }
        // The send button is enabled only at exactly 10 characters. Shorter input, including an
        // empty string, keeps it disabled.
        setState(uiState.value.copy(phoneValue = newValue, isButtonEnable = newValue.length == 10))
    }
}
