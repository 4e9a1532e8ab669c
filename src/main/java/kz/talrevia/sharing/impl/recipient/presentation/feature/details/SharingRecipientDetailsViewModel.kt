/*
 * Runs the sharing recipient details screen: it turns user actions into repository calls and
 * reports each result through one UI state object and a back-navigation effect. State, action
 * handling and effects come from a DefaultScreenController, seeded with a default
 * SharingRecipientDetailsUiState. Delete, reject and accept follow one sequence: set the loading
 * flag, call the repository, show the returned text in a success snackbar, then fetch the whole
 * page again and rebuild the state from it. Any error thrown in these coroutines goes to
 * handleFailedState, which clears the loading flags and may show an error snackbar.
 */
package kz.talrevia.sharing.impl.recipient.presentation.feature.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.talrevia.core.ui.compose.mvi.DefaultScreenController
import kz.talrevia.core.ui.compose.mvi.ScreenController
import kz.talrevia.core.ui.compose.widget.legacy.snackbar.SnackbarInfo
import kz.talrevia.core.ui.compose.widget.legacy.snackbar.SnackbarType
import kz.talrevia.sharing.impl.R
import kz.talrevia.sharing.impl.common.analytics.SharingAnalytics
import kz.talrevia.sharing.impl.recipient.domain.model.SharingRecipientDataModel
import kz.talrevia.sharing.impl.recipient.domain.repository.SharingRecipientRepository
import kz.zalvafen.core.domain.error.BaseError
import kz.zalvafen.core.domain.error.ErrorMessageFactory
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.launchSafe

