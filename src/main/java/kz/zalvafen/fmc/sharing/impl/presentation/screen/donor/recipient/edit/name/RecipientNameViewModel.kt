/*
 * Drives a screen that loads a recipient's editable name page and saves a new name. On creation it
 * fetches the page for the launcher's phone and fills the UI state with the caption, recipient id,
 * name and phone inputs and buttons. UI actions are routed through action to back navigation,
 * reload, name editing or save. Every state change goes through setState with a copy of
 * uiState.value, while navigation and snackbars are sent as one-off effects. Load and save
 * failures share handleFailedState, which keeps content for an ApiError and shows a full-screen
 * error for anything else.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.edit.name

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.recipient.edit.RecipientEditNameInput
import kz.zalvafen.fmc.sharing.impl.domain.repository.SharingDonorRepository
import kz.zalvafen.fmc.sharing.impl.presentation.analytics.SharingAnalytics
import retrofit2.HttpException

/**
 * Action string a save button must carry for handleSaveButtonClicked to send the rename; a click
 * with any other string does nothing.
 */
private const val RECIPIENT_EDIT_ACTION_RENAME = "rename"

internal class RecipientNameViewModel(
    private val launcher: RecipientNameLauncher,
    private val sharingDonorRepository: SharingDonorRepository,
    private val analytics: SharingAnalytics,
) : ViewModel(), ScreenController<RecipientNameAction, RecipientNameUiState, RecipientNameEffect>
by ChannelScreenController(initialState = RecipientNameUiState()) {

    /**
     * The page is requested as soon as the view model is created, with no action needed from the
     * screen.
     */
    init {
        loadPage(launcher.phone)
    }

    override fun action(action: RecipientNameAction) {
        // A retry repeats the same load with the launcher's phone. A save click passes on the
        // button's own action string, which is only checked later against the rename constant.
        when (action) {
            is RecipientNameAction.OnBackClick -> setEffectSafely(RecipientNameEffect.OpenPreviousScreen)
            is RecipientNameAction.OnRefreshPageAfterError -> loadPage(launcher.phone)
            is RecipientNameAction.OnSaveButtonClicked -> handleSaveButtonClicked(action.action)
            is RecipientNameAction.OnNameChanged -> handleNameChanged(action.value)
        }
    }

    /**
     * The state is copied from uiState.value after the response arrives, so fields the page does
     * not set, such as isMainButtonEnabled, keep their current values.
     */
    private fun loadPage(phone: String) {
        // A failed request goes to handleFailedState, so an ApiError moves lceState from Loading
        // back to Content with a snackbar instead of leaving the spinner shown.
        viewModelScope.launchSafe(
            onError = { throwable ->
                handleFailedState(throwable)
            },
            block = {
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Loading
                    )
                )
                val content = sharingDonorRepository.getEditNamePage(phone).let { response ->
                    uiState.value.copy(
                        headerTitle = response.caption,
                        recipientId = response.recipientId,
                        name = response.inputs.getFieldDataByCode(RecipientEditNameInput.Code.NAME),
                        phone = response.inputs.getFieldDataByCode(RecipientEditNameInput.Code.PHONE_NUMBER),
                        buttons = immutableListOf(response.buttons),
                        lceState = LCEState.Content
                    )
                }
                setState(content)

            }
        )
    }

    /**
     * Returns the first input whose code matches, or null if there is none, so any later
     * duplicates are ignored. For example, inputs [PHONE_NUMBER, NAME] searched for NAME yield the
     * second element.
     */
    private fun List<RecipientEditNameInput>.getFieldDataByCode(code: RecipientEditNameInput.Code): RecipientEditNameInput? {
        return this.find { it.code == code }
    }

    /**
     * Only the value of the existing name input is replaced. If the page had no NAME input, name
     * stays null, while isMainButtonEnabled still follows the text.
     */
    private fun handleNameChanged(value: String) {
        // Whitespace-only text such as "  " disables the main button; the save path does not check
        // the text again.
        setState(
            uiState.value.copy(
                isMainButtonEnabled = value.isNotBlank(),
                name = uiState.value.name?.copy(value = value)
            )
        )
    }

    private fun handleSaveButtonClicked(action: String) {
        // The save sends the stored recipientId and the current name value, with a null name sent
        // as an empty string. On success the click is logged as not an error before the screen is
        // closed.
        if (action == RECIPIENT_EDIT_ACTION_RENAME) {
            // The status code is reported only when the ApiError wraps an HttpException; otherwise
            // it is null. onFinally clears isMainButtonLoading after both success and failure.
            viewModelScope.launchSafe(
                onError = {
                    analytics.onParticipantEditNameSaveButtonClick(
                        isError = true,
                        errorType = if (it is ApiError) it.cause?.let { cause ->
                            if (cause is HttpException) cause.code() else null
                        } else null
                    )
                    handleFailedState(it)
                },
                onFinally = { setState(uiState.value.copy(isMainButtonLoading = false)) },
                block = {
                    setState(uiState.value.copy(isMainButtonLoading = true))
                    sharingDonorRepository.saveRecipientName(
                        recipientId = uiState.value.recipientId,
                        name = uiState.value.name?.value.orEmpty()
                    ).also { response ->
                        analytics.onParticipantEditNameSaveButtonClick(isError = false)
                        // The response is passed on unchanged as the effect's payload, so the
                        // previous screen receives whatever saveRecipientName returned.
                        setEffectSafely(RecipientNameEffect.OpenPreviousScreenWithSuccessMessage(response))
                    }
                }
            )
        }
    }

    /**
     * Shared by load and save failures. For an ApiError the Content state also clears a Loading
     * set by loadPage, and a null message is shown as an empty snackbar text.
     */
    private fun handleFailedState(throwable: Throwable) {
        when (throwable) {
            is ApiError -> {
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Content
                    )
                )
                showSnackbarInfo(throwable.message.orEmpty(), SnackbarType.Error)
            }
            else -> showFullscreenError(throwable)
        }
    }

    private fun showSnackbarInfo(text: String, type: SnackbarType) {
        setEffectSafely(
            RecipientNameEffect.ShowSnackbar(
                message = ResourceText.String(text),
                snackbarType = type,
            )
        )
    }

    /**
     * The throwable is kept inside LCEState.Error. Because save failures come here too, a
     * non-ApiError during save replaces the whole page with the error state.
     */
    private fun showFullscreenError(throwable: Throwable) {
        setState(
            uiState.value.copy(
                lceState = LCEState.Error(throwable)
            )
        )
    }
}
