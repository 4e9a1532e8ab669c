/*
 * Drives a screen that offers to connect a service, handling its actions, UI state and one-off
 * effects. On creation and on refresh it loads the connection details into a loading/content/error
 * state. The bottom bar button either starts connecting, first checking or requesting activity
 * recognition permission, or sends the user to the tariff list. Connecting plugs the service using
 * the loaded serviceId, waits, starts step recording and opens the details screen. Failures hide
 * the blocking progress dialog and become a top-up bottom sheet or an error snackbar.
 */
package kz.talrevia.alga.impl.presentation.screen.connection

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kz.talrevia.alga.impl.domain.repository.detail.AlgaDetailsRepository
import kz.talrevia.alga.impl.domain.repository.fitness.AlgaFitnessRepository
import kz.talrevia.alga.impl.presentation.analytics.AlgaAnalytics
import kz.talrevia.alga.impl.presentation.screen.behavior.replenish.AlgaReplenishBottomSheetBehavior
import kz.talrevia.alga.impl.presentation.screen.details.AlgaDetailsLauncher
import kz.talrevia.service.api.domain.exception.InsufficientFundsForServiceException
import kz.talrevia.service.api.domain.repository.ServiceRepository
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.getErrorResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

/**
 * Action code for the bottom bar button that leads to the tariff list instead of connecting.
 */
private const val NEED_CHANGE_CURRENT_TARIFF = "CHANGE_TARIFF"

/**
 * Action code for the bottom bar button that starts connecting the service.
 */
private const val NEED_PLUG_ALGA_SERVICE = "CONNECT_SERVICE"

/**
 * Wait in milliseconds after a successful plug call, so 15 seconds, during which the blocking
 * progress dialog stays visible.
 */
private const val SERVICE_CONNECT_AWAIT_TIME = 15000L

