/*
 * Drives the roaming service detail screen by loading the opened service with its related
 * services, caching them in services and projecting the selected one into ServiceDetailUiState.
 * Every UI action enters through action and ends in a state update, a one-shot effect, or both. A
 * load runs getDetail, then handleGetDetailSuccess, then onServiceClicked, and that last step also
 * clears the loading flags. An operation on the selected service runs through serviceController
 * when a SuccessfulConfirmation arrives in interceptNavigationResult, and it then reloads the
 * detail or opens a result screen. Failures from both paths go to handleFailedState, which picks a
 * bottom sheet, a snackbar or a fullscreen error.
 */
package kz.zalvafen.roaming.impl.presentation.screen.detail

import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.DefaultViewModel
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher
import kz.zalvafen.result.api.presentation.mapper.ExtraActionDvoMapper
import kz.zalvafen.result.api.presentation.mapper.ScreenDvoMapper
import kz.zalvafen.result.api.presentation.model.ChevronDvo
import kz.zalvafen.roaming.api.presentation.screen.detail.ServiceDetailLauncher
import kz.zalvafen.roaming.impl.domain.exception.InsufficientFundsForServiceException
import kz.zalvafen.roaming.impl.domain.model.RoamingDetailsItem
import kz.zalvafen.roaming.impl.domain.model.ServiceOperationType
import kz.zalvafen.roaming.impl.domain.model.ServicePlug
import kz.zalvafen.roaming.impl.domain.repository.ServiceDetailRepository
import kz.zalvafen.roaming.impl.presentation.analitycs.RoamingAnalytics
import kz.zalvafen.roaming.impl.presentation.screen.detail.behavior.ServiceOperationResultBehavior
import kz.zalvafen.roaming.impl.presentation.screen.detail.mapper.ServiceWidgetDvoMapper
import kz.zalvafen.roaming.impl.presentation.screen.detail.model.ServiceDetailBottomBarDvo
import kz.zalvafen.roaming.impl.presentation.screen.detail.model.ServiceDetailTopBarDvo
import kz.zalvafen.roaming.impl.presentation.screen.detail.model.ServicePriceDvo
import kz.zalvafen.roaming.impl.presentation.screen.detail.confirmation.SuccessfulConfirmation

private const val DISCONNECT = "disconnect"
private const val REPLENISH = "replenish"
private const val CONNECT = "connect"
private const val RECONNECT = "reconnect"

