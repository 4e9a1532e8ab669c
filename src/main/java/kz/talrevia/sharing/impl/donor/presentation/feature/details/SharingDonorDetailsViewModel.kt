/*
 * Drives the sharing donor details screen. It loads the donor page from the repository, keeps the
 * last loaded SharingDonor, and maps it into SharingDonorDetailsUiState for display. User actions
 * arrive through action() and go to private handlers. The handlers either update state or emit
 * one-shot effects for navigation and bottom sheets. Most handlers start their own coroutine with
 * launchSafe, so state changes such as snackbar, tab and loading flags are queued independently
 * rather than run in one sequence. Repository failures all go through handleFailedState, which
 * picks between a full-screen error and a snackbar depending on whether a page has loaded.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kz.talrevia.core.ui.compose.mvi.DefaultScreenController
import kz.talrevia.core.ui.compose.mvi.ScreenController
import kz.talrevia.core.ui.compose.widget.snackbar.SnackbarInfo
import kz.talrevia.sharing.impl.common.analytics.SharingAnalytics
import kz.talrevia.sharing.impl.donor.domain.model.AddingParticipant
import kz.talrevia.sharing.impl.donor.domain.model.AvailableButton
import kz.talrevia.sharing.impl.donor.domain.model.SharingDonor
import kz.talrevia.sharing.impl.donor.domain.model.Slot
import kz.talrevia.sharing.impl.donor.domain.repository.SharingDonorRepository
import kz.talrevia.sharing.impl.donor.presentation.feature.details.mapper.ParticipantUiModelMapper
import kz.talrevia.sharing.impl.donor.presentation.feature.details.mapper.SubscriptionInfoUiModelMapper
import kz.zalvafen.core.domain.error.BaseError
import kz.zalvafen.core.domain.error.ErrorMessageFactory
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe

/**
 * State starts with isLoading = true, so the loader shows before the first loadPage coroutine
 * runs; setState, setEffect and uiState come from the delegated DefaultScreenController.
 */
