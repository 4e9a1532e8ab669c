/*
 * Runs the secure-internet screen. UI actions enter through action(), which starts coroutines to
 * load details from the repository and to activate or suspend the subscription. The results become
 * InternetSecureUiState, and navigation goes out as one-shot effects. Every state write copies the
 * current uiState.value, so each write keeps the fields it does not name. After a successful
 * activation or suspension, the page reloads by dispatching OnRefreshPage.
 */
package kz.talrevia.internet.secure.impl.root.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.talrevia.core.ui.compose.ext.getErrorInfo
import kz.talrevia.core.ui.compose.mvi.DefaultScreenController
import kz.talrevia.core.ui.compose.mvi.ScreenController
import kz.talrevia.core.ui.compose.widget.error.ErrorInfo
import kz.talrevia.core.ui.compose.widget.snackbar.SnackbarInfo
import kz.talrevia.internet.secure.impl.root.analytics.InternetSecureAnalytics
import kz.talrevia.internet.secure.impl.root.domain.exception.InternetSecureDetailsApiErrorException
import kz.talrevia.internet.secure.impl.root.domain.exception.InternetSecureNotPluggedApiErrorException
import kz.talrevia.internet.secure.impl.root.domain.repository.InternetSecureRepository
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe

/**
 * ScreenController is implemented by delegation to DefaultScreenController. Its initial state has
 * loading = true, so the loader is already showing before init requests the details.
 */
