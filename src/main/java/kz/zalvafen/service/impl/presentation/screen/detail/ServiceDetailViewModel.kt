/*
 * Drives the service detail screen: on creation it loads details for the launcher's service id,
 * stores them in ServiceDetailUiState and marks one as selected, then turns each
 * ServiceDetailAction into a state copy or a one-off ServiceDetailEffect that opens a browser,
 * ringtone, refill, tariff or operation screen. The selected detail in state is the shared source
 * for serviceId, serviceTitle and the operation bottom sheets, so most handlers read it rather
 * than the launcher. Button and widget actions arrive as plain strings and are matched against the
 * companion constants. Results from screens opened here come back through
 * OnInterceptionNavigationResult and end as a success snackbar or a refill screen.
 */
package kz.zalvafen.service.impl.presentation.screen.detail

import androidx.lifecycle.viewModelScope
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.chooserefill.api.domain.model.ChooseRefillType
import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.mfs.common.presentation.model.entry.FromPage
import kz.zalvafen.ringtone.api.presentation.navigation.RingtoneNavigationResult
import kz.zalvafen.ringtone.api.presentation.screen.list.RingtoneListLauncher
import kz.zalvafen.ringtone.api.presentation.screen.main.RingtonesLauncher
import kz.zalvafen.service.api.presentation.model.ServiceEntryPoint
import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher
import kz.zalvafen.service.api.presentation.screen.operation.ServiceOperationLauncher
import kz.zalvafen.service.api.presentation.screen.operation.ServiceOperationResult
import kz.zalvafen.service.impl.domain.exception.ServiceResponseException
import kz.zalvafen.service.impl.domain.model.ServiceStatus
import kz.zalvafen.service.impl.domain.repository.ServiceRepository
import kz.zalvafen.service.impl.presentation.analytics.detail.ServiceDetailAnalytics
import kz.zalvafen.service.impl.presentation.mapper.ServiceDetailDvoMapper
import kz.zalvafen.service.impl.presentation.mapper.ServiceErrorParamsLCEStateStatusMapper
import kz.zalvafen.service.impl.presentation.model.ServiceDetailDvo
import kz.zalvafen.service.impl.R

private const val SHOW_CALL_LOG = "showCallLog"
private const val SHOW_CONTACTS = "showContact"
private const val ACTION_REPLENISH = "replenish"
private const val ACTION_REPLENISH_BALANCE = "replenishBalance"
private const val RFT_RINGTONE = "rft-ringtone"
private const val RFT_RINGTONE_ACTION = "show-ringtones-rft"
private const val RBT_RINGTONE = "rbt-ringtone"
private const val RBT_RINGTONE_ACTION = "show-ringtones-rbt"
private const val ACTION_SHOW_CHANGE_TARIFF = "showChangeTariff"
private const val ACTION_SWITCH_TARIFF = "switchTariff"