internal class SharingDonorDetailsViewModel(
    private val sharingDonorRepository: SharingDonorRepository,
    private val errorMessageFactory: ErrorMessageFactory,
    private val sharingAnalytics: SharingAnalytics,
    private val subscriptionInfoUiModelMapper: SubscriptionInfoUiModelMapper,
    private val participantUiModelMapper: ParticipantUiModelMapper,
) : ViewModel(), ScreenController<SharingDonorDetailsAction, SharingDonorDetailsUiState, SharingDonorDetailsEffect> by DefaultScreenController(
    initialState = SharingDonorDetailsUiState(isLoading = true)
) {

    /**
     * Holds the last successfully loaded page. It stays null until the first load succeeds, and
     * later failures do not clear it. Button lookups, bottom sheets and error routing all read it.
     */
    private val donorPageInfo = MutableStateFlow<SharingDonor?>(null)

    /**
     * Clears any snackbar, then starts the first load in full-loader mode. That mode also selects
     * the first tab once the page arrives.
     */
    init {
        clearSnackbarInfo()
        loadPage(isLoadingState = true, isRefreshState = false)
    }

    /**
     * Each action runs in a new coroutine on viewModelScope with no onError handler. Handlers that
     * call the repository supply their own.
     */
    override fun action(action: SharingDonorDetailsAction) {
        viewModelScope.launchSafe {
            when (action) {
                is SharingDonorDetailsAction.OnBackPressed -> onBackPressed()
                is SharingDonorDetailsAction.OnRefreshPage -> loadPage(
                    isLoadingState = false, isRefreshState = true
                )

                is SharingDonorDetailsAction.OnReloadPage -> loadPage(
                    isLoadingState = true, isRefreshState = false
                )

                is SharingDonorDetailsAction.OnInfoClicked -> openConditions(action.isInfoUrlClick)

                is SharingDonorDetailsAction.OnShareButtonClick -> openRecipientAdditionBottomsheet(
                    action.isConditionsPage
                )

                is SharingDonorDetailsAction.OnWithdrawButtonClick -> withdrawRecipientInvitation(
                    action.msisdn
                )

                is SharingDonorDetailsAction.OnDeleteButtonClick -> openRecipientDeletingBottomsheet(
                    action.msisdn
                )

                is SharingDonorDetailsAction.OnReturnMessage -> showStateMessage(
                    action.message, action.type
                )

                is SharingDonorDetailsAction.OnCloseMessage -> clearSnackbarInfo()
                is SharingDonorDetailsAction.OnSelectedTab -> {
                    // A tab tapped by the user goes through this path, so the tab-click analytics
                    // event is sent.
                    updateSelectedTabName(
                        selectedTabName = action.selectedTabName,
                        isConditionPage = action.isConditionsPage,
                        isProgrammaticallySelected = false
                    )
                }

                is SharingDonorDetailsAction.OnSuccessfulAddingRecipient -> {
                    // After a recipient is added, the last tab is selected without an analytics
                    // event. If no page or no tabs exist yet, the selected name becomes an empty
                    // string.
                    updateSelectedTabName(
                        selectedTabName = donorPageInfo.value?.tab?.lastOrNull()?.title.orEmpty(),
                        isConditionPage = false,
                        isProgrammaticallySelected = true
                    )
                }
            }
        }
    }

    private suspend fun onBackPressed() {
        setEffect(SharingDonorDetailsEffect.BackToPreviousPage)
    }

    /**
     * Returns the first button whose code matches, or null when the page is not loaded, the list
     * is null, or no button matches.
     */
    private fun getAvailableButtonByCodeOrNull(code: AvailableButton.Code): AvailableButton? {
        return donorPageInfo.value?.availableButtons?.find { it.code == code }
    }

    private fun getAddingParticipantByCodeOrNull(code: AddingParticipant.Code): AddingParticipant? {
        return donorPageInfo.value?.addingParticipants?.find { it.code == code }
    }

    /**
     * Replaces any current snackbar. Only one SnackbarInfo is held in state at a time.
     */
    private fun showStateMessage(message: String, type: SnackbarType) {
        viewModelScope.launchSafe {
            setState(
                uiState.value.copy(
                    snackbarInfo = SnackbarInfo(
                        message = message,
                        type = type
                    )
                )
            )
        }
    }

    /**
     * isProgrammaticallySelected suppresses analytics so that only real taps are counted.
     */
    private fun updateSelectedTabName(
        selectedTabName: String,
        isConditionPage: Boolean,
        isProgrammaticallySelected: Boolean
    ) {
        viewModelScope.launchSafe {
            if (!isProgrammaticallySelected) {
                sharingAnalytics.onDonorTabClick(isConditionPage)
            }
            setState(
                uiState.value.copy(
                    selectedTabName = selectedTabName
                )
            )
        }
    }

    /**
     * Runs in its own coroutine, so it is not ordered against a setEffect that follows it in a
     * caller.
     */
    private fun clearSnackbarInfo() {
        viewModelScope.launchSafe {
            setState(
                uiState.value.copy(snackbarInfo = null)
            )
        }
    }

    /**
     * Error messages are set only for BaseError. Any other throwable just stops the loader and
     * refresh indicator.
     */
    private fun handleFailedState(throwable: Throwable) {
        viewModelScope.launchSafe {
            if (throwable is BaseError) {
                // With a page already on screen the error appears as a snackbar and the content
                // stays. Before the first success it becomes the full-screen errorMessage.
                if (donorPageInfo.value != null) {
                    showStateMessage(
                        message = errorMessageFactory.getErrorMessageOrDefault(throwable),
                        type = SnackbarType.Error
                    )
                } else {
                    setState(
                        uiState.value.copy(
                            errorMessage = errorMessageFactory.getErrorMessageOrDefault(
                                throwable
                            )
                        )
                    )
                }
            }
            // Runs for every throwable, so a failed load or withdraw never leaves a spinner
            // running.
            setState(uiState.value.copy(isLoading = false, isRefreshState = false))
        }
    }

    /**
     * isLoadingState true means first load or reload, using the full loader and resetting the tab.
     * isRefreshState true means pull-to-refresh, which keeps the current tab.
     */
    private fun loadPage(isLoadingState: Boolean, isRefreshState: Boolean) {
        viewModelScope.launchSafe(onError = { throwable ->
            handleFailedState(throwable)
        }) {
            // The flags are set before the request so the right indicator shows while getDonorPage
            // is suspended.
            setState(
                uiState.value.copy(
                    isLoading = isLoadingState, isRefreshState = isRefreshState
                )
            )

            // An exception here skips handlePageLoadingSuccess and goes to handleFailedState
            // through onError.
            sharingDonorRepository.getDonorPage().also { donorPage ->
                handlePageLoadingSuccess(donorPage, isLoadingState)
            }
        }
    }

    /**
     * Stores the page first, because the button lookups below read donorPageInfo rather than the
     * sharingDonor parameter.
     */
    private fun handlePageLoadingSuccess(
        sharingDonor: SharingDonor,
        isLoadingState: Boolean
    ) {
        donorPageInfo.value = sharingDonor

        // Every recipient row gets the DELETE_PARTICIPANT button, or null if the page does not
        // offer it, shown as Secondary.
        val recipientsUiModels = sharingDonor.recipients.map { recipient ->
            participantUiModelMapper.map(
                participant = recipient,
                button = getAvailableButtonByCodeOrNull(
                    code = AvailableButton.Code.DELETE_PARTICIPANT
                ),
                type = SmallButtonType.Secondary
            )
        }

        // Invitation rows get CANCEL_INVITE as a Primary button.
        val invitationsUiModels = sharingDonor.invitations.map { invitation ->
            participantUiModelMapper.map(
                participant = invitation,
                button = getAvailableButtonByCodeOrNull(
                    code = AvailableButton.Code.CANCEL_INVITE
                ),
                type = SmallButtonType.Primary
            )
        }

        val subscriptionInfoUiModels =
            sharingDonor.subscriptionInfo.map(subscriptionInfoUiModelMapper::map)

        // Only full loads reset the tab. This setState must come before the next one, which copies
        // uiState.value and so keeps the new selectedTabName.
        if (isLoadingState) {
            setState(
                uiState.value.copy(
                    selectedTabName = sharingDonor.tab.firstOrNull()?.title.orEmpty()
                )
            )
        }

        // Recipients are listed before invitations. For example, 2 recipients and 1 invitation
        // give 3 rows with the invitation last. isEmptyTabs is true whenever the slot code is not
        // NOSLOTS, which includes a null slot.
        setState(
            uiState.value.copy(
                pageTitle = sharingDonor.caption,
                isLoading = false,
                isRefreshState = false,
                errorMessage = null,
                bannerInfo = sharingDonor.banner,
                tabItems = immutableListOf(sharingDonor.tab.map { it.title }),
                emptyTitle = sharingDonor.additionalInfo?.title,
                emptySubtitle = sharingDonor.additionalInfo?.subtitle,
                subscriptionInfoItems = immutableListOf(subscriptionInfoUiModels),
                participantsList = immutableListOf(recipientsUiModels + invitationsUiModels),
                share = sharingDonor.slot?.title,
                buttonInfo = sharingDonor.notInvites?.title.orEmpty(),
                buttonSubtitle = sharingDonor.notInvites?.subtitle.orEmpty(),
                availableButton = getAvailableButtonByCodeOrNull(AvailableButton.Code.ADD_RECIPIENT),
                isEmptyTabs = sharingDonor.slot?.code != Slot.Code.NOSLOTS,
            )
        )
    }

    /**
     * The link and the info button send different analytics events but open the same conditions
     * page.
     */
    private suspend fun openConditions(isInfoUrlClick: Boolean) {
        if (isInfoUrlClick) {
            sharingAnalytics.onFAQLinkClick()
        } else {
            sharingAnalytics.onInfoButtonClick()
        }

        clearSnackbarInfo()
        // Nothing opens until a page with details has loaded. A null title or url is passed on as
        // an empty string.
        donorPageInfo.value?.details?.let { details ->
            setEffect(
                SharingDonorDetailsEffect.OpenConditionsPage(
                    pageTitle = details.title.orEmpty(),
                    url = details.url.orEmpty()
                )
            )
        }
    }

    /**
     * The analytics event is sent even when no bottom sheet can be shown.
     */
    private suspend fun openRecipientAdditionBottomsheet(isConditionPage: Boolean) {
        sharingAnalytics.onDonorShareButtonClick(isConditionPage)

        // The sheet opens whenever addingParticipants is non-null, even if it is empty. Missing
        // NEW_RECIPIENT or ACCESS_CONTACTS entries leave their fields as empty strings.
        donorPageInfo.value?.addingParticipants?.let {
            val newRecipient = getAddingParticipantByCodeOrNull(AddingParticipant.Code.NEW_RECIPIENT)
            val accessContacts =
                getAddingParticipantByCodeOrNull(AddingParticipant.Code.ACCESS_CONTACTS)
            setEffect(
                SharingDonorDetailsEffect.OpenContactAdditionBottomsheet(
                    mainTitle = newRecipient?.title.orEmpty(),
                    mainIcon = newRecipient?.icon.orEmpty(),
                    addNumbersButtonTitle = newRecipient?.button?.title.orEmpty(),
                    accessContactsTitle = accessContacts?.title.orEmpty(),
                    accessContactsSubtitle = accessContacts?.subtitle.orEmpty(),
                    accessContactsButtonTitle = accessContacts?.button?.title.orEmpty(),
                    accessContactsIcon = accessContacts?.icon.orEmpty()
                )
            )
        }
    }

    /**
     * A failure here goes to handleFailedState. With a page loaded, that normally shows an error
     * snackbar.
     */
    private fun withdrawRecipientInvitation(recipientMsisdn: String) {
        viewModelScope.launchSafe(onError = { throwable ->
            handleFailedState(throwable)
        }) {
            sharingAnalytics.onCancelInvitationButtonClick()

            // Shows the refresh indicator during the request. The loadPage call below clears it on
            // success.
            setState(uiState.value.copy(isRefreshState = true))

            // The repository returns the text for the success snackbar. The snackbar and the
            // reload then run in separate coroutines.
            sharingDonorRepository.withdrawRecipientInvitation(
                recipientMsisdn = recipientMsisdn
            ).also { message ->
                showStateMessage(
                    message = message,
                    type = SnackbarType.Success
                )
                sharingAnalytics.onSuccessfulCancelInvitation()
                // Reloads in refresh mode so the withdrawn invitation disappears while the
                // selected tab stays the same.
                loadPage(
                    isLoadingState = false,
                    isRefreshState = true
                )
            }
        }
    }

    /**
     * The msisdn is carried in the effect so the confirmation sheet can act on this recipient. The
     * analytics event is sent even when no sheet is shown.
     */
    private suspend fun openRecipientDeletingBottomsheet(recipientMsisdn: String) {
        sharingAnalytics.onDeleteInvitationButtonClick()

        // The sheet is shown only when the page defines deletionConfirmation. Its connectButton
        // text labels the delete button.
        donorPageInfo.value?.deletionConfirmation?.let {
            setEffect(
                SharingDonorDetailsEffect.OpenRecipientDeletingBottomsheet(
                    mainTitle = it.title.orEmpty(),
                    mainSubtitle = it.subtitle.orEmpty(),
                    deleteRecipientButtonTitle = it.connectButton.orEmpty(),
                    cancelDeletingButtonTitle = it.cancelButton.orEmpty(),
                    mainIcon = it.icon.orEmpty(),
                    recipientMsisdn = recipientMsisdn
                )
            )
        }
    }
}
