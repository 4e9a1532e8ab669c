/*
 * Drives a roaming service detail screen. On creation it clears any snackbar and loads the
 * requested service together with its related services, then renders whichever one is selected. UI
 * actions come in through action and go to handlers. Some log analytics and emit one-off effects,
 * such as navigation, bottom sheets or the condition link. Others call the service repository to
 * plug, unplug or reconnect the selected service. Screen state lives in the delegated controller's
 * uiState, and the loaded list is kept in services, so switching tabs re-renders without another
 * request.
 */
package kz.talrevia.roaming.impl.service.detail.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.talrevia.core.ui.compose.mvi.DefaultScreenController
import kz.talrevia.core.ui.compose.mvi.ScreenController
import kz.talrevia.core.ui.compose.utils.immutableListOf
import kz.talrevia.core.ui.compose.widget.snackbar.SnackbarInfo
import kz.talrevia.roaming.impl.common.analytics.RoamingAnalytics
import kz.talrevia.roaming.impl.service.detail.domain.models.Service
import kz.talrevia.roaming.impl.service.detail.domain.repository.ServiceDetailRepository
import kz.talrevia.service.api.feature.service.domain.repository.ServiceRepository
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.BaseError
import kz.zalvafen.core.domain.error.ErrorMessageFactory
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe

/**
 * Implements ScreenController by delegating to DefaultScreenController. The initial state carries
 * only the launcher's serviceId, and every other field is filled once the detail request succeeds.
 */