internal class SharingRecipientDetailsViewModel(
    private val sharingRecipientRepository: SharingRecipientRepository,
    private val errorMessageFactory: ErrorMessageFactory,
    private val resourceManager: ResourceManager,
    private val sharingAnalytics: SharingAnalytics,
) : ViewModel(), ScreenController<SharingRecipientDetailsAction, SharingRecipientDetailsUiState, SharingRecipientDetailsEffect> by DefaultScreenController(
    SharingRecipientDetailsUiState()
) {

    init {
        // The first fetch starts as soon as the view model is created, with isRefreshing false, so
        // the screen shows the plain loading state rather than the pull-to-refresh one.
        loadPage(false)
    }

    override fun action(action: SharingRecipientDetailsAction) {
        when (action) {
            is SharingRecipientDetailsAction.OnBackPressed -> {
                onBackPressed()
            }

            is SharingRecipientDetailsAction.OnRefreshPage -> {
                // Refresh and reload both fetch the page again; they differ only in the
                // isRefreshing flag, which lets the UI tell a pull-to-refresh from a retry.
                loadPage(true)
            }

            is SharingRecipientDetailsAction.OnReloadPage -> {
                loadPage(false)
            }

            is SharingRecipientDetailsAction.OnDeleteButtonClick -> {
                deleteDonor(action.msisdn)
            }

            is SharingRecipientDetailsAction.OnRejectButtonClick -> {
                rejectInvitation(action.msisdn)
            }

            is SharingRecipientDetailsAction.OnAcceptButtonClick -> {
                acceptInvitation(action.msisdn)
            }
        }
    }

    private fun onBackPressed() {
        viewModelScope.launchSafe {
            setEffect(SharingRecipientDetailsEffect.BackToPreviousPage)
        }
    }

    /**
     * The loading flags set here are cleared on success by handlePageLoadingSuccess, or by
     * handleFailedState when the fetch throws.
     */
    private fun loadPage(isRefresh: Boolean) {
        viewModelScope.launchSafe(handleError = { throwable: Throwable ->
            handleFailedState(throwable)
        }) {
            // Copying from the current state keeps the lists already shown, so old content stays
            // visible while the new page loads.
            setState(
                uiState.value.copy(
                    isLoading = true,
                    isRefreshing = isRefresh,
                )
            )

            val page = sharingRecipientRepository.getRecipientPage()
            handlePageLoadingSuccess(page)
        }
    }

    private fun handlePageLoadingSuccess(sharingRecipient: SharingRecipientDataModel) {
        // Tabs are built only from the titles that are not null, always with invitations before
        // donors; for example, a null invitationsTitle and a donorsTitle of "Donors" give one tab,
        // "Donors", at index 0.
        val headerTitles = mutableListOf<String>()
        sharingRecipient.invitationsTitle?.let {
            headerTitles.add(it)
        }
        sharingRecipient.donorsTitle?.let {
            headerTitles.add(it)
        }

        // All page fields are replaced at once and both loading flags are cleared, but
        // snackbarInfo is not touched, so a success message set before the fetch stays in place.
        setState(
            uiState.value.copy(
                header = sharingRecipient.caption,
                isLoading = false,
                isRefreshing = false,
                tabs = immutableListOf(headerTitles),
                iconEmptyList = sharingRecipient.iconEmptyList,
                donorsEmptyText = sharingRecipient.donorsEmptyText,
                donors = immutableListOf(sharingRecipient.donors),
                invitationsEmptyText = sharingRecipient.invitationsEmptyText,
                invitations = immutableListOf(sharingRecipient.invitations),
                acceptButton = sharingRecipient.acceptButton,
                rejectButton = sharingRecipient.rejectButton,
                deleteButton = sharingRecipient.deleteButton,
            )
        )
    }

    private fun deleteDonor(msisdn: String?) {
        viewModelScope.launchSafe(handleError = { throwable: Throwable ->
            handleFailedState(throwable)
        }) {
            // Only isLoading is set here; isRefreshing keeps its current value until the
            // page reload or the error handler resets it.
            setState(
                uiState.value.copy(
                    isLoading = true,
                )
            )

            // A null msisdn is passed on as an empty string, so the request is still made.
            val stateMessage = sharingRecipientRepository.deleteDonor(msisdn.orEmpty())
            // The snackbar is set from its own coroutine, so that state change is not ordered
            // against the page fetch below.
            showStateMessage(
                title = stateMessage,
                type = SnackbarType.Success,
            )

            // The page is fetched again after the change, so the donor and invitation lists come
            // from the repository rather than being edited in memory.
            val page = sharingRecipientRepository.getRecipientPage()
            handlePageLoadingSuccess(page)
        }
    }

    private fun rejectInvitation(msisdn: String?) {
        viewModelScope.launchSafe(handleError = { throwable: Throwable ->
            handleFailedState(throwable)
        }) {
            setState(
                uiState.value.copy(
                    isLoading = true,
                )
            )

            val stateMessage = sharingRecipientRepository.rejectInvitation(msisdn.orEmpty())
            showStateMessage(
                title = stateMessage,
                type = SnackbarType.Success,
            )

            val page = sharingRecipientRepository.getRecipientPage()
            handlePageLoadingSuccess(page)
        }
    }

    private fun acceptInvitation(msisdn: String?) {
        viewModelScope.launchSafe(handleError = { throwable: Throwable ->
            handleFailedState(throwable)
        }) {
            setState(
                uiState.value.copy(
                    isLoading = true,
                )
            )

            // The analytics event is sent before the accept request, so it is recorded even when
            // the request then fails.
            sharingAnalytics.acceptInvitation()
            val stateMessage = sharingRecipientRepository.acceptInvitation(msisdn.orEmpty())
            showStateMessage(
                title = stateMessage,
                type = SnackbarType.Success,
            )

            val page = sharingRecipientRepository.getRecipientPage()
            handlePageLoadingSuccess(page)
        }
    }

    /**
     * Success messages pass only a title; the description is filled in only by the error path.
     */
    private fun showStateMessage(
        title: String,
        description: String? = null,
        type: SnackbarType
    ) {
        viewModelScope.launchSafe {
            setState(
                uiState.value.copy(snackbarInfo = SnackbarInfo(title, description, type))
            )
        }
    }

    /**
     * This runs from the launchSafe error handler and starts its own coroutine to update the
     * state.
     */
    private fun handleFailedState(throwable: Throwable) {
        viewModelScope.launchSafe {
            setState(
                uiState.value.copy(
                    isLoading = false,
                    isRefreshing = false,
                )
            )

            // Throwables that are not BaseError only clear the loading flags and show no message.
            if (throwable is BaseError) {
                val message = errorMessageFactory.getErrorMessageOrDefault(throwable)
                showStateMessage(
                    title = resourceManager.getString(R.string.common_error_alert_label),
                    description = message,
                    type = SnackbarType.Error
                )
            }
        }
    }
}
