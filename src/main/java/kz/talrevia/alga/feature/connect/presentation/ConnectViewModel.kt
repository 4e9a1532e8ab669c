/*
 * Drives the screen for connecting the step-tracking service. On creation it loads the connect
 * details, keeps them for later actions and publishes them as UI state. User actions arrive
 * through action() and become one-shot effects (navigation, bottom sheets, permission request,
 * alerts) through the delegated screen controller. The connect path checks the step-counter
 * permission, plugs the service by id, then registers step tracking and starts the banner worker
 * before opening the detail screen. A failed plug leads to one of three outcomes: it is treated as
 * already connected, a top-up sheet is shown, or a snackbar is shown.
 */
package kz.talrevia.alga.feature.connect.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import kz.talrevia.alga.R
import kz.talrevia.alga.analytics.AlgaAnalytics
import kz.talrevia.alga.feature.banner.domain.repository.AlgaBannerRepository
import kz.talrevia.alga.feature.connect.domain.models.AlgaConnect
import kz.talrevia.alga.feature.connect.domain.repository.AlgaConnectRepository
import kz.talrevia.alga.feature.terms.presentation.TermsPageLauncher
import kz.talrevia.alga.utils.StepCounterProvider
import kz.talrevia.core.ui.compose.mvi.DefaultScreenController
import kz.talrevia.core.ui.compose.mvi.ScreenController
import kz.talrevia.core.ui.compose.widget.legacy.snackbar.SnackbarInfo
import kz.talrevia.core.ui.compose.widget.legacy.snackbar.SnackbarType
import kz.talrevia.service.api.feature.service.domain.repository.ServiceRepository
import kz.zalvafen.core.domain.Response
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.error.BaseError
import kz.zalvafen.core.domain.error.ErrorMessageFactory
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.extension.launchSafe

private const val BACKEND_ERROR_CODE_NOT_ENOUGH_BALANCE = "OS102"

private const val REPLENISH = "replenish"