internal class ServiceDetailViewModel(
    private val launcher: ServiceDetailLauncher,
    private val serviceDetailRepository: ServiceDetailRepository,
    private val roamingAnalytics: RoamingAnalytics,
    private val serviceRepository: ServiceRepository,
    private val errorMessageFactory: ErrorMessageFactory
) : ViewModel(), ScreenController<ServiceDetailAction, ServiceDetailUiState, ServiceDetailEffect> by DefaultScreenController(
    ServiceDetailUiState(
        serviceId = launcher.serviceId
    )
) {

    /**
     * Holds the list from the last successful load. It stays empty until getDetail succeeds, so a
     * tab click that arrives earlier finds no match and changes nothing.
     */
    private var services: List<Service> = listOf()

    /**
     * The snackbar is cleared before loading starts, so a leftover message never shows over the
     * fresh request. Both calls launch their own coroutines.
     */
    init {
        clearSnackbarInfo()
        getDetail()
    }

    /**
     * Maps each incoming action to one handler. A user tab click goes through
     * handleServiceClicked, which logs analytics, while the initial selection after loading skips
     * it.
     */
    override fun action(action: ServiceDetailAction) {
        when (action) {
            is ServiceDetailAction.OnCloseMessage -> clearSnackbarInfo()
            is ServiceDetailAction.OnBackPressed -> onBackPressed()
            is ServiceDetailAction.OnServiceClicked -> handleServiceClicked(action.serviceId)
            is ServiceDetailAction.OnConditionClicked -> onServiceConditionMoreClicked(action.url)
            is ServiceDetailAction.OnMainActionButtonClicked -> onMainActionButtonClicked(action.action)
            is ServiceDetailAction.OnPlugClicked -> onPlugServiceClicked()
            is ServiceDetailAction.OnUnplugClicked -> onUnplugServiceClicked()
            is ServiceDetailAction.OnReconnectClicked -> onReconnectServiceClicked()
            is ServiceDetailAction.OnRefillBalanceButtonClicked -> onRefillBalanceButtonClicked()
        }
    }

    private fun onBackPressed() {
        viewModelScope.launchSafe {
            setEffect(ServiceDetailEffect.BackToPreviousPage)
        }
    }

    private fun onRefillBalanceButtonClicked() {
        // The analytics id is the selected tab's id, or an empty string when no tab is selected
        // yet. Closing any snackbar here lets the refill flow start without a stale error on
        // screen.
        roamingAnalytics.onServiceDetailScreenRefillBalaceClick(serviceId = uiState.value.selectedScrollInfo?.id.orEmpty())
        clearSnackbarInfo()
    }

    /**
     * The action string is matched against three literals. Any other value logs nothing, but the
     * confirm bottom sheet still opens with the current buttonSheet.
     */
    private fun onMainActionButtonClicked(action: String) {
        when (action) {
            "disconnect" -> roamingAnalytics.onServiceDetailScreenDisconnectClick(serviceId = uiState.value.selectedScrollInfo?.id.orEmpty())
            "connect" -> roamingAnalytics.onServiceDetailScreenConnectClick(serviceId = uiState.value.selectedScrollInfo?.id.orEmpty())
            "reconnect" -> roamingAnalytics.onServiceDetailScreenReconnectClick(serviceId = uiState.value.selectedScrollInfo?.id.orEmpty())
        }
        viewModelScope.launchSafe {
            setEffect(
                effect = ServiceDetailEffect.OpenServiceConnectionConfirmBottomSheet(buttonSheet = uiState.value.buttonSheet)
            )
        }
    }

    private fun onServiceConditionMoreClicked(url: String) {
        roamingAnalytics.onServiceDetailScreenPackageMoreClick(serviceId = uiState.value.selectedScrollInfo?.id.orEmpty())
        viewModelScope.launchSafe {
            setEffect(
                effect = ServiceDetailEffect.OpenCondition(url = url)
            )
        }
    }

    private fun onReconnectServiceClicked() {
        // Without a selected tab, the handler returns before any request, so the loading flag is
        // never raised.
        val serviceId = uiState.value.selectedScrollInfo?.id ?: return
        viewModelScope.launchSafe(
            onError = { handleFailedState(it) },
            onFinally = {
                setState(
                    state = uiState.value.copy(loading = false)
                )
            }
        ) {
            // The progress flag is raised inside the coroutine, and onFinally lowers it again.
            // A failure goes to handleFailedState, so the success page opens only after the call
            // returns.
            setState(
                state = uiState.value.copy(loading = true)
            )
            val plug = serviceRepository.reconnectService(serviceId = serviceId)
            setEffect(effect = ServiceDetailEffect.OpenSuccessPage(plug))
        }
    }

    private fun onPlugServiceClicked() {
        // Follows the same loading, error and success pattern as reconnect, and also records the
        // popup connect click before the request.
        val serviceId = uiState.value.selectedScrollInfo?.id ?: return
        roamingAnalytics.onPopupConnectClick(serviceId)
        viewModelScope.launchSafe(
            onError = { handleFailedState(it) },
            onFinally = {
                setState(
                    state = uiState.value.copy(loading = false)
                )
            }
        ) {
            setState(
                state = uiState.value.copy(loading = true)
            )
            val plug = serviceRepository.plugService(serviceId = serviceId)
            setEffect(effect = ServiceDetailEffect.OpenSuccessPage(plug))
        }
    }

    private fun onUnplugServiceClicked() {
        // Mirrors plug: the popup disconnect click is logged first, then the unplug result opens
        // the success page.
        val serviceId = uiState.value.selectedScrollInfo?.id ?: return
        roamingAnalytics.onPopupDisconnectClick(serviceId)
        viewModelScope.launchSafe(
            onError = { handleFailedState(it) },
            onFinally = {
                setState(
                    state = uiState.value.copy(loading = false)
                )
            }
        ) {
            setState(
                state = uiState.value.copy(loading = true)
            )
            val unplug = serviceRepository.unplugService(serviceId = serviceId)
            setEffect(effect = ServiceDetailEffect.OpenSuccessPage(unplug))
        }
    }

    /**
     * Raises no loading flag. On failure the error goes to handleFailedState, services stays empty
     * and the state keeps only its initial serviceId.
     */
    private fun getDetail() {
        viewModelScope.launchSafe(
            onError = { handleFailedState(it) }
        ) {
            val services = serviceDetailRepository.getServiceDetailAndRelated(
                serviceId = launcher.serviceId
            )
            handleSuccess(services)
        }
    }

    private fun handleSuccess(services: List<Service>) {
        // The field is assigned before selection because onServiceClicked reads it. The launcher's
        // id is then selected. If that id is absent from the response, the state is left
        // unchanged.
        this.services = services
        onServiceClicked(launcher.serviceId)
    }

    private fun handleServiceClicked(serviceId: String) {
        roamingAnalytics.onServiceDetailScreenPackageClick(serviceId = serviceId)
        onServiceClicked(serviceId)
    }

    private fun onServiceClicked(serviceId: String) {
        // For services with ids a and b, a click on c returns here and leaves the screen as it
        // was. A click on b renders b, with both tabs listed and b selected.
        val selected = services.firstOrNull { it.id == serviceId } ?: return
        val scrollInfo = immutableListOf(
            services.map { ServiceDetailUiState.ScrollInfo(id = it.id, name = it.scrollInfo?.title.orEmpty()) }
        )
        // Every service becomes a scroll tab, and a missing scrollInfo title shows as an empty
        // label. The selected tab is the entry with the selected service's id. actionButton and
        // action come only from the first button.
        setState(
            state = uiState.value.copy(
                bannerUrl = selected.bannerUrl,
                title = selected.title,
                subTitle = selected.subtitle,
                buttonSheet = selected.buttonSheet,
                scrollInfoItems = scrollInfo,
                selectedScrollInfo = scrollInfo.firstOrNull { it.id == selected.id },
                buttons = selected.buttons,
                price = selected.price?.price.orEmpty(),
                priceDescription = selected.price?.description.orEmpty(),
                isConnected = selected.statusInfo?.isConnected() == true,
                statusText = selected.statusInfo?.text,
                resources = selected.resources,
                description = selected.description,
                conditionText = selected.showConditions?.button.orEmpty(),
                conditionUrl = selected.showConditions?.url.orEmpty(),
                actionButton = selected.buttons.firstOrNull()?.text.orEmpty(),
                action = selected.buttons.firstOrNull()?.action.orEmpty()
            )
        )
    }

    /**
     * Throwables that are neither the OS102 ApiError nor a BaseError produce no effect or message.
     */
    private suspend fun handleFailedState(throwable: Throwable) {
        // OS102 leads the user to replenish the balance
        if (throwable is ApiError && throwable.backendErrorCode == "OS102") {
            setEffect(ServiceDetailEffect.OpenReplenishBalanceErrorBottomSheet)
        } else if (throwable is BaseError) {
            // The factory supplies the error text and falls back to a default message when none is
            // found for this error.
            showStateMessage(
                message = errorMessageFactory.getErrorMessageOrDefault(throwable),
                type = SnackbarType.Error
            )
        }
    }

    /**
     * Replaces any snackbar already shown with this message and type.
     */
    private fun showStateMessage(message: String, type: SnackbarType) {
        viewModelScope.launchSafe {
            setState(
                state = uiState.value.copy(snackbarInfo = SnackbarInfo(message = message, type = type))
            )
        }
    }

    /**
     * Runs on init, on the close-message action and on the refill click, and leaves all other
     * state fields as they are.
     */
    private fun clearSnackbarInfo() {
        viewModelScope.launchSafe {
            setState(
                state = uiState.value.copy(snackbarInfo = null)
            )
        }
    }

}
