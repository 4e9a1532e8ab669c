/*
 * Drives the roaming main page. On creation it clears the snackbar, loads the user profile and
 * loads the main page details for the launcher's destination country. UI actions arrive through
 * action and run in coroutines on viewModelScope. Each one becomes either a one-shot effect, such
 * as navigation or a bottom sheet, or a state update held by the delegated
 * DefaultScreenController. Every state change copies uiState.value. Plugging or unplugging the
 * toggle's service shows the returned message and then reloads the details for the current
 * destination country.
 */
package kz.talrevia.roaming.impl.root.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kz.talrevia.core.ui.compose.mvi.DefaultScreenController
import kz.talrevia.core.ui.compose.mvi.ScreenController
import kz.talrevia.core.ui.compose.utils.immutableListOf
import kz.talrevia.core.ui.compose.widget.snackbar.SnackbarInfo
import kz.talrevia.roaming.impl.common.analytics.RoamingAnalytics
import kz.talrevia.roaming.impl.root.domain.RoamingRepository
import kz.talrevia.roaming.impl.root.domain.models.details.RoamingMainPageDataModel
import kz.talrevia.roaming.impl.root.domain.models.user.profile.ProfileCountryDataModel
import kz.talrevia.roaming.impl.root.presentation.action.RoamingMainPageAction
import kz.talrevia.roaming.impl.root.presentation.effect.RoamingMainPageEffect
import kz.talrevia.roaming.impl.root.presentation.state.RoamingMainPageUiState
import kz.talrevia.service.api.feature.service.domain.repository.ServiceRepository
import kz.zalvafen.core.domain.Response
import kz.zalvafen.core.domain.error.BaseError
import kz.zalvafen.core.domain.error.ErrorMessageFactory
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe

/**
 * Country code sent to getServicesDetails when no country code is given.
 */
private const val COUNTRY_CODE_KAZ = "KAZ"

/**
 * The launcher is read only during init and is not kept as a field.
 */
