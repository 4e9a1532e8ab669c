/*
 * Drives a bottom sheet that connects, reconnects or disconnects one service, or closes on cancel.
 * The launcher supplies the sheet data, service id and entry point; the sheet data seeds the UI
 * state, and an open-click analytics event is sent on construction. Button actions run a
 * repository request in a coroutine that toggles the loading flag. On success it emits a close
 * effect; on failure it opens an error sheet or shows a snackbar. Choices made on that error sheet
 * come back as a navigation result and become close, browser or tariff effects.
 */
package kz.zalvafen.service.impl.presentation.screen.operation

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.ErrorState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.service.api.domain.model.ServiceOperationType
import kz.zalvafen.service.api.presentation.analytics.ServiceOperationAnalytics
import kz.zalvafen.service.api.presentation.screen.operation.ServiceOperationLauncher
import kz.zalvafen.service.impl.domain.exception.ServiceResponseException
import kz.zalvafen.service.impl.domain.repository.ServiceOperationRepository
import kz.zalvafen.service.impl.presentation.mapper.ServiceOperationBottomSheetErrorStateMapper
import kz.zalvafen.service.impl.presentation.mapper.ServiceOperationErrorDvoMapper
import kz.zalvafen.service.impl.presentation.screen.bottom.sheet.error.ServiceOperationErrorBottomSheetResult