internal class ServiceDetailViewModel(
    operatorType: OperatorType,
    private val launcher: ServiceDetailLauncher,
    private val serviceDetailRepository: ServiceDetailRepository,
    private val roamingAnalytics: RoamingAnalytics,
    private val serviceWidgetDvoMapper: ServiceWidgetDvoMapper,
    private val screenDvoMapper: ScreenDvoMapper,
    private val extraActionDvoMapper: ExtraActionDvoMapper,
) : DefaultViewModel<ServiceDetailAction, ServiceDetailUiState, ServiceDetailEffect>(
    initialUiState = ServiceDetailUiState(
        operatorType = operatorType
    )
) {
    /**
     * Cache of the last successful load, replaced on each one. onServiceClicked only looks
     * services up here, so switching services needs no network call but does depend on a prior
     * load.
     */
    private var services: List<RoamingDetailsItem> = emptyList()

    init {
        // The first load starts as soon as the view model is created and uses the shimmer, which
        // matches the initial Loading state.
        getDetail()
    }

    override fun action(action: ServiceDetailAction) {
        when (action) {
            is ServiceDetailAction.OnRefreshPage -> getDetail(LoadingType.PullToRefresh)
            is ServiceDetailAction.OnRefreshPageAfterError -> getDetail()
            is ServiceDetailAction.OnBackPressed -> onBackPressed()
            is ServiceDetailAction.WidgetIntCallsClicked -> onDiscountCountiesClicked()
            is ServiceDetailAction.OnServiceClicked -> handleServiceClicked(action.serviceId)
            is ServiceDetailAction.OnConditionClicked -> onServiceConditionMoreClicked(url = action.url, title = action.title)
            is ServiceDetailAction.OnUrlClicked -> onServiceDescriptionUrlClicked(url = action.url, title = action.title)
            is ServiceDetailAction.OnMainActionButtonClicked -> onMainActionButtonClicked(action = action.action)
            is ServiceDetailAction.OnInterceptionNavigationResult -> interceptNavigationResult(navigationResult = action.serviceId)
        }
    }

    /**
     * Only a SuccessfulConfirmation is acted on, and its action string selects the step.
     * "replenish" opens the refill sheet without a server call, the three operation strings map to
     * Unplug, Plug and Reconnect, and any other value or result type is ignored.
     */
    private fun interceptNavigationResult(navigationResult: Any?) {
        if (navigationResult is SuccessfulConfirmation) {
            when (val action = navigationResult.action) {
                "replenish" -> onRefillBalanceButtonClicked()

                "disconnect" -> serviceController(
                    action = action,
                    operationType = ServiceOperationType.Unplug
                )

                "connect" -> serviceController(
                    action = action,
                    operationType = ServiceOperationType.Plug
                )

                "reconnect" -> serviceController(
                    action = action,
                    operationType = ServiceOperationType.Reconnect
                )
                else -> Unit
            }
        }
    }

    private fun onBackPressed() {
        setEffectSafely(
            effect = ServiceDetailEffect.BackToPreviousPage
        )
    }

    private fun onDiscountCountiesClicked() {
        roamingAnalytics.onDiscountCallAbroadClick()
        setEffectSafely(
            effect = ServiceDetailEffect.OpenDiscountCountries
        )
    }

    /**
     * The analytics event carries the selected service id, or an empty id when nothing is selected
     * yet.
     */
    private fun onRefillBalanceButtonClicked() {
        roamingAnalytics.onServiceDetailScreenRefillBalanceClick(
            serviceId = uiState.value.selectedScrollInfo?.id.orEmpty()
        )
        setEffectSafely(
            effect = ServiceDetailEffect.OpenReplenishBalanceBottomSheet
        )
    }

    private fun onMainActionButtonClicked(
        action: String,
    ) {
        roamingAnalytics.onRoamingEventActionButtonClicked(
            action = action,
            serviceId = uiState.value.selectedScrollInfo?.id.orEmpty()
        )
        // The confirmation sheet is built from the selected service's bottomSheet. When that is
        // null, every text and the action are empty strings. The first button supplies the primary
        // text and the action, and the last button supplies the secondary text. For buttons
        // [Cancel, Connect], primary is "Cancel" and secondary is "Connect". With a single button,
        // both texts are its title.
        uiState.value.bottomSheet.run {
            val title = this?.title.orEmpty()
            val subtitle = this?.subtitle.orEmpty()
            val negative = this?.buttons?.firstOrNull()?.title.orEmpty()
            val positive = this?.buttons?.lastOrNull()?.title.orEmpty()
            val positiveAction = this?.buttons?.firstOrNull()?.action.orEmpty()
            setEffectSafely(
                effect = ServiceDetailEffect.OpenServiceConnectionConfirmBottomSheet(
                    title = title,
                    description = subtitle,
                    primaryButtonText = negative,
                    secondaryButtonText = positive,
                    action = positiveAction
                )
            )
        }
    }

    private fun onServiceDescriptionUrlClicked(url: String, title: String?) {
        setEffectSafely(
            effect = ServiceDetailEffect.OpenBrowser(
                url = url,
                title = title,
            )
        )
    }

    /**
     * Opens the same browser effect as the description link, but also records the package-more
     * analytics event.
     */
    private fun onServiceConditionMoreClicked(url: String, title: String?) {
        roamingAnalytics.onServiceDetailScreenPackageMoreClick(
            serviceId = uiState.value.selectedScrollInfo?.id.orEmpty()
        )
        setEffectSafely(
            effect = ServiceDetailEffect.OpenBrowser(
                url = url,
                title = title,
            )
        )
    }

    private fun serviceController(
        action: String,
        operationType: ServiceOperationType
    ) {
        // With no selected service the id is null and nothing happens at all: no request, no
        // loader and no analytics event.
        uiState.value.selectedScrollInfo
            ?.id
            ?.let { roamingId ->
                viewModelScope.launchSafe(
                    onError = {
                        handleFailedState(it)
                        roamingAnalytics.trackOnRoamingActionResponseEvent(
                            action = action,
                            responseCode = "error",
                            isSuccess = false,
                            serviceId = roamingId,
                        )
                    }
                ) {
                    // Blocking is raised inside the coroutine, so the catch path clears it through
                    // handleFailedState. On success, the reload's onServiceClicked clears it, or
                    // handleSuccessServiceOperation before it opens the result screen.
                    setState(
                        uiState.value.copy(
                            isBlockingProgressDialogVisible = true
                        )
                    )
                    val response = serviceDetailRepository.postServiceOperation(
                        serviceId = roamingId,
                        operationType = operationType
                    )
                    // Success is tracked once the request returns, before its result is inspected.
                    // The error event in onError is sent after handleFailedState has already
                    // updated the state.
                    roamingAnalytics.trackOnRoamingActionResponseEvent(
                        action = action,
                        responseCode = "success",
                        isSuccess = true,
                        serviceId = roamingId,
                    )
                    // A null result means there is no result screen, so the server message is
                    // shown as a success snackbar. The detail is then reloaded under the blocking
                    // loader so the new status is shown.
                    if (response.result == null) {
                        showSnackbar(
                            message = response.message,
                            type = SnackbarType.Success
                        )
                        getDetail(LoadingType.Blocking)
                    } else {
                        handleSuccessServiceOperation(
                            result = response.result
                        )
                    }
                }
            }
    }

    /**
     * The loading type only decides which indicator is raised. Shimmer swaps the content for
     * Loading, while PullToRefresh and Blocking keep the current content on screen. Whatever is
     * selected, the request always uses the id the screen was opened with, and the response also
     * carries the related services.
     */
    private fun getDetail(loadingType: LoadingType = LoadingType.Shimmer) {
        viewModelScope.launchSafe(
            onError = { throwable -> handleFailedState(throwable) }
        ) {
            when (loadingType) {
                LoadingType.Shimmer -> setState(uiState.value.copy(lceState = LCEState.Loading))
                LoadingType.PullToRefresh -> setState(uiState.value.copy(isPullToRefresh = true))
                LoadingType.Blocking -> setState(uiState.value.copy(isBlockingProgressDialogVisible = true))
            }
            val response = serviceDetailRepository.getServiceDetailAndRelated(
                serviceId = launcher.serviceId,
            )
            handleGetDetailSuccess(response)
        }
    }

    private fun handleGetDetailSuccess(response: List<RoamingDetailsItem>) {
        services = response
        val currentScrollInfo = uiState.value.selectedScrollInfo
        // After a reload the current selection is kept if its id is still in the fresh list.
        // Otherwise it falls back to the id the screen was opened with.
        if (currentScrollInfo != null) {
            // Keeping the selection goes through handleServiceClicked, so a reload also records a
            // package-click analytics event. The fallback below calls onServiceClicked directly
            // and records none.
            currentScrollInfo.id.takeIf { id -> services.any { it.id == id } }?.let { roamingId ->
                handleServiceClicked(serviceId = roamingId)
                return
            }
        }
        onServiceClicked(launcher.serviceId)
    }

    private fun handleServiceClicked(serviceId: String) {
        roamingAnalytics.onServiceDetailScreenPackageClick(serviceId = serviceId)
        onServiceClicked(serviceId = serviceId)
    }

    /**
     * Rebuilds the whole screen state from the cached item with the given id. It also clears both
     * loading flags, which is how every successful load or switch ends its indicator.
     */
    private fun onServiceClicked(serviceId: String) {
        // An id absent from the cache fails the load: handleFailedState clears the loading flags
        // set by getDetail and shows the fullscreen error.
        val selectedService = services.find { it.id == serviceId }
            ?: return handleFailedState(NoSuchElementException(serviceId))
        // The switcher lists every cached service, not only the selected one. A service without
        // scroll info or a price gets an empty name or price.
        val scrollInfo = ImmutableList(services.map {
            ServiceDetailUiState.ScrollInfo(
                id = it.id,
                name = it.serviceScrollInfo?.title.orEmpty(),
                price = it.servicePrice?.price.orEmpty(),
            )
        })
        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                topBarDvo = ServiceDetailTopBarDvo(
                    bannerUrl = selectedService.bannerUrl,
                    title = selectedService.title,
                    subtitle = selectedService.subtitle,
                ),
                bottomSheet = selectedService.bottomSheet,
                scrollInfoItems = scrollInfo,
                selectedScrollInfo = scrollInfo.find { it.id == selectedService.id },
                price = ServicePriceDvo(
                    icon = selectedService.servicePrice?.icon.orEmpty(),
                    price = selectedService.servicePrice?.price.orEmpty(),
                    description = selectedService.servicePrice?.description.orEmpty()
                ),
                statusText = selectedService.statusInfo?.text,
                // The whole resource list is held as a single element
                resources = immutableListOf(selectedService.resources),
                description = selectedService.description,
                conditionText = selectedService.showConditions?.button,
                conditionUrl = selectedService.showConditions?.url.orEmpty(),
                bottomBar = ServiceDetailBottomBarDvo(
                    action = selectedService.buttons.firstOrNull()?.action.orEmpty(),
                    text = selectedService.buttons.firstOrNull()?.title.orEmpty()
                ),
                isPullToRefresh = false,
                isBlockingProgressDialogVisible = false,
                widgets = serviceWidgetDvoMapper.map(selectedService.widgets)
            )
        )
    }

    /**
     * Both progress flags are cleared before the error is classified, so no indicator stays up
     * whichever branch runs below.
     */
    private fun handleFailedState(throwable: Throwable) {
        setState(
            uiState.value.copy(
                isPullToRefresh = false,
                isBlockingProgressDialogVisible = false
            )
        )
        // The first matching branch wins. Insufficient funds gets its own sheet, other API errors
        // become a snackbar over the current content (or the fullscreen error while the first load
        // has none), and everything else becomes a fullscreen error.
        when (throwable) {
            is InsufficientFundsForServiceException -> {
                setEffectSafely(
                    effect = ServiceDetailEffect.OpenReplenishBalanceErrorBottomSheet(
                        title = throwable.title,
                        description = throwable.subtitle,
                        buttonText = throwable.button,
                        buttonAction = throwable.action
                    )
                )
            }

            is ApiError -> {
                if (uiState.value.lceState is LCEState.Loading) {
                    showFullscreenError(throwable = throwable)
                } else {
                    // A null exception message becomes an empty snackbar text.
                    showSnackbar(
                        message = throwable.message.orEmpty()
                    )
                }
            }

            else -> showFullscreenError(throwable = throwable)
        }
    }

    /**
     * Errors are the default snackbar type. The operation paths pass Success explicitly.
     */
    private fun showSnackbar(
        message: String,
        type: SnackbarType = SnackbarType.Error,
    ) {
        setEffectSafely(
            effect = ServiceDetailEffect.ShowSnackbar(
                message = ResourceText.String(message),
                snackbarType = type,
            )
        )
    }

    private suspend fun handleSuccessServiceOperation(
        result: ServicePlug.Result
    ) {
        // A non-empty screen title means the server sent a result page to show. Otherwise only an
        // optional message arrives, followed by a blocking reload, as in the null-result case in
        // serviceController.
        if (result.screen.title.isNotEmpty()) {
            // No reload follows the result screen, so the blocking loader raised for the operation
            // is cleared here.
            setState(uiState.value.copy(isBlockingProgressDialogVisible = false))
            setEffect(
                effect = ServiceDetailEffect.OpenResult(
                    launcher = ResultLauncher(
                        pageCode = result.pageCode,
                        behavior = ServiceOperationResultBehavior(
                            pageCode = result.pageCode.orEmpty(),
                            screenDvo = screenDvoMapper.map(result.screen),
                            chevrons = result.extraActions
                                .map { action -> extraActionDvoMapper.map(action) }
                                .filterIsInstance<ChevronDvo>()
                        )
                    )
                )
            )
        } else {
            result.message?.let { message ->
                showSnackbar(
                    message = message,
                    type = SnackbarType.Success
                )
            }
            getDetail(loadingType = LoadingType.Blocking)
        }
    }

    /**
     * Clearing bottomBar removes the action button under the error view. All other fields keep
     * their last values, and a retry through OnRefreshPageAfterError starts a new shimmer load.
     */
    private fun showFullscreenError(throwable: Throwable) {
        setState(
            uiState.value.copy(
                lceState = LCEState.Error(throwable = throwable),
                bottomBar = null
            )
        )
    }
}
