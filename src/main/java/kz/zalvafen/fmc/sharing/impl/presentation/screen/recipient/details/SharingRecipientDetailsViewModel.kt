/*
 * Drives the sharing recipient details screen by loading the recipient page from
 * SharingRecipientRepository as soon as it is created and mapping the result into
 * SharingRecipientDetailsUiState. UI actions come in through action(). Button action strings
 * either accept the invitation or open a confirmation bottom sheet. The result string returned
 * from that sheet triggers the reject or leave request. Each repository call shows Loading, then
 * Content with a success snackbar, waits 3000 ms, and then either closes the screen with a refresh
 * or reloads the page. Every failure goes through handleFailedState. All steps read uiState.value
 * at the moment they run, so they see whatever the last setState stored.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEState.Content
import kz.zalvafen.core.ui.compose.widget.lce.LCEState.Loading
import kz.zalvafen.core.ui.compose.widget.lce.LCEState.Status
import kz.zalvafen.core.ui.compose.widget.lce.LCEState.Status.Button
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.fmc.sharing.impl.domain.exception.SharingResourcesRecipientPageApiErrorException
import kz.zalvafen.fmc.sharing.impl.domain.model.recipient.SharingRecipient
import kz.zalvafen.fmc.sharing.impl.domain.repository.SharingRecipientRepository
import kz.zalvafen.fmc.sharing.impl.presentation.analytics.SharingAnalytics
import kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details.SharingRecipientDetailsEffect.CloseScreen
import kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details.SharingRecipientDetailsEffect.CloseScreenAndRefresh
import kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details.SharingRecipientDetailsEffect.OpenCondition
import kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details.SharingRecipientDetailsEffect.OpenConfirmationBottomSheet
import kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details.SharingRecipientDetailsEffect.ShowSnackbar
import kz.zalvafen.fmc.sharing.impl.presentation.screen.recipient.details.mapper.ConfirmationDvoModelMapper

/**
 * These identifiers hold the same strings that handleButtonClick and interceptNavigationResult
 * compare against.
 */
@Suppress("StringLiteralDuplication")
private const val ACCEPT_BUTTON_ACTION = "accept_button"
private const val REJECT_BUTTON_ACTION = "reject_button"
private const val REJECT_CONFIRM_BUTTON_ACTION = "reject"
private const val LEAVE_CONFIRM_BUTTON_ACTION = "leave"
private const val DELETE_BUTTON_ACTION = "delete_donor"
private const val SNACKBAR_SHOW_TIME = 3000L

/**
 * State and effects come from the delegated ChannelScreenController, which starts from a default
 * state: empty strings, empty lists, null confirmations and lceState Loading.
 */
