/*
 * Drives a popup bottom sheet whose initial state is built from launcher fields, with null text
 * replaced by empty strings. Its one action, a button click, either plugs a service through the
 * repository or sends the popup's url and type to the UI for navigation. The loading flag is set
 * when the click starts and cleared on each exit path, including failure. Failures become effects:
 * a replenish prompt for the not-enough-balance code, otherwise a dismissal carrying an error
 * message. Analytics are sent separately through onAnalyticsSend.
 */
package kz.talrevia.popup.impl.feature.root.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.talrevia.popup.api.feature.root.presentation.models.PopupActionUiModel
import kz.talrevia.popup.api.feature.root.presentation.models.PopupBottomSheetLauncher
import kz.talrevia.popup.api.feature.root.presentation.models.StateMessageUiModel
import kz.talrevia.popup.impl.R
import kz.talrevia.popup.impl.feature.root.analytics.PopupAnalytics
import kz.talrevia.service.api.feature.service.domain.repository.ServiceRepository
import kz.talrevia.service.api.feature.service.presentation.models.ServicePlugParamsErrorUiModel
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.BaseError
import kz.zalvafen.core.domain.error.ErrorMessageFactory
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe

/**
 * Popup code that makes the button plug a service instead of navigating; onButtonClicked compares
 * uiState.value.code against it.
 */
private const val CODE_BONUS_INTERNET = "bonus_internet"

/**
 * Passed as the action of the replenish-balance error model built in handleFailedState.
 */
private const val REPLENISH = "replenish"

/**
 * Backend error code that handleFailedState turns into a replenish prompt instead of a warning
 * dismissal.
 */
private const val BACKEND_ERROR_CODE_NOT_ENOUGH_BALANCE = "OS102"

/**
 * Each nullable launcher text defaults to an empty string, so the state never holds null text;
 * serviceId takes launcher.serviceAvailable as is, null included.
 */
internal class PopupBottomSheetViewModel(
    private val launcher: PopupBottomSheetLauncher,
    private val serviceRepository: ServiceRepository,
    private val errorMessageFactory: ErrorMessageFactory,
    private val resourceManager: ResourceManager,
    private val popupAnalytics: PopupAnalytics,
) : ViewModel(), ScreenController<PopupBottomSheetAction, PopupBottomSheetUiState, PopupBottomSheetEffect> by ChannelScreenController(
    initialState = PopupBottomSheetUiState(
        code = launcher.code ?: "",
        title = launcher.title ?: "",
        description = launcher.description ?: "",
        banner = launcher.banner ?: "",
        url = launcher.url ?: "",
        type = launcher.type,
        buttonText = launcher.buttonText ?: "",
        serviceId = launcher.serviceAvailable
    )
) {

    /**
     * Read once from the launcher; analytics are sent only when it equals HomeFragment.
     */
    private val navigationFragmentKey = launcher.navigationFragmentKey

    override fun action(action: PopupBottomSheetAction) {
        when (action) {
            is PopupBottomSheetAction.OnButtonClicked -> onButtonClicked()
        }
    }

    /**
     * True sends the click event and false sends the close event; for any key other than
     * HomeFragment, neither event is sent.
     */
    fun onAnalyticsSend(isActionButtonPressed: Boolean) {
        if (isActionButtonPressed && navigationFragmentKey == "HomeFragment") {
            onAnalyticsMainDisplayBottomSheetClick()
        } else if (!isActionButtonPressed && navigationFragmentKey == "HomeFragment") {
            onAnalyticsMainDisplayBottomSheetClose()
        }
    }

    private fun onAnalyticsMainDisplayBottomSheetClick() {
        popupAnalytics.onMainDisplayBottomSheetClick(
            serviceId = uiState.value.serviceId,
            bottomSheetName = uiState.value.code
        )
    }

    private fun onAnalyticsMainDisplayBottomSheetClose() {
        popupAnalytics.onMainDisplayBottomSheetClose(
            serviceId = uiState.value.serviceId,
            bottomSheetName = uiState.value.code
        )
    }

    private fun onButtonClicked() {
        // The onError block clears the loading flag first, so a failed request does not leave the
        // sheet loading, then maps the error to an effect.
        viewModelScope.launchSafe(onError = {
            setState(uiState.value.copy(isLoading = false))
            handleFailedState(it)
        }) {
            setState(uiState.value.copy(isLoading = true))
            when (uiState.value.code) {
                CODE_BONUS_INTERNET -> {
                    // Example: code bonus_internet with serviceId 42 calls plugService("42"); with
                    // a null id, the loading flag is cleared and no effect is sent.
                    val serviceId = uiState.value.serviceId
                    if (serviceId == null) {
                        setState(uiState.value.copy(isLoading = false))
                        return@launchSafe
                    }
                    val message = serviceRepository.plugService(serviceId.toString())
                    // The success message's title and text fall back to empty strings and go out
                    // as a Success snackbar with the dismiss effect.
                    setEffect(PopupBottomSheetEffect.Dismiss(
                        StateMessageUiModel(
                            title = message.title ?: "",
                            description = message.message ?: "",
                            type = SnackbarType.Success
                        )
                    ))

                    setState(uiState.value.copy(isLoading = false))
                }

                else -> {
                    // Any other code, the empty string included, sends the current url and type to
                    // the UI and makes no repository call.
                    setEffect(
                        PopupBottomSheetEffect.NavigatePopup(
                            PopupActionUiModel(
                                url = uiState.value.url,
                                type = uiState.value.type
                            )
                        )
                    )
                    setState(uiState.value.copy(isLoading = false))
                }
            }
        }
    }

    private suspend fun handleFailedState(e: Throwable) {
        // The balance check must come before the general ApiError branch, or a not-enough-balance
        // failure would only show a warning.
        if (e is ApiError && e.backendErrorCode == BACKEND_ERROR_CODE_NOT_ENOUGH_BALANCE) {
            setEffect(
                PopupBottomSheetEffect.ReplenishBalance(
                    data = ServicePlugParamsErrorUiModel(
                        title = resourceManager.getString(R.string.popup_bottom_sheet_replenish_title),
                        subtitle = resourceManager.getString(R.string.popup_bottom_sheet_replenish_subtitle),
                        button = resourceManager.getString(R.string.popup_bottom_sheet_replenish_button),
                        action = REPLENISH
                    )
                )
            )
        } else if (e is ApiError) {
            // Other API errors use the exception message, or empty text when it is null, under the
            // common error title.
            setEffect(PopupBottomSheetEffect.Dismiss(
                StateMessageUiModel(
                        title = resourceManager.getString(R.string.common_error_alert_label),
                    description = e.message.orEmpty(),
                    type = SnackbarType.Warning
                )
            ))
        } else if (e is BaseError) {
            // Non-API BaseErrors get their text from the factory; a throwable of any other type
            // sends no effect, so only the loading reset from onError applies.
            val errorMessage = errorMessageFactory.getErrorMessageOrDefault(e)
            setEffect(PopupBottomSheetEffect.Dismiss(
                StateMessageUiModel(
                        title = resourceManager.getString(R.string.common_error_alert_label),
                    description = errorMessage,
                    type = SnackbarType.Error
                )
            ))
        }
    }
}