internal class InternetSecureViewModel(
    private val internetSecureRepository: InternetSecureRepository,
    private val internetSecureAnalytics: InternetSecureAnalytics,
) : ViewModel(),
    ScreenController<InternetSecureAction, InternetSecureUiState, InternetSecureEffect>
    by DefaultScreenController(InternetSecureUiState(loading = true)) {

    /**
     * Each of these two calls launches its own coroutine on viewModelScope, so clearing the
     * snackbar and loading the page run independently rather than one after the other.
     */
    init {
        clearSnackbarInfo()
        loadPage(loading = true, refreshing = false)
    }

    override fun action(action: InternetSecureAction) {
        // Every action is handled inside one launched coroutine. Helpers such as clearSnackbarInfo
        // and loadPage launch further coroutines of their own.
        viewModelScope.launchSafe {
            when (action) {
                is InternetSecureAction.OnBackPressed -> { onBackPressed() }
                is InternetSecureAction.OnCloseMessage -> {
                    clearSnackbarInfo()
                }
                is InternetSecureAction.OnRefreshPage -> {
                    loadPage(loading = true, refreshing = true)
                }
                is InternetSecureAction.OnInfoClicked -> {
                    internetSecureAnalytics.onClickConditionsIcon()

                    // When showConditions is null, the OpenCondition effect still fires, carrying
                    // an empty URL.
                    setEffect(InternetSecureEffect.OpenCondition(uiState.value.showConditions?.url ?: ""))
                }
                is InternetSecureAction.OnActivateButtonClick -> { activateSubscription() }
                is InternetSecureAction.OnSuspendButtonClick -> { suspendSubscription() }
                is InternetSecureAction.OnErrorWidgetActionClick -> {
                    // The throwable is the one stored in ErrorInfo by handleFailedState. A null
                    // throwable falls into the retry branch.
                    handleErrorWidgetButtonClick(action.throwable)
                }
            }
        }
    }

    private suspend fun onBackPressed() {
        setEffect(InternetSecureEffect.BackToPreviousPage)
    }

    private fun clearSnackbarInfo() {
        viewModelScope.launchSafe {
            setState(
                uiState.value.copy(
                    snackbarInfo = null
                )
            )
        }
    }

    private fun handleErrorWidgetButtonClick(throwable: Throwable?) {
        viewModelScope.launchSafe {
            // A details API error sends the user back from its error widget instead of retrying.
            // Any other error, or null, reloads the page with refreshing = true.
            if (throwable is InternetSecureDetailsApiErrorException) {
                setEffect(InternetSecureEffect.BackToPreviousPage)
            } else {
                loadPage(loading = true, refreshing = true)
            }
        }
    }

    private fun handleFailedState(throwable: Throwable) {
        // Failures take one of three shapes: a full error widget, a snackbar only, or a generic
        // error that also wipes the page content.
        when (throwable) {
            is InternetSecureDetailsApiErrorException -> {
                // The page fields already shown are kept. The widget uses the icon, message,
                // subtitle and action text carried by the exception, and each one falls back to an
                // empty string when null.
                setState(
                    uiState.value.copy(
                        loading = false,
                        refreshing = false,
                        errorInfo = ErrorInfo(
                            image = ResourceImage.Url(throwable.icon ?: ""),
                            title = ResourceText.String(throwable.message ?: ""),
                            description = ResourceText.String(throwable.subtitle ?: ""),
                            actionButtonText = ResourceText.String(throwable.actionText ?: ""),
                            throwable = throwable,
                        )
                    )
                )
            }
            is InternetSecureNotPluggedApiErrorException -> {
                // Only an error snackbar is added. Content and errorInfo stay as they were, so the
                // loaded page remains visible under the message.
                setState(
                    uiState.value.copy(
                        loading = false,
                        refreshing = false,
                        snackbarInfo = SnackbarInfo(
                            message = throwable.message ?: "",
                            type = SnackbarType.Error,
                        )
                    )
                )
            }
            else -> {
                // Every other error resets all content fields and the button loader. The error
                // widget is then built from getErrorInfo(), so no stale details stay behind the
                // error.
                setState(
                    uiState.value.copy(
                        loading = false,
                        refreshing = false,
                        showConditions = null,
                        banner = String.empty,
                        title = String.empty,
                        isSecureConnected = null,
                        connectionStatus = String.empty,
                        descriptionTitle = String.empty,
                        descriptionHtml = String.empty,
                        buttonName = String.empty,
                        onSuspendSubscription = null,
                        isButtonLoading = false,
                        snackbarInfo = null,
                        errorInfo = throwable.getErrorInfo(),
                    )
                )
            }
        }
    }

    private fun loadPage(loading: Boolean, refreshing: Boolean) {
        viewModelScope.launchSafe(
            onError = { handleFailedState(it) }
        ) {
            // errorInfo is cleared before fetching, so a retry hides the previous error widget
            // while the loader shows.
            setState(
                uiState.value.copy(
                    loading = loading,
                    refreshing = refreshing,
                    errorInfo = null,
                )
            )

            // If getDetails throws, onError passes the throwable to handleFailedState, and the
            // success write below never runs.
            val internetSecureDetails = internetSecureRepository.getDetails()

            // onSuspendSubscription takes the same value as isSecureConnected,
            // serviceStatus?.enabled. Both are null when serviceStatus is missing.
            setState(
                uiState.value.copy(
                    loading = false,
                    refreshing = false,
                    showConditions = internetSecureDetails.showConditions,
                    banner = internetSecureDetails.banner,
                    title = internetSecureDetails.title,
                    isSecureConnected = internetSecureDetails.serviceStatus?.enabled,
                    connectionStatus = internetSecureDetails.serviceStatus?.text ?: "",
                    descriptionTitle = internetSecureDetails.description?.title ?: "",
                    descriptionHtml = internetSecureDetails.description?.subtitle ?: "",
                    buttonName = internetSecureDetails.actionButton?.text ?: "",
                    onSuspendSubscription = internetSecureDetails.serviceStatus?.enabled,
                    snackbarInfo = null,
                    errorInfo = null,
                )
            )
        }
    }

    private fun activateSubscription() {
        // onError records a failed connect click and then maps the error. onFinally clears the
        // button loader after either outcome.
        viewModelScope.launchSafe(
            onError = {
                internetSecureAnalytics.onClickConnectButton(onSuccessStatus = false)
                handleFailedState(it)
            },
            onFinally = { setState(uiState.value.copy(isButtonLoading = false)) }
        ) {
            setState(uiState.value.copy(isButtonLoading = true))

            // The success analytics event is sent only once this call returns without throwing.
            internetSecureRepository.activateSubscription()

            internetSecureAnalytics.onClickConnectButton(onSuccessStatus = true)

            // action() launches the reload in its own coroutine and returns at once. So onFinally
            // clears isButtonLoading while the page reload runs with loading = true.
            action(InternetSecureAction.OnRefreshPage)
        }
    }

    private fun suspendSubscription() {
        // Mirrors activateSubscription, but records disconnect clicks. The button loader is reset
        // in onFinally on both success and failure.
        viewModelScope.launchSafe(
            onError = {
                internetSecureAnalytics.onClickDisconnectButton(onSuccessStatus = false)
                handleFailedState(it)
            },
            onFinally = { setState(uiState.value.copy(isButtonLoading = false)) }
        ) {
            setState(uiState.value.copy(isButtonLoading = true))

            internetSecureRepository.suspendSubscription()

            internetSecureAnalytics.onClickDisconnectButton(onSuccessStatus = true)

            // A successful suspension reloads the details, so the connection status and button
            // reflect the new service state.
            action(InternetSecureAction.OnRefreshPage)
        }
    }
}