internal class SharingRecipientDetailsViewModel(
    private val sharingRecipientRepository: SharingRecipientRepository,
    private val sharingAnalytics: SharingAnalytics,
    private val confirmationDvoModelMapper: ConfirmationDvoModelMapper,
    private val mainButtonDvoModelMapper: MainButtonDvoModelMapper,
) : ViewModel(),
    ScreenController<
            SharingRecipientDetailsAction,
            SharingRecipientDetailsUiState,
            SharingRecipientDetailsEffect,
            > by ChannelScreenController(SharingRecipientDetailsUiState()) {

    init {
        // Passing refreshing = false means the first load shows the full Loading state rather than
        // a pull-to-refresh indicator.
        loadPage(refreshing = false)
    }

    /**
     * OnRefreshPage reloads with refreshing = true, while OnReloadPage may close the screen
     * instead of reloading, depending on the stored error.
     */
    override fun action(action: SharingRecipientDetailsAction) {
        when (action) {
            is SharingRecipientDetailsAction.OnInterceptionNavigationResult -> interceptNavigationResult(action.result)
            is SharingRecipientDetailsAction.OnBackPressed -> onBackPressed()
            is SharingRecipientDetailsAction.OnInfoClicked -> openCondition()
            is SharingRecipientDetailsAction.OnRefreshPage -> loadPage(refreshing = true)
            is SharingRecipientDetailsAction.OnReloadPage -> loadPageOrDoBackPressedWithRefresh()
            is SharingRecipientDetailsAction.OnButtonClick -> handleButtonClick(action.action)
        }
    }

    /**
     * The string comes from the clicked button's action. Any value other than the three matched
     * here does nothing.
     */
    private fun handleButtonClick(action: String) {
        when (action) {
            "accept_button" -> acceptInvitation()
            "reject_button" -> openRejectConfirmationBottomSheet()
            "delete_donor" -> openDeleteConfirmationBottomSheet()
        }
    }

    /**
     * The result is untyped. Only the strings "reject" and "leave" start a request; null or any
     * other value is ignored.
     */
    private fun interceptNavigationResult(navigationResult: Any?) {
        when (navigationResult) {
            "reject" -> rejectInvitation()
            "leave" -> deleteDonor()
        }
    }

    /**
     * If the stored throwable is the page-level error that handleFailedState records, the screen
     * closes with a refresh. A null or any other throwable reloads the page with the full Loading
     * state.
     */
    private fun loadPageOrDoBackPressedWithRefresh() {
        if (uiState.value.throwable is SharingResourcesRecipientPageApiErrorException) {
            onBackPressedAndRefresh()
        } else {
            loadPage(false)
        }
    }

    private fun onBackPressed() = setEffectSafely(CloseScreen)

    private fun onBackPressedAndRefresh() = setEffectSafely(CloseScreenAndRefresh)

    /**
     * The effect receives the header and conditionUrl currently held in state, which are the
     * defaults until a page load succeeds.
     */
    private fun openCondition() {
        setEffectSafely(
            OpenCondition(
                uiState.value.header,
                uiState.value.conditionUrl,
            ),
        )
    }

    /**
     * The analytics event is sent even when rejectConfirmation is null; in that case no sheet
     * opens.
     */
    private fun openRejectConfirmationBottomSheet() {
        sharingAnalytics.onRejectInvitationClick()
        uiState.value.rejectConfirmation?.let { confirmation ->
            setEffectSafely(
                OpenConfirmationBottomSheet(confirmation),
            )
        }
    }

    /**
     * As with rejection, the click is logged first, and no sheet opens when the page supplied no
     * leaveConfirmation.
     */
    private fun openDeleteConfirmationBottomSheet() {
        sharingAnalytics.onLeaveGroupClick()
        uiState.value.leaveConfirmation?.let { confirmation ->
            setEffectSafely(
                OpenConfirmationBottomSheet(confirmation),
            )
        }
    }

    /**
     * Any exception from the request goes to handleFailedState. lceState becomes Loading before
     * the fetch, while the previously loaded fields stay in the copied state.
     */
    private fun loadPage(refreshing: Boolean) {
        viewModelScope.launchSafe(
            onError = ::handleFailedState,
        ) {
            setState(uiState.value.copy(refreshing = refreshing, lceState = Loading))
            val page = sharingRecipientRepository.getRecipientPage()
            handlePageLoadingSuccess(page)
        }
    }

    /**
     * This builds the whole screen from one SharingRecipient. Buttons are mapped one by one into
     * MainButton models, and a null reject or leave confirmation stays null. The method always
     * ends with refreshing = false and lceState = Content.
     */
    private fun handlePageLoadingSuccess(sharingRecipient: SharingRecipient) {
        setState(
            uiState.value.copy(
                invitationMsisdn = sharingRecipient.invitationMsisdn,
                header = sharingRecipient.caption,
                conditionUrl = sharingRecipient.showConditionsUrl,
                banner = sharingRecipient.banner,
                title = sharingRecipient.title,
                subtitle = sharingRecipient.subtitle,
                resources = immutableListOf(sharingRecipient.resources),
                resourcesData = immutableListOf(sharingRecipient.resourcesData),
                buttons = immutableListOf(
                    sharingRecipient.buttons.map {
                        mainButtonDvoModelMapper.map(it)
                    },
                ),
                rejectConfirmation = sharingRecipient.rejectConfirmation?.let {
                    confirmationDvoModelMapper.map(
                        it,
                    )
                },
                leaveConfirmation = sharingRecipient.leaveConfirmation?.let {
                    confirmationDvoModelMapper.map(
                        it,
                    )
                },
                debtDescription = sharingRecipient.debtDescription,
                refreshing = false,
                lceState = Content,
            ),
        )
    }

    /**
     * The request uses invitationMsisdn from the current state. On failure, handleFailedState runs
     * and the delay and close below are skipped.
     */
    private fun deleteDonor() {
        viewModelScope.launchSafe(
            onError = ::handleFailedState,
        ) {
            sharingAnalytics.onConfirmLeaveGroupClick()
            setState(uiState.value.copy(lceState = Loading))
            val message = sharingRecipientRepository.deleteDonor(uiState.value.invitationMsisdn)
            setState(uiState.value.copy(lceState = Content))
            showSnackbarInfo(
                message = message,
                type = SnackbarType.Success,
            )
            // The screen stays open for 3000 ms after the success snackbar effect before
            // CloseScreenAndRefresh is emitted.
            delay(3 * 1_000L)
            onBackPressedAndRefresh()
        }
    }

    /**
     * This follows the same sequence as deleteDonor: Loading, the repository call, Content with
     * the returned message as a success snackbar, a 3000 ms wait, then close with refresh.
     */
    private fun rejectInvitation() {
        viewModelScope.launchSafe(
            onError = ::handleFailedState,
        ) {
            sharingAnalytics.onConfirmRejectInvitationClick()
            setState(uiState.value.copy(lceState = Loading))
            val message = sharingRecipientRepository.rejectInvitation(uiState.value.invitationMsisdn)
            setState(uiState.value.copy(lceState = Content))
            showSnackbarInfo(
                message = message,
                type = SnackbarType.Success,
            )
            delay(3 * 1_000L)
            onBackPressedAndRefresh()
        }
    }

    /**
     * The failure status is sent only from onError. The success status is sent only after
     * acceptInvitation returns, so each attempt reports exactly one status from this block.
     */
    private fun acceptInvitation() {
        viewModelScope.launchSafe(
            onError = {
                sharingAnalytics.onAcceptInvitationStatus(isSuccess = false)
                handleFailedState(it)
            },
        ) {
            sharingAnalytics.onAcceptInvitationClick()
            setState(uiState.value.copy(lceState = Loading))
            val message = sharingRecipientRepository.acceptInvitation(uiState.value.invitationMsisdn)
            sharingAnalytics.onAcceptInvitationStatus(isSuccess = true)
            setState(uiState.value.copy(lceState = Content))
            showSnackbarInfo(
                message = message,
                type = SnackbarType.Success,
            )
            delay(3 * 1_000L)
            // The reload runs in its own launchSafe with plain handleFailedState, so a failed
            // reload is not reported as a failed acceptance. No Loading state is set before this
            // fetch.
            viewModelScope.launchSafe(
                onError = ::handleFailedState,
            ) {
                val page = sharingRecipientRepository.getRecipientPage()
                handlePageLoadingSuccess(page)
            }
        }
    }

    /**
     * Errors fall into three branches. The page-level exception replaces the state with a Status
     * screen built from its fields, where null fields become empty texts. An ApiError keeps the
     * loaded content and shows an error snackbar. Any other error shows a fullscreen error.
     */
    private suspend fun handleFailedState(error: Throwable) {
        if (error is SharingResourcesRecipientPageApiErrorException) {
            val errorState = Status(
                title = ResourceText.String(error.message.orEmpty()),
                description = ResourceText.String(error.subtitle.orEmpty()),
                image = ResourceImage.Url(error.icon.orEmpty()),
                buttons = immutableListOf(Button(ResourceText.String(error.actionText.orEmpty()))),
            )
            // Starting from a fresh state discards all page data, but it keeps the error in
            // throwable so that loadPageOrDoBackPressedWithRefresh can choose to close the screen.
            setState(SharingRecipientDetailsUiState(lceState = errorState, throwable = error))
        } else {
            if (error is ApiError) {
                // The current data stays visible and the refresh indicator is cleared, because
                // this error is shown only as a snackbar.
                setState(uiState.value.copy(lceState = Content, refreshing = false))
                showSnackbarInfo(
                    message = error.message.toString(),
                    type = SnackbarType.Error,
                )
            } else {
                showFullscreenError(error)
            }
        }
    }

    /**
     * All loaded data is dropped, and only the error state and throwable remain.
     */
    private fun showFullscreenError(error: Throwable) {
        setState(SharingRecipientDetailsUiState(lceState = LCEState.Error(error), throwable = error))
    }

    /**
     * This is a suspend function, so it can only be called from inside the coroutines launched
     * above or from handleFailedState.
     */
    private suspend fun showSnackbarInfo(message: String, type: SnackbarType) {
        setEffect(ShowSnackbar(ResourceText.String(message), type))
    }
}
