/*
 * Drives the screen for connecting the Tumar service, which loads details on creation and lets the
 * user connect from there. Actions from the UI come through action() and are routed to private
 * handlers. Each handler updates one shared UiState that holds the loaded connect data and a
 * loading, content or error flag. It also sends one-off effects for navigation, bottom sheets and
 * snackbars. Connecting calls the service repository, waits a fixed time, then opens the details
 * screen. Failures are sorted into a bottom sheet, a snackbar or a full-screen error.
 */
package kz.talrevia.tumar.impl.presentation.screen.connect

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kz.talrevia.service.api.domain.exception.InsufficientFundsForServiceException
import kz.talrevia.service.api.domain.repository.ServiceRepository
import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher
import kz.talrevia.tumar.impl.domain.model.TumarConnect
import kz.talrevia.tumar.impl.domain.repository.TumarMainRepository
import kz.talrevia.tumar.impl.presentation.analytics.TumarAnalytics
import kz.talrevia.tumar.impl.presentation.screen.behavior.ReplenishBottomSheetBehavior
import kz.talrevia.tumar.impl.presentation.screen.behavior.TumarReplenishmentBottomSheetResult
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.BaseError
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.getErrorResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

internal class TumarConnectViewModel(
    private val mainRepository: TumarMainRepository,
    private val serviceRepository: ServiceRepository,
    private val tumarAnalytics: TumarAnalytics,
) : ReplyViewModel<TumarConnectAction, TumarConnectUiState, TumarConnectEffect>(
    initialUiState = TumarConnectUiState()
) {

    /**
     * Loading starts as soon as the view model is built, so the screen never shows the initial
     * state without a request in flight.
     */
    init {
        getDetails()
    }

    override fun action(action: TumarConnectAction) {
        when (action) {
            is TumarConnectAction.OnBackPressed -> onBackPressed()
            is TumarConnectAction.OnButtonClicked -> onButtonClicked()
            is TumarConnectAction.OnRefreshClicked -> getDetails()
            is TumarConnectAction.OnInterceptionNavigationResult -> interceptNavigationResult(action.result)
        }
    }

    /**
     * Refresh uses this same path, so a retry always passes through Loading again.
     */
    private fun getDetails() {
        setState(uiState.value.copy(lceState = LCEState.Loading))
        // Any exception from the repository ends in LCEState.Error.
        viewModelScope.launchSafe(
            onError = { throwable ->
                setState(uiState.value.copy(lceState = LCEState.Error(throwable)))
            },
            block = {
                val data = mainRepository.getDetails()
                data.connect?.let { handleSuccess(it) }
                    ?: setState(uiState.value.copy(lceState = LCEState.Content))
            }
        )
    }

    /**
     * Does nothing when there is no connect data or no serviceId, so the click is silently
     * dropped.
     */
    private fun sendPlugAndOpenDetails() {
        uiState.value.connect?.serviceId?.let { serviceId ->
            setState(uiState.value.copy(lceState = LCEState.Loading))
            viewModelScope.launchSafe(
                onError = { throwable ->
                    handleFailedState(throwable)
                },
                block = {
                    serviceRepository.plugService(serviceId)
                    delay(SERVICE_CONNECT_AWAIT_TIME)
                    openTumarDetails()
                }
            )
        }
    }

    private suspend fun openTumarDetails() {
        setEffect(
            TumarConnectEffect.OpenTumarDetails(
                launcher = TumarShowStatisticLauncher(
                    showStatistics = false
                )
            )
        )
    }

    /**
     * Only a button whose action string equals CONNECT_SERVICE reacts, and analytics is logged
     * before the request is sent.
     */
    private fun onButtonClicked() {
        if (uiState.value.connect?.button?.action == CONNECT_SERVICE) {
            tumarAnalytics.onSubscribePageConnectButtonClick()
            sendPlugAndOpenDetails()
        }
    }

    private suspend fun handleFailedState(throwable: Throwable) {
        // Branches are tried top to bottom, so a throwable that matches several types takes the
        // first matching branch.
        when (throwable) {
            is InsufficientFundsForServiceException -> {
                setState(uiState.value.copy(lceState = LCEState.Content))
                val bottomSheetBehavior = ReplenishBottomSheetBehavior(
                    titleText = throwable.title,
                    subtitleText = throwable.subtitle,
                    button = throwable.button,
                    navigationFragmentKey = TumarReplenishmentBottomSheetResult::class.java.simpleName
                )
                val launcher = BottomSheetLauncher(bottomSheetBehavior)
                setEffectSafely(TumarConnectEffect.OpenBottomSheet(launcher = launcher))
            }

            is ApiError -> {
                setState(uiState.value.copy(lceState = LCEState.Content))
                // A null message becomes an empty string, so a snackbar is still shown.
                showStateMessage(ResourceText.String(throwable.message.orEmpty()), SnackbarType.Error)
            }

            is BaseError -> {
                setState(uiState.value.copy(lceState = LCEState.Content))
                showStateMessage(throwable.getErrorResourceText(), SnackbarType.Error)
            }

            else -> {
                // Unknown errors replace the content with the full-screen error state. Every other
                // branch keeps the content visible.
                setState(uiState.value.copy(lceState = LCEState.Error(throwable)))
            }
        }
    }

    private fun interceptNavigationResult(navigationResult: Any?) {
        // Any other result type is ignored.
        when (navigationResult) {
            is TumarReplenishmentBottomSheetResult -> {
                setEffectSafely(TumarConnectEffect.OpenRefillBalancePage)
            }
        }
    }

    private suspend fun showStateMessage(description: ResourceText?, type: SnackbarType) {
        // A null text skips the snackbar entirely.
        description?.let {
            setEffect(TumarConnectEffect.ShowSnackbar(message = it, snackbarType = type))
        }
    }

    private fun handleSuccess(connect: TumarConnect) {
        // Builds a fresh state rather than copying, so any other fields fall back to their
        // defaults.
        setState(TumarConnectUiState(connect = connect, lceState = LCEState.Content))
        tumarAnalytics.onTumarPageOpen(isSuccess = true, isActive = false)
    }

    private fun onBackPressed() {
        setEffectSafely(TumarConnectEffect.BackToPreviousPage)
    }

}

private const val CONNECT_SERVICE = "CONNECT_SERVICE"

private const val SERVICE_CONNECT_AWAIT_TIME = 10_000L
