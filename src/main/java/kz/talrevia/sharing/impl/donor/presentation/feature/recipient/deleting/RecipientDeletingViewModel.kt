/*
 * Runs a confirmation screen for removing a sharing recipient. The screen state is built once from
 * the launcher, with the title's placeholder swapped for the formatted recipient number. Back and
 * cancel actions only emit a navigation effect. Delete calls the repository and reports the
 * outcome as a one-shot effect carrying a message. The delete button's loading flag is set before
 * the repository call and cleared on both the success path and the error path.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.deleting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kz.talrevia.core.ui.compose.mvi.DefaultScreenController
import kz.talrevia.core.ui.compose.mvi.ScreenController
import kz.talrevia.core.ui.compose.utils.getPhoneFormatted
import kz.talrevia.sharing.impl.common.analytics.SharingAnalytics
import kz.talrevia.sharing.impl.donor.domain.repository.SharingDonorRepository
import kz.zalvafen.core.domain.error.BaseError
import kz.zalvafen.core.domain.error.ErrorMessageFactory
import kz.zalvafen.core.ui.extension.launchSafe

/**
 * Every occurrence of this placeholder in the receiver is substituted, because String.replace
 * replaces all matches.
 */
private const val MSISDN_KEY = "{{msisdn}}"

/**
 * A string without the placeholder comes back unchanged.
 */
fun String.replaceMsisdnKeyByFormattedPhone(msisdn: String): String {
    return replace(oldValue = MSISDN_KEY, newValue = msisdn.getPhoneFormatted())
}

class RecipientDeletingViewModel(
    private val launcher: RecipientDeletingLauncher,
    private val sharingDonorRepository: SharingDonorRepository,
    private val errorMessageFactory: ErrorMessageFactory,
    private val sharingAnalytics: SharingAnalytics
) : ViewModel(), ScreenController<RecipientDeletingAction, RecipientDeletingUiState, RecipientDeletingEffect> by DefaultScreenController(
    initialState = RecipientDeletingUiState(
        title = launcher.title.replaceMsisdnKeyByFormattedPhone(msisdn = launcher.recipientMsisdn),
        description = launcher.description,
        deleteButtonText = launcher.deleteButtonText,
        cancelButtonText = launcher.cancelButtonText,
        iconUrl = launcher.iconUrl
    )
) {
    override fun action(action: RecipientDeletingAction) {
        viewModelScope.launchSafe {
            when (action) {
                is RecipientDeletingAction.OnBackPressed -> {
                    setEffect(RecipientDeletingEffect.BackToPreviousPage)
                }

                is RecipientDeletingAction.OnDeleteButtonClick -> {
                    deleteRecipient()
                }

                is RecipientDeletingAction.OnCancelButtonClick -> {
                    setEffect(RecipientDeletingEffect.BackToPreviousPage)
                }
            }
        }
    }

    private suspend fun deleteRecipient() {
        // Errors from the deletion are handled by this call's own onErrorAction, which resets
        // loading before deciding whether to report.
        viewModelScope.launchSafe(
            onErrorAction = {
                setState(uiState.value.copy(isDeleteButtonLoading = false))
                // Only domain errors are reported back to the caller
                when (it) {
                    is BaseError -> {
                        // Prefers the error's own message and asks the factory only when that
                        // message is null.
                        setEffect(
                            RecipientDeletingEffect.ReturnUnsuccessfulInfoDeletingInvitation(
                                it.message ?: errorMessageFactory.getErrorMessageOrDefault(it)
                            )
                        )
                    }
                }
            }
        ) {
            sharingAnalytics.onDeletingConfirmationButtonClick()
            setState(uiState.value.copy(isDeleteButtonLoading = true))
            // A thrown error skips the lines below, so success analytics and the success effect
            // are sent only after the repository returns.
            val message = sharingDonorRepository.deleteRecipient(
                msisdn = launcher.recipientMsisdn
            )
            setState(uiState.value.copy(isDeleteButtonLoading = false))
            sharingAnalytics.onSuccessfulDeleteRecipient()

            setEffect(
                RecipientDeletingEffect.ReturnSuccessfulInfoDeletingInvitation(
                    message = message
                )
            )
        }
    }
}