internal class ServiceOperationViewModel(
    private val launcher: ServiceOperationLauncher,
    private val serviceOperationRepository: ServiceOperationRepository,
    private val serviceOperationAnalytics: ServiceOperationAnalytics,
    private val serviceOperationErrorDvoMapper: ServiceOperationErrorDvoMapper,
    private val serviceOperationBottomSheetErrorStateMapper: ServiceOperationBottomSheetErrorStateMapper,
) : DefaultViewModel<ServiceOperationAction, ServiceOperationUiState, ServiceOperationEffect>(
        initialUiState = ServiceOperationUiState(
            bottomSheetDvo = launcher.bottomSheetDvo,
        ),
    ) {

    init {
        // Runs once per view model instance and sends the lowercased name of the sheet type, so a
        // type named Connect is reported as "connect".
        serviceOperationAnalytics.sendServicesOperationClick(
            action = launcher.bottomSheetDvo.type.name.lowercase(),
            serviceId = launcher.serviceId,
        )
    }

    override fun action(action: ServiceOperationAction) {
        when (action) {
            is ServiceOperationAction.OnButtonClicked -> onButtonClicked(action.action)
            is ServiceOperationAction.OnInterceptionNavigationResult -> {
                onInterceptionNavigationResult(action.result)
            }
        }
    }

    private fun onButtonClicked(action: String) {
        // Matching is by exact string, so an action not listed here, including one with different
        // casing, does nothing.
        when (action) {
            ACTION_CANCEL -> {
                // The cancel event reports the primary button's action rather than "cancel", or
                // empty text when the sheet has no primary button.
                serviceOperationAnalytics.sendServicesOperationCancelClick(
                    action = launcher.bottomSheetDvo.primaryButton?.action.orEmpty(),
                    serviceId = launcher.serviceId,
                )
                setEffectSafely(ServiceOperationEffect.CloseScreen)
            }

            "reconnect" -> {
                // The raw action string is kept for analytics while the enum selects the
                // repository request.
                operateService(action, ServiceOperationType.Reconnect)
            }

            "connect" -> {
                operateService(action, ServiceOperationType.Connect)
            }

            "disconnect" -> {
                operateService(action, ServiceOperationType.Disconnect)
            }
        }
    }

    private fun onInterceptionNavigationResult(result: Any?) {
        // Any other result type is ignored.
        if (result is ServiceOperationErrorBottomSheetResult) {
            onServiceOperationErrorResult(result)
        }
    }

    private fun operateService(action: String, operationType: ServiceOperationType) {
        // The body sets the loading flag before the request and the finally handler clears it, so
        // the button stops loading after both success and failure.
        viewModelScope.launchSafe(
            onError = { throwable ->
                if (throwable is ServiceResponseException) {
                    // Failure analytics report the launcher's entry point and the response code,
                    // as success analytics report the launcher's entry point.
                    serviceOperationAnalytics.sendServicesOperationResponse(
                        action = action,
                        serviceId = launcher.serviceId,
                        isResponseSuccess = false,
                        entryPoint = launcher.entryPoint,
                        responseStatusCode = throwable.code,
                    )
                    // The exception's params become the error sheet content, and the choices made
                    // on that sheet return through onInterceptionNavigationResult.
                    val dvo = serviceOperationErrorDvoMapper.map(throwable.params)
                    setEffectSafely(
                        ServiceOperationEffect.OpenErrorBottomSheet(dvo)
                    )
                } else if (
                    throwable is ApiError && throwable.errorState is ErrorState.BottomSheet
                ) {
                    // The explicit cast relies on the bottom-sheet check in the condition above.
                    val dvo = serviceOperationBottomSheetErrorStateMapper.map(
                        throwable.errorState as ErrorState.BottomSheet
                    )
                    setEffectSafely(
                        ServiceOperationEffect.OpenErrorBottomSheet(dvo)
                    )
                } else {
                    // Any other failure, including an ApiError without a bottom-sheet state, shows
                    // its message in an error snackbar; a null message is passed as empty text.
                    showErrorSnackbar(throwable.message.orEmpty())
                }
            },
            onFinally = { setState(uiState.value.copy(isButtonLoading = false)) },
        ) {
            setState(uiState.value.copy(isButtonLoading = true))
            // If this call throws, the success analytics and close effect below are skipped and
            // onError handles the failure.
            val connection = serviceOperationRepository.requestServiceOperation(
                serviceId = launcher.serviceId,
                operationType = operationType,
            )
            // The success report omits the success flag and response code, which only the failure
            // report sets.
            serviceOperationAnalytics.sendServicesOperationResponse(
                action = action,
                serviceId = launcher.serviceId,
                entryPoint = launcher.entryPoint,
            )
            // The close effect returns the repository's message and the operation type to the
            // caller.
            setEffect(
                ServiceOperationEffect.CloseScreenWithSuccessResult(
                    message = connection.message,
                    type = operationType,
                )
            )
        }
    }

    private fun onServiceOperationErrorResult(result: ServiceOperationErrorBottomSheetResult) {
        // Both replenish spellings close the screen and pass the chosen action back unchanged; any
        // unmatched action is ignored.
        when (result.action) {
            ACTION_REPLENISH_BALANCE,
            ACTION_REPLENISH,
            -> setEffectSafely(ServiceOperationEffect.CloseScreenWithErrorResult(result.action))

            ACTION_SHOW_LINK -> {
                setEffectSafely(
                    ServiceOperationEffect.OpenBrowser(url = result.url)
                )
            }

            ACTION_SWITCH_TARIFF, ACTION_SHOW_CHANGE_TARIFF -> {
                // Both tariff actions log the same tariff click with the launcher's entry point
                // before opening tariff change.
                serviceOperationAnalytics.sendShowTariffsClick(launcher.entryPoint)
                setEffectSafely(ServiceOperationEffect.OpenChangeTariff)
            }
        }
    }

    private fun showErrorSnackbar(message: String) {
        setEffectSafely(
            ServiceOperationEffect.ShowSnackbar(
                message = ResourceText.String(message),
                snackbarType = SnackbarType.Error,
            )
        )
    }
}

/**
 * These values are matched case-sensitively against button and error-sheet actions, so they must
 * equal those strings exactly.
 */
private const val ACTION_CANCEL = "cancel"

private const val ACTION_REPLENISH_BALANCE = "replenishBalance"

private const val ACTION_SWITCH_TARIFF = "switchTariff"

private const val ACTION_SHOW_LINK = "showLink"

private const val ACTION_SHOW_CHANGE_TARIFF = "showChangeTariff"

private const val ACTION_REPLENISH = "replenish"