class RoamingMainPageViewModel(
    launcher: RoamingMainPageLauncher,
    private val roamingRepository: RoamingRepository,
    private val roamingAnalytics: RoamingAnalytics,
    private val serviceRepository: ServiceRepository,
    private val errorMessageFactory: ErrorMessageFactory,
) : ViewModel(),
    ScreenController<RoamingMainPageAction, RoamingMainPageUiState, RoamingMainPageEffect> by DefaultScreenController(
        RoamingMainPageUiState.default
    ) {

    /**
     * These start separate coroutines, so the profile and the details may finish in either order;
     * each writes its own fields of the state.
     */
    init {
        clearSnackbarInfo()
        getUserProfile()
        getMainPageInfo(launcher.destinationCountryCode)
    }

    override fun action(action: RoamingMainPageAction) {
        viewModelScope.launchSafe {
            when (action) {
                is RoamingMainPageAction.OnCloseMessage -> {
                    clearSnackbarInfo()
                }

                RoamingMainPageAction.OnBackPressed -> {
                    setEffect(RoamingMainPageEffect.BackToPreviousPage)
                }

                RoamingMainPageAction.OnDestinationCountryClicked -> {
                    setEffect(RoamingMainPageEffect.OpenCountryChoosePage)
                }

                is RoamingMainPageAction.OnGetMainPageInfo -> {
                    // Reloads the details for a newly chosen country; a null code falls back to
                    // COUNTRY_CODE_KAZ.
                    getMainPageInfo(action.countryCode)
                }

                RoamingMainPageAction.OnToggleSwitched -> {
                    handleToggleSwitching()
                }

                is RoamingMainPageAction.OnConfirmConnectRoaming -> {
                    handleConfirmConnect(action.toggleAction)
                }

                is RoamingMainPageAction.OnServiceDetailClicked -> {
                    handleOpenServiceDetailClick(action.serviceId)
                }
            }
        }
    }

    /**
     * Any toggleAction other than "connectService" or "disconnectService" is ignored. The service
     * id comes from the toggle in the current state and is an empty string when there is no toggle
     * or no action args. The destination country's code is passed on, so the reload after the call
     * shows the same country.
     */
    internal fun handleConfirmConnect(toggleAction: String) {
        when (toggleAction) {
            "connectService" -> {
                onPlugServiceClicked(
                    serviceId = uiState.value.mainInfo.toggle?.actionArgs?.serviceId.orEmpty(),
                    countryCode = uiState.value.destinationCountry.code
                )
            }

            "disconnectService" -> {
                onUnplugServiceClicked(
                    serviceId = uiState.value.mainInfo.toggle?.actionArgs?.serviceId.orEmpty(),
                    countryCode = uiState.value.destinationCountry.code
                )
            }
        }
    }

    /**
     * The package click is logged with the same serviceId that the detail page receives.
     */
    internal fun handleOpenServiceDetailClick(serviceId: String) {
        clearSnackbarInfo()
        roamingAnalytics.onMainScreenPackageClick(serviceId)
        viewModelScope.launch {
            setEffect(RoamingMainPageEffect.OpenServiceDetailPage(serviceId = serviceId))
        }
    }

    internal fun handleToggleSwitching() {
        onAnalyticsToggleSwitchClick()
        viewModelScope.launch {
            setEffect(RoamingMainPageEffect.OpenToggleConfirmBottomSheet)
        }
    }

    /**
     * Logs the direction of the switch: an enabled toggle means turning off and a disabled one
     * means turning on. With no toggle in state, nothing is logged.
     */
    private fun onAnalyticsToggleSwitchClick() {
        uiState.value.mainInfo.toggle?.let { toggle ->
            if (toggle.enabled) {
                roamingAnalytics.onToggleClickTurnOff()
            } else {
                roamingAnalytics.onToggleClickTurnOn()
            }
        }
    }

    private fun getUserProfile() {
        viewModelScope.launchSafe {
            // Before the request, userInRoamingNow is set to true and the country block shows a
            // loader. On failure these values stay as set, and only an error snackbar is added.
            setState(
                uiState.value.copy(
                    userInRoamingNow = true,
                    country = RoamingMainPageUiState.CountryUi(isLoading = true),
                )
            )

            val response = roamingRepository.getUserProfile()

            when (response) {
                is Response.Success -> {
                    handleSuccessUserProfile(
                        userInRoamingNow = response.data.userInRoamingNow,
                        currentCountry = response.data.country
                    )
                }

                is Response.Failure -> {
                    showStateMessage(
                        message = response.data.message.orEmpty(),
                        type = SnackbarType.Error
                    )
                }
            }
        }
    }

    /**
     * The country block always gets isUserInRoamingNow false, while the top-level userInRoamingNow
     * takes the profile value. A null country gives an empty code, name and icon.
     */
    private fun handleSuccessUserProfile(
        userInRoamingNow: Boolean,
        currentCountry: ProfileCountryDataModel?,
    ) {
        setState(
            uiState.value.copy(
                userInRoamingNow = userInRoamingNow,
                country = RoamingMainPageUiState.CountryUi(
                    isLoading = false,
                    isUserInRoamingNow = false,
                    code = currentCountry?.code.orEmpty(),
                    name = currentCountry?.name.orEmpty(),
                    icon = currentCountry?.icon.orEmpty()
                )
            )
        )
    }

    internal fun getMainPageInfo(countryCode: String?) {
        viewModelScope.launch {
            // The main info is replaced with a fresh MainInfo that sets only isLoading, so the
            // previous toggle, services and comparisons are not kept while the request runs.
            setState(
                uiState.value.copy(
                    mainInfo = RoamingMainPageUiState.MainInfo(isLoading = true)
                )
            )

            // For example, a null countryCode requests details for "KAZ".
            val response = roamingRepository.getServicesDetails(countryCode ?: COUNTRY_CODE_KAZ)

            when (response) {
                is Response.Success -> {
                    handleSuccessMainPageInfo(response.data)
                }

                is Response.Failure -> {
                    // On failure the main info stays in its loading state, and only the snackbar
                    // changes.
                    showStateMessage(
                        message = response.data.message.orEmpty(),
                        type = SnackbarType.Error
                    )
                }
            }
        }
    }

    /**
     * The destination country is filled from comparedCountry only when the comparison list is
     * non-empty; otherwise it is reset to a default CountryUi. The toggle block is shown only when
     * its title is non-empty, and the services and comparisons blocks only when their lists are
     * non-empty.
     */
    private fun handleSuccessMainPageInfo(mainInfo: RoamingMainPageDataModel) {
        setState(
            uiState.value.copy(
                destinationCountry = if (mainInfo.comparisons.isEmpty()) {
                    RoamingMainPageUiState.CountryUi()
                } else {
                    RoamingMainPageUiState.CountryUi(
                        isLoading = false,
                        isUserInRoamingNow = false,
                        code = mainInfo.comparedCountry.countryCode,
                        name = mainInfo.comparedCountry.name,
                        icon = mainInfo.comparedCountry.icon
                    )
                },
                mainInfo = RoamingMainPageUiState.MainInfo(
                    isLoading = false,
                    isEmptyTonesState = false,
                    toggle = mainInfo.toggle,
                    comparisons = immutableListOf(mainInfo.comparisons),
                    services = immutableListOf(mainInfo.services),
                    comparisonsBlockTitle = mainInfo.comparisonsBlockTitle,
                    servicesBlockTitle = mainInfo.servicesBlockTitle,
                    comparedCountryBlockTitle = mainInfo.comparedCountryBlockTitle,
                    toggleBlockTitle = mainInfo.toggleBlockTitle,
                    countryNow = mainInfo.countryNow,
                    emptyServices = mainInfo.emptyServices,
                ),
                showToggleBlock = mainInfo.toggleBlockTitle.isNotEmpty(),
                showServicesBlock = mainInfo.services.isNotEmpty(),
                showComparisonsBlock = mainInfo.comparisons.isNotEmpty()
            )
        )

        // No services offered for a country other than Kazakhstan
        if (mainInfo.services.isEmpty() && mainInfo.comparedCountry.countryCode != "KAZ") {
            // An empty service list with a compared country other than "KAZ" requests a bottom
            // sheet built from emptyServices. An empty list for "KAZ" raises no sheet, and in both
            // cases the services block is hidden.
            viewModelScope.launch {
                setEffect(
                    RoamingMainPageEffect.ShowEmptyServicesBottomSheet(
                        mainInfo.emptyServices
                    )
                )
            }
        }
    }

    /**
     * Logs the connect click, then calls plugService. The result's message appears as a success
     * snackbar, and the details reload for countryCode. A thrown BaseError becomes an error
     * snackbar; other throwables show nothing.
     */
    private fun onPlugServiceClicked(serviceId: String, countryCode: String?) {
        roamingAnalytics.onPopupConnectClick(serviceId)

        viewModelScope.launchSafe(
            onError = { throwable ->
                handleFailedState(throwable)
            }
        ) {
            val connection = serviceRepository.plugService(
                serviceId = serviceId
            )

            showStateMessage(
                message = connection.message.orEmpty(),
                type = SnackbarType.Success
            )

            // The reload fetches the toggle and the services again after the change.
            getMainPageInfo(countryCode)
        }
    }

    /**
     * Works like onPlugServiceClicked, using unplugService and the disconnect analytics event.
     */
    private fun onUnplugServiceClicked(serviceId: String, countryCode: String?) {
        roamingAnalytics.onPopupDisconnectClick(serviceId)

        viewModelScope.launchSafe(
            onError = { throwable ->
                handleFailedState(throwable)
            }
        ) {
            val connection = serviceRepository.unplugService(
                serviceId = serviceId
            )

            showStateMessage(
                message = connection.message.orEmpty(),
                type = SnackbarType.Success,
            )

            getMainPageInfo(countryCode)
        }
    }

    /**
     * Replaces any current snackbar. It stays until clearSnackbarInfo runs, which happens at
     * start, on OnCloseMessage and on a service detail click.
     */
    private fun showStateMessage(message: String, type: SnackbarType) {
        viewModelScope.launchSafe {
            setState(
                uiState.value.copy(
                    snackbarInfo = SnackbarInfo(
                        message = message, type = type
                    )
                )
            )
        }
    }

    private fun handleFailedState(throwable: Throwable) {
        if (throwable is BaseError) {
            showStateMessage(
                errorMessageFactory.getErrorMessageOrDefault(throwable),
                SnackbarType.Error
            )
        }
    }

    internal fun clearSnackbarInfo() {
        viewModelScope.launchSafe {
            setState(
                uiState.value.copy(
                    snackbarInfo = null
                )
            )
        }
    }
}