internal class ServiceDetailViewModel(
    private val launcher: ServiceDetailLauncher,
    private val operatorType: OperatorType,
    private val serviceRepository: ServiceRepository,
    private val serviceDetailAnalytics: ServiceDetailAnalytics,
    private val serviceDetailDvoMapper: ServiceDetailDvoMapper,
    private val serviceErrorParamsLCEStateStatusMapper: ServiceErrorParamsLCEStateStatusMapper,
) : ReplyViewModel<ServiceDetailAction, ServiceDetailUiState, ServiceDetailEffect>(
    initialUiState = ServiceDetailUiState()
) {
    /**
     * Action strings matched against the values carried by widget, button, error-screen and
     * navigation-result actions; RBT_RINGTONE and RFT_RINGTONE are the widget forms, while the
     * SHOW_RINGTONES values are what the ringtone screen receives.
     */
    companion object {
        private const val SHOW_RINGTONES_RBT = "show-ringtones-rbt"
        private const val SHOW_RINGTONES_RFT = "show-ringtones-rft"
        private const val RBT_RINGTONE = "rbt-ringtone"
        private const val RFT_RINGTONE = "rft-ringtone"
        private const val DISCONNECT = "disconnect"
        private const val RECONNECT = "reconnect"
        private const val CONNECT = "connect"
        private const val REPLENISH = "replenish"
        private const val REPLENISH_BALANCE = "replenishBalance"
        private const val CALL_LOG = "showCallLog"
        private const val CONTACT = "showContact"
        private const val SWITCH_TARIFF = "switchTariff"
        private const val SHOW_CHANGE_TARIFF = "showChangeTariff"
    }

    /**
     * Falls back to an empty string while nothing is selected, for example before the first load
     * succeeds or after a load that returned an empty list.
     */
    private val serviceTitle: String
        get() = uiState.value.selectedServiceDetail?.title.orEmpty()

    /**
     * Can differ from launcher.serviceId, since the selection changes on OnScrollInfoItemClicked
     * and a load may fall back to the first item; refresh and analytics use this value.
     */
    private val serviceId: String
        get() = uiState.value.selectedServiceDetail?.id.orEmpty()

    private val selectedServiceDetail: ServiceDetailDvo?
        get() = uiState.value.selectedServiceDetail

    /**
     * Loading starts as soon as the view model is built, so the default Content state is soon
     * replaced by Loading and then by the result.
     */
    init {
        fetchService(launcher.serviceId)
    }

    override fun action(action: ServiceDetailAction) {
        when (action) {
            is ServiceDetailAction.OnBackClicked -> {
                setEffectSafely(ServiceDetailEffect.CloseScreen)
            }

            is ServiceDetailAction.OnRefreshed -> fetchService(serviceId, action.isRefreshing)
            is ServiceDetailAction.OnScrollInfoItemClicked -> onScrollInfoItemClicked(action.serviceId)

            is ServiceDetailAction.OnHtmlUrlClicked -> {
                // The browser page is titled with the selected service's title, or an empty string
                // if none is selected.
                val browserLauncher = BrowserLauncher(
                    title = serviceTitle,
                    url = action.url
                )
                setEffectSafely(ServiceDetailEffect.OpenBrowser(browserLauncher))
            }

            is ServiceDetailAction.WidgetRightIconClicked -> onWidgetRightIconClicked(action.action)
            is ServiceDetailAction.WidgetPromotionalBlockClicked -> {
                // The genre comes from the first data entry of the block; a block with no data
                // gives an empty genreId.
                val listLauncher = RingtoneListLauncher(
                    rootDestinationId = R.id.serviceDetailFragment,
                    action = action.block.link,
                    genreId = action.block.data.firstOrNull()?.value.orEmpty()
                )
                setEffectSafely(ServiceDetailEffect.OpenVasRingtoneList(listLauncher))
            }

            is ServiceDetailAction.OnConditionButtonClicked -> onConditionButtonClicked(action.condition)
            is ServiceDetailAction.OnButtonClicked -> onButtonClicked(action.action)
            is ServiceDetailAction.OnErrorScreenButtonClicked -> onErrorScreenButtonClicked(action.action)
            is ServiceDetailAction.OnInterceptionNavigationResult -> onInterceptionNavigationResult(action.result)

            is ServiceDetailAction.OnContentScrollChanged -> {
                // Scroll positions are only stored in state; nothing else in this class reads
                // them.
                val position = ServiceDetailUiState.ContentScrollPosition(action.value)
                setState(uiState.value.copy(contentScrollPosition = position))
            }

            is ServiceDetailAction.OnWidgetsScrollChanged -> {
                val position = ServiceDetailUiState.WidgetsScrollPosition(
                    index = action.index, offset = action.offset
                )
                setState(uiState.value.copy(widgetsScrollPosition = position))
            }
        }
    }

    /**
     * With isRefreshing true the current content stays visible and only the refresh flag is set;
     * otherwise the whole screen switches to Loading. Both success and failure clear isRefreshing
     * and send a screen-view event, the failure one without a status. A ServiceResponseException
     * is turned into a state by the mapper from its params, and any other error becomes a plain
     * LCEState.Error.
     */
    private fun fetchService(serviceId: String, isRefreshing: Boolean = false) {
        viewModelScope.launchSafe(
            onError = { error ->
                serviceDetailAnalytics.sendServiceScreenView(serviceId = serviceId)
                val state = if (error is ServiceResponseException) {
                    serviceErrorParamsLCEStateStatusMapper.map(error.params)
                } else LCEState.Error(throwable = error)
                setState(uiState.value.copy(lceState = state, isRefreshing = false))
            },
            block = {
                if (isRefreshing) setState(uiState.value.copy(isRefreshing = true))
                else setState(uiState.value.copy(lceState = LCEState.Loading))
                val list = serviceRepository.getServiceDetails(serviceId = serviceId).map {
                    serviceDetailDvoMapper.map(it)
                }
                val detail = list.find { it.id == serviceId } ?: list.firstOrNull()
                serviceDetailAnalytics.sendServiceScreenView(
                    serviceId = serviceId, status = detail?.statusInfo?.status?.name
                )
                setState(
                    uiState.value.copy(
                        isRefreshing = false,
                        lceState = LCEState.Content,
                        selectedServiceDetail = detail,
                        serviceDetails = ImmutableList(list)
                    )
                )
            }
        )
    }

    /**
     * An id missing from the stored list sets the selection to null, which empties serviceId and
     * serviceTitle.
     */
    private fun onScrollInfoItemClicked(serviceId: String) {
        val serviceDetail = uiState.value.serviceDetails.find { it.id == serviceId }
        setState(uiState.value.copy(selectedServiceDetail = serviceDetail))
    }

    private fun onWidgetRightIconClicked(action: String) {
        // The click is logged for every action string, including ones that open nothing below.
        serviceDetailAnalytics.sendServiceWidgetsClick(serviceId = serviceId, action = action)
        when (action) {
            CALL_LOG -> setEffectSafely(ServiceDetailEffect.OpenVasCallLogs)
            CONTACT -> setEffectSafely(ServiceDetailEffect.OpenVasContacts)
            // The widget action is translated for the ringtone screen (rbt-ringtone becomes
            // show-ringtones-rbt) while the untranslated value is passed on as myRingtoneAction.
            RBT_RINGTONE, RFT_RINGTONE -> {
                // Widget icon actions map to the matching ringtone screen actions
                val launcher = RingtonesLauncher(
                    action = when (action) {
                        RBT_RINGTONE -> SHOW_RINGTONES_RBT
                        RFT_RINGTONE -> SHOW_RINGTONES_RFT
                        else -> String.empty
                    },
                    rootDestinationId = R.id.serviceDetailFragment,
                    myRingtoneAction = action
                )
                setEffectSafely(ServiceDetailEffect.OpenVasRingtones(launcher))
            }
        }
    }

    private fun onConditionButtonClicked(condition: ServiceDetailDvo.Condition) {
        // The analytics page is always ServiceEntryPoint.Services, and the browser opens the
        // condition's own title and URL.
        serviceDetailAnalytics.sendServiceMoreClick(
            serviceId = serviceId, page = ServiceEntryPoint.Services
        )
        val browser = BrowserLauncher(title = condition.title, url = condition.url)
        setEffectSafely(ServiceDetailEffect.OpenBrowser(browser))
    }

    private fun onButtonClicked(action: String) {
        when (action) {
            SHOW_RINGTONES_RBT, SHOW_RINGTONES_RFT -> handleRingtoneActions(action)
            DISCONNECT, CONNECT, RECONNECT -> {
                // Returns without any effect when nothing is selected or the selected detail
                // yields no bottom sheet for this action.
                val bottomSheet = selectedServiceDetail?.getOperationBottomSheet(action = action)
                    ?: return
                val launcher = ServiceOperationLauncher(
                    serviceId = serviceId, entryPoint = ServiceEntryPoint.Services, bottomSheetDvo = bottomSheet
                )
                setEffectSafely(ServiceDetailEffect.OpenServiceOperationBottomSheet(launcher))
            }

            REPLENISH, REPLENISH_BALANCE -> {
                // The pay click is logged only when the selected detail has a status, but the
                // refill screen opens either way.
                selectedServiceDetail?.statusInfo?.status?.let { status ->
                    serviceDetailAnalytics.sendServicePayClick(serviceId = serviceId, status = status.name)
                }
                // This when has no else branch, so it must name every OperatorType value to
                // compile.
                val fromPage = when (operatorType) {
                    OperatorType.Tele2 -> FromPage.TELE2_MAIN_PAGE
                    OperatorType.Talrevia -> FromPage.TALREVIA_MAIN_PAGE
                }
                // A regular refill here, unlike the NOT_ENOUGH_BALANCE refill opened after a
                // failed operation.
                val launcher = ChooseRefillLauncher(
                    destinationToReturn = R.id.serviceDetailFragment, fromPageName = fromPage.name,
                    chooseRefillType = ChooseRefillType.REGULAR
                )
                setEffectSafely(ServiceDetailEffect.OpenMFSRefillBalance(launcher))
            }
        }
    }

    private fun handleRingtoneActions(action: String) {
        val status = uiState.value.selectedServiceDetail?.statusInfo?.status
        // A CONNECTED service logs a change-melody click; any other status, or none, logs a
        // choose-melody click.
        when (status) {
            ServiceStatus.CONNECTED -> serviceDetailAnalytics.sendRingtoneChangeMelodyClick()
            else -> serviceDetailAnalytics.sendRingtoneChooseMelodyClick()
        }
        // Unlike the widget path, the button action is passed through unchanged and no
        // myRingtoneAction is set.
        val launcher = RingtonesLauncher(
            action = action, rootDestinationId = R.id.serviceDetailFragment
        )
        setEffectSafely(ServiceDetailEffect.OpenVasRingtones(launcher))
    }

    /**
     * Tariff actions open the change-tariff screen; any other string retries the load with
     * launcher.serviceId, the id the screen was opened with, not the current selection.
     */
    private fun onErrorScreenButtonClicked(action: String) {
        when (action) {
            SWITCH_TARIFF, SHOW_CHANGE_TARIFF -> {
                serviceDetailAnalytics.sendShowTariffsClick()
                setEffectSafely(ServiceDetailEffect.OpenChangeTariff)
            }

            else -> fetchService(serviceId = launcher.serviceId)
        }
    }

    /**
     * Null and unknown result types are ignored, as is an Error whose action is not a replenish
     * action.
     */
    private fun onInterceptionNavigationResult(result: Any?) {
        when (result) {
            is ServiceOperationResult.Success -> showSuccessSnackbar(result.message)
            is ServiceOperationResult.Error -> when (result.action) {
                // A failed operation carrying a replenish action opens the refill screen with
                // NOT_ENOUGH_BALANCE.
                REPLENISH, REPLENISH_BALANCE -> {
                    val fromPage = when (operatorType) {
                        OperatorType.Tele2 -> FromPage.TELE2_MAIN_PAGE
                        OperatorType.Talrevia -> FromPage.TALREVIA_MAIN_PAGE
                    }
                    val launcher = ChooseRefillLauncher(
                        destinationToReturn = R.id.serviceDetailFragment, fromPageName = fromPage.name,
                        chooseRefillType = ChooseRefillType.NOT_ENOUGH_BALANCE
                    )
                    setEffectSafely(ServiceDetailEffect.OpenMFSRefillBalance(launcher))
                }
            }
            is RingtoneNavigationResult -> {
                // A ringtone result shows a snackbar only when it carries a message.
                result.message?.let(::showSuccessSnackbar)
            }
        }
    }

    /**
     * The raw message is wrapped as ResourceText.String, so it is shown as given rather than
     * looked up as a resource.
     */
    private fun showSuccessSnackbar(message: String) {
        setEffectSafely(
            ServiceDetailEffect.ShowSnackbar(
                message = ResourceText.String(message),
                snackbarType = SnackbarType.Success
            )
        )
    }
}