class ConnectViewModel(
    private val stepCounterProvider: StepCounterProvider,
    private val algaConnectRepository: AlgaConnectRepository,
    private val algaBannerRepository: AlgaBannerRepository,
    private val serviceRepository: ServiceRepository,
    private val algaAnalytics: AlgaAnalytics,
    private val resourceManager: ResourceManager,
    private val errorMessageFactory: ErrorMessageFactory
) : ScreenController<ConnectAction, ConnectUiState, ConnectEffect> by DefaultScreenController(
    initialState = ConnectUiState()
), ViewModel() {

    /**
     * Set to true just before the permission-request effect is emitted, and exposed through
     * isConnectClicked for code that handles the permission result.
     */
    private val connectClicked = AtomicBoolean(false)

    /**
     * Null until getDetails succeeds. While it is null, the terms and plug actions do nothing, and
     * analytics receives the string "null" as the service id.
     */
    private var algaConnect: AlgaConnect? = null

    init {
        // Runs once per ViewModel instance, so a configuration change that keeps the ViewModel
        // does not fetch the details again.
        getDetails()
    }

    /**
     * Returns the live flag itself rather than its value, so callers can both read it and reset
     * it.
     */
    fun isConnectClicked(): AtomicBoolean {
        return connectClicked
    }

    override fun action(action: ConnectAction) {
        when (action) {
            is ConnectAction.OnConnectClicked -> onConnectClicked()

            is ConnectAction.OnTermsClicked -> onTermsClicked()

            is ConnectAction.OpenDetails -> sendPlugAndOpenDetails()

            is ConnectAction.OnReplenish -> {
                viewModelScope.launch {
                    setEffect(ConnectEffect.OpenRefillBalancePage)
                }
            }

            is ConnectAction.OnBackPressed -> onBackPressed()
        }
    }

    fun onAnalyticsAlgaPopupBalanceClick() {
        algaAnalytics.onAlgaPopupBalanceClick(algaConnect?.serviceId.toString())
    }

    fun onAnalyticsHealthConnectPermissionsRequest() {
        viewModelScope.launch {
            // The permission is read again here rather than taken from a dialog result. If it is
            // granted, the flow continues straight into plugging the service; if not, only the
            // refusal is logged.
            if (stepCounterProvider.isPermissionGranted()) {
                algaAnalytics.onHealthAgreeClick()
                sendPlugAndOpenDetails()
            } else {
                algaAnalytics.onHealthDisagreeClick()
            }
        }
    }

    private fun sendPlugAndOpenDetails() {
        // Does nothing when the details are not loaded or have no service id.
        algaConnect?.serviceId?.let { serviceId ->
            viewModelScope.launchSafe(onError = { throwable ->
                handleFailedState(throwable)
            }) {
                // The plug must succeed before openDetails runs. Any exception goes to
                // handleFailedState, which can still open the details when the server reports the
                // service as already connected.
                serviceRepository.plugService(serviceId.toString())
                openDetails()
            }
        }
    }

    private suspend fun openDetails() {
        // Tracking is registered and the banner worker is launched before the navigation effect,
        // so both have started by the time the detail screen is requested.
        stepCounterProvider.registerEventListener() // registering a listener to track success activity (steps)
        algaBannerRepository.launchWorker()
        setEffect(ConnectEffect.OpenDetailScreen)
    }

    private suspend fun handleFailedState(throwable: Throwable) {
        // Branches are checked from top to bottom, so the two specific ApiError cases must stay
        // above the generic one. A throwable that is neither ApiError nor BaseError matches no
        // branch and causes no UI change.
        when {
            // The server message is compared with the localized resource text. On an exact match
            // the failure is treated as success and the details open.
            throwable is ApiError && throwable.message == resourceManager.getString(R.string.alga_is_already_connected) -> {
                viewModelScope.launchSafe {
                    openDetails()
                }
            }

            // For this backend error code a top-up bottom sheet is emitted, with a single button
            // whose action is "replenish".
            throwable is ApiError && throwable.backendErrorCode == "OS102" -> {
                viewModelScope.launchSafe {
                    setEffect(
                        ConnectEffect.ShowBottomSheet(
                            AlgaConnect.BottomSheets(
                                title = resourceManager.getString(R.string.bottom_sheet_replenish_title),
                                subtitle = resourceManager.getString(R.string.bottom_sheet_replenish_subtitle),
                                buttons = listOf(
                                    AlgaConnect.BottomSheets.Button(
                                        text = resourceManager.getString(R.string.bottom_sheet_replenish_button),
                                        action = "replenish"
                                    )
                                )
                            )
                        )
                    )
                }
            }

            // Any other API error shows the server message as the snackbar title, or an empty
            // title when the message is null.
            throwable is ApiError -> showStateMessage(throwable.message.orEmpty())

            throwable is BaseError -> {
                // Non-API errors get a generic localized title, with the description supplied by
                // the factory.
                val errorMessage = errorMessageFactory.getErrorMessageOrDefault(throwable)
                showStateMessage(
                    title = resourceManager.getString(R.string.common_error_alert_label),
                    subtitle = errorMessage
                )
            }
        }
    }

    /**
     * Copies the current state, so only snackbarInfo changes. By default the snackbar is styled as
     * an error and has no description.
     */
    private fun showStateMessage(
        title: String,
        subtitle: String? = null,
        type: SnackbarType = SnackbarType.Error
    ) = viewModelScope.launchSafe {
        setState(
            uiState.value.copy(
                snackbarInfo = SnackbarInfo(
                    title = title,
                    description = subtitle,
                    type = type
                )
            )
        )
    }

    private fun onConnectClicked() {
        algaAnalytics.onAlgaStartConnectClick()
        // Reads the action that handleSuccess placed in the UI state. When it is null or any other
        // value, only the analytics event fires.
        when (uiState.value.action?.action) {
            "changeTariff" -> {
                changeTariff()
            }

            "connect" -> {
                val bottomSheets = algaConnect?.bottomSheets
                // A "connect" sheet sent by the server takes precedence over connecting directly.
                if (bottomSheets?.containsKey("connect") == true) {
                    viewModelScope.launch {
                        val bottomSheet = bottomSheets["connect"]
                        setEffect(
                            ConnectEffect.ShowBottomSheet(
                                AlgaConnect.BottomSheets(
                                    title = bottomSheet?.title.orEmpty(),
                                    subtitle = bottomSheet?.subtitle.orEmpty(),
                                    buttons = bottomSheet?.buttons
                                )
                            )
                        )
                    }
                } else {
                    connect()
                }
            }
        }
    }

    private fun connect() {
        // With permission already granted, the service is plugged at once. Otherwise the flag is
        // raised and the permission effect emitted, and onAnalyticsHealthConnectPermissionsRequest
        // can then continue the flow.
        if (stepCounterProvider.isPermissionGranted()) {
            sendPlugAndOpenDetails()
        } else {
            requestActivityRecognitionPermission()
        }
    }

    private fun unavailable(bottomSheets: AlgaConnect.BottomSheets?) {
        bottomSheets?.let {
            viewModelScope.launch {
                setEffect(
                    ConnectEffect.ShowBottomSheet(
                        AlgaConnect.BottomSheets(
                            title = bottomSheets.title,
                            subtitle = bottomSheets.subtitle,
                            buttons = bottomSheets.buttons
                        )
                    )
                )
            }
        }
    }

    private fun changeTariff() {
        // The sheet text comes from local resources, and its single button has no action set here.
        algaAnalytics.onAlgaStartChangeTarifClick()
        viewModelScope.launch {
            setEffect(
                ConnectEffect.ChangeTariff(
                    AlgaConnect.BottomSheets(
                        title = resourceManager.getString(R.string.alga_change_tariff_bottom_sheet_title),
                        subtitle = resourceManager.getString(R.string.alga_change_tariff_bottom_sheet_subtitle),
                        buttons = listOf(
                            AlgaConnect.BottomSheets.Button(
                                text = resourceManager.getString(R.string.alga_change_tariff_bottom_sheet_button_text)
                            )
                        )
                    )
                )
            )
        }
    }

    private fun onTermsClicked() {
        algaAnalytics.onAlgaStartConditionsClick()
        // Nothing opens until the loaded details include promotion conditions.
        algaConnect?.promotionConditions?.let { promotionConditions ->
            viewModelScope.launch {
                setEffect(
                    ConnectEffect.OpenTermsScreen(
                        launcher = TermsPageLauncher(
                            title = promotionConditions.title,
                            html = promotionConditions.content
                        )
                    )
                )
            }
        }
    }

    private fun getDetails() {
        viewModelScope.launch {
            // On failure a fixed "Error" alert is shown and the default empty state stays in
            // place. Nothing here retries the request.
            when (val response = algaConnectRepository.getConnectDetails()) {
                is Response.Success -> handleSuccess(response.data)
                is Response.Failure -> showAlert("Error")
            }
        }
    }

    private fun handleSuccess(algaConnect: AlgaConnect) {
        this.algaConnect = algaConnect
        // Builds a new state rather than copying the old one, so any snackbar shown earlier is
        // cleared.
        setState(
            ConnectUiState(
                title = algaConnect.title,
                subTitle = algaConnect.subtitle,
                bodyTitle = algaConnect.info.title,
                body = algaConnect.info.html,
                bannerUrl = algaConnect.banner.imageUrl,
                tariffErrorText = algaConnect.error,
                action = algaConnect.action
            )
        )
    }

    private fun requestActivityRecognitionPermission() {
        // The flag is raised before the effect is emitted, so it is already true when the
        // permission result comes back.
        connectClicked.set(true)
        viewModelScope.launch {
            setEffect(ConnectEffect.RequestPermission)
        }
    }

    private fun showAlert(message: String) {
        viewModelScope.launch {
            setEffect(ConnectEffect.ShowAlert(message))
        }
    }

    private fun onBackPressed() {
        viewModelScope.launch {
            setEffect(ConnectEffect.BackToPreviousPage)
        }
    }
}
