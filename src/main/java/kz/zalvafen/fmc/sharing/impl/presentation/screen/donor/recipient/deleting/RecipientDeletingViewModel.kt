/*
 * Drives the confirmation sheet for removing a sharing recipient. Its initial state comes from the
 * launcher, with the title's msisdn key replaced by the recipient's formatted phone. Back and
 * cancel dismiss the sheet at once. Delete calls the repository and sets the button's loading flag
 * around the call. The outcome is posted through the navigation result manager, keyed by
 * SharingDonorRequestResult's class name, so the receiving screen can show a success or error
 * snackbar, and then the sheet dismisses. State and effects go through the delegated
 * ChannelScreenController.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.deleting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.error.BaseError
import kz.zalvafen.core.domain.error.ErrorMessageFactory
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.core.ui.utils.ext.replaceMsisdnKeyByFormattedPhone
import kz.zalvafen.fmc.sharing.api.presentation.screen.donor.recipient.deleting.RecipientDeletingLauncher
import kz.zalvafen.fmc.sharing.impl.domain.repository.SharingDonorRepository
import kz.zalvafen.fmc.sharing.impl.presentation.analytics.SharingAnalytics
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.SharingDonorRequestResult

/**
 * The initial state is computed once at construction from launcher fields; afterwards only the
 * loading flag is changed.
 */
class RecipientDeletingViewModel(
    private val launcher: RecipientDeletingLauncher,
    private val sharingDonorRepository: SharingDonorRepository,
    private val errorMessageFactory: ErrorMessageFactory,
    private val sharingAnalytics: SharingAnalytics,
    private val navigationResultManager: NavigationResultManager,
) : ViewModel(),
    ScreenController<RecipientDeletingAction, RecipientDeletingUiState, RecipientDeletingEffect> by ChannelScreenController(
        initialState = RecipientDeletingUiState(
            title = launcher.title.replaceMsisdnKeyByFormattedPhone(launcher.recipientMsisdn),
            description = launcher.description,
            deleteButtonText = launcher.deleteButtonText,
            isDeleteButtonLoading = false,
            cancelButtonText = launcher.cancelButtonText,
            tips = launcher.tips,
            iconUrl = launcher.iconUrl,
        )
    ) {

    /**
     * Back press and cancel have the same outcome, a Dismiss effect with no result sent; only the
     * delete click starts work.
     */
    override fun action(action: RecipientDeletingAction) {
        when (action) {
            is RecipientDeletingAction.OnBackPressed ->
                setEffectSafely(RecipientDeletingEffect.Dismiss)
            is RecipientDeletingAction.OnDeleteButtonClick ->
                deleteRecipient()
            is RecipientDeletingAction.OnCancelButtonClick ->
                setEffectSafely(RecipientDeletingEffect.Dismiss)
        }
    }

    /**
     * Runs the deletion in viewModelScope via launchSafe. onError clears the loading flag,
     * onCancellation dismisses, and block performs the request, analytics and result delivery in
     * that order.
     */
    private fun deleteRecipient() {
        viewModelScope.launchSafe(
            onError = { throwable ->
                setState(uiState.value.copy(isDeleteButtonLoading = false))
                if (throwable is BaseError) {
                    // Only BaseError failures send a result and dismiss; any other throwable just
                    // clears the loading flag and leaves the sheet open. The throwable's own
                    // message is used, falling back to the factory message only when it is null.
                    navigationResultManager.sendResult(
                        SharingDonorRequestResult(
                            message = throwable.message
                                ?: errorMessageFactory.getErrorMessageOrDefault(throwable),
                            type = SnackbarType.Error,
                        ),
                        SharingDonorRequestResult::class.java.name
                    )
                    // Dismissal follows the result send, in the same order as the success path.
                    setEffectSafely(RecipientDeletingEffect.Dismiss)
                }
            },
            onCancellation = {
                setEffectSafely(RecipientDeletingEffect.Dismiss)
            },
            block = {
                sharingAnalytics.onDeletingConfirmationButtonClick()
                setState(uiState.value.copy(isDeleteButtonLoading = true))

                val message: String = sharingDonorRepository.deleteRecipient(launcher.recipientMsisdn)
                setState(uiState.value.copy(isDeleteButtonLoading = false))
                sharingAnalytics.onSuccessfulDeleteRecipient()

                navigationResultManager.sendResult(
                    SharingDonorRequestResult(
                        message = message,
                        type = SnackbarType.Success,
                    ),
                    SharingDonorRequestResult::class.java.name
                )
                // The sheet closes once its result is out; the page below shows the message.
                setEffectSafely(RecipientDeletingEffect.Dismiss)
            }
        )
    }
}