internal class AlgaConnectionViewModel(
    private val fitnessRepository: AlgaFitnessRepository,
    private val serviceRepository: ServiceRepository,
    private val algaAnalytics: AlgaAnalytics,
    private val detailsRepository: AlgaDetailsRepository,
) : ReplyViewModel<AlgaConnectionAction, AlgaConnectionUiState, AlgaConnectionEffect>(
    initialUiState = AlgaConnectionUiState()
) {

    init {
        // Loading at construction means the connection, and so its serviceId, is normally present
        // before any button is pressed.
        getDetails()
    }

    override fun action(action: AlgaConnectionAction) {
        when (action) {
            is AlgaConnectionAction.OnBottomBarButtonClick -> handleBottomBarButtonClick(action.action)
            is AlgaConnectionAction.OnBackClick -> openPreviousScreen()
            is AlgaConnectionAction.OnPermissionResult -> handlePermissionRequestResult()
            is AlgaConnectionAction.OnRefreshButtonClick -> getDetails()
        }
    }

    private fun openPreviousScreen() {
        setEffectSafely(AlgaConnectionEffect.OpenPreviousScreen)
    }

    /**
     * Runs after the permission prompt returns; the grant or deny outcome is only sent to
     * analytics, and connecting proceeds either way.
     */
    private fun handlePermissionRequestResult() {
        when (fitnessRepository.isActivityRecognitionPermissionGranted()) {
            true -> algaAnalytics.onActivityRecognitionAccessClick()
            false -> algaAnalytics.onActivityRecognitionDenyClick()
        }
        sendPlugAndOpenDetails()
    }

    /**
     * Success and failure are both reported to analytics through alga2ConnectStatus, with null
     * meaning success.
     */
    private fun sendPlugAndOpenDetails() {
        viewModelScope.launchSafe(
            block = {
                serviceRepository.plugService(uiState.value.connection?.serviceId ?: "")
                algaAnalytics.alga2ConnectStatus(null)
                // Give the service time to connect before opening the details screen
                delay(SERVICE_CONNECT_AWAIT_TIME)
                setState(uiState.value.copy(isBlockingProgressDialogVisible = false))
                openAlgaDetailsScreen()
            },
            onError = { error ->
                algaAnalytics.alga2ConnectStatus(error)
                handleFailedState(error)
            },
        )
    }

    /**
     * Runs as its own coroutine after the wait in sendPlugAndOpenDetails, and enables step
     * recording before emitting the navigation effect.
     */
    private fun openAlgaDetailsScreen() {
        viewModelScope.launchSafe(
            block = {
                fitnessRepository.subscribeToStepRecording(true)
                setEffect(
                    AlgaConnectionEffect.OpenDetailScreen(
                        AlgaDetailsLauncher(refreshData = true)
                    )
                )
            }
        )
    }

    /**
     * The progress dialog is hidden first, so every failure path leaves the screen usable.
     */
    private fun handleFailedState(throwable: Throwable) {
        setState(uiState.value.copy(isBlockingProgressDialogVisible = false))
        // Insufficient funds open a top-up sheet built from the exception's title, subtitle and
        // button. An ApiError with a message shows that message as is, and a null message falls
        // back to the generic error text, as any other throwable does.
        when (throwable) {
            is InsufficientFundsForServiceException -> setEffectSafely(
                AlgaConnectionEffect.OpenBottomSheet(
                    BottomSheetLauncher(
                        AlgaReplenishBottomSheetBehavior(
                            title = throwable.title,
                            subtitle = throwable.subtitle,
                            button = throwable.button,
                        )
                    )
                )
            )

            is ApiError -> throwable.message?.let { message ->
                showErrorMessage(ResourceText.String(message))
            } ?: showErrorMessage(throwable.getErrorResourceText())

            else -> showErrorMessage(throwable.getErrorResourceText())
        }
    }

    private fun showErrorMessage(text: ResourceText) {
        setEffectSafely(
            AlgaConnectionEffect.ShowSnackbar(
                message = text,
                snackbarType = SnackbarType.Error,
            )
        )
    }

    /**
     * The blocking dialog is shown before branching, and each path is responsible for hiding it
     * later: the plug flow on completion or failure, the tariff path at once.
     */
    private fun handleBottomBarButtonClick(action: String) {
        viewModelScope.launchSafe(
            block = {
                setState(uiState.value.copy(isBlockingProgressDialogVisible = true))
                when (action) {
                    NEED_PLUG_ALGA_SERVICE -> {
                        algaAnalytics.onConnectionButtonClick()
                        when (fitnessRepository.isActivityRecognitionPermissionGranted()) {
                            // sendPlugAndOpenDetails launches a separate coroutine, so plug
                            // failures reach handleFailedState rather than this block's onError.
                            true -> sendPlugAndOpenDetails()
                            // The dialog stays visible while the permission prompt is open;
                            // handlePermissionRequestResult then continues the plug flow.
                            false -> setEffectSafely(AlgaConnectionEffect.RequestActivityRecognitionPermission)
                        }
                    }

                    NEED_CHANGE_CURRENT_TARIFF -> {
                        algaAnalytics.onChangeTariffButtonClick()
                        // The tariff path hides the dialog itself, because it starts no further
                        // work.
                        openTariffListScreen()
                    }
                }
            },
            onError = {
                setState(uiState.value.copy(isBlockingProgressDialogVisible = false))
            },
        )
    }

    private fun openTariffListScreen() {
        setState(uiState.value.copy(isBlockingProgressDialogVisible = false))
        setEffectSafely(AlgaConnectionEffect.OpenTariffListScreen)
    }

    /**
     * A response missing isServiceConnected or serviceId makes require throw, which onError turns
     * into LCEState.Error like any fetch failure. On success a fresh state replaces the old one,
     * which also clears the dialog flag.
     */
    private fun getDetails() {
        viewModelScope.launchSafe(
            block = {
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Loading,
                    )
                )
                val details = detailsRepository.getConnection()
                require(details.isServiceConnected != null && details.serviceId != null) {
                    "AlgaConnectionDetails has invalid data"
                }
                setState(
                    AlgaConnectionUiState(
                        lceState = LCEState.Content,
                        isBlockingProgressDialogVisible = false,
                        connection = details,
                    )
                )
            },
            onError = { error ->
                setState(
                    uiState.value.copy(
                        LCEState.Error(error),
                    )
                )
            },
        )
    }
}
