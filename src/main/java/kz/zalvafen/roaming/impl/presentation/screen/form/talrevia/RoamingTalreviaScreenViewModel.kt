/*
 * Backs the roaming screen: when created it loads the user's profile and the page's services for
 * the country passed in by the launcher, and it turns user actions into state updates and one-off
 * effects. Actions arrive through action and are dispatched to private handlers. Loads run in
 * viewModelScope via launchSafe, and every failure is sent to handleFailedState. Connecting or
 * disconnecting a service begins with a toggle tap, which opens a confirmation sheet. The choice
 * from that sheet comes back as a navigation result, is matched against fixed action strings, and
 * triggers the plug or unplug request with an optimistic toggle update.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form.talrevia

import androidx.lifecycle.viewModelScope
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.getLCEStateStatus
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.roaming.api.presentation.screen.form.talrevia.RoamingTalreviaScreenLauncher
import kz.zalvafen.roaming.impl.domain.model.user.profile.ProfileCountry
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingEmptyServices
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingMainPage
import kz.zalvafen.roaming.impl.domain.repository.ServiceRepository
import kz.zalvafen.roaming.impl.domain.repository.UserRoamingRepository
import kz.zalvafen.roaming.impl.presentation.analitycs.RoamingAnalytics
import kz.zalvafen.roaming.impl.presentation.navigation.ConfirmActionNavigationResult
import kz.zalvafen.roaming.impl.presentation.screen.country.behavior.RoamingCountryNavigationResult
import kz.zalvafen.roaming.impl.presentation.screen.form.talrevia.confirm.ConfirmActionBottomSheetBehavior

internal class RoamingTalreviaScreenViewModel(
    launcher: RoamingTalreviaScreenLauncher,
    private val roamingRepository: UserRoamingRepository,
    private val roamingAnalytics: RoamingAnalytics,
    private val serviceRepository: ServiceRepository,
) : ReplyViewModel<RoamingTalreviaScreenAction, RoamingTalreviaScreenUiState, RoamingTalreviaScreenEffect>(
    initialUiState = RoamingTalreviaScreenUiState(),
) {
    init {
        getUserProfile()
        // Both loads start at the same time and each writes only its own slice of uiState. The
        // first page load passes refreshing = false, so the pull-to-refresh indicator stays
        // hidden.
        getMainInfo(refreshing = false, countryCode = launcher.destinationCountryCode)
    }

    /**
     * Single entry point for UI events. Navigation and detail clicks only emit effects, while
     * refresh, toggle and navigation-result actions can start network work.
     */
    override fun action(action: RoamingTalreviaScreenAction) {
        when (action) {
            is RoamingTalreviaScreenAction.OnRefreshPage -> handleRefreshPage()
            is RoamingTalreviaScreenAction.OnRefreshPageAfterError -> handleRefreshPageAfterError()
            is RoamingTalreviaScreenAction.OnBackPressed -> onBackPressed()
            is RoamingTalreviaScreenAction.OnDestinationCountryClicked -> onDestinationCountryClicked()
            is RoamingTalreviaScreenAction.OnToggleSwitched -> handleToggleSwitching()
            is RoamingTalreviaScreenAction.OnServiceDetailClicked -> handleOpenServiceDetailClick(action.serviceId)
            is RoamingTalreviaScreenAction.OnNavigationResultReceived -> handleNavigationResult(action.result)
        }
    }

    private fun onBackPressed() {
        setEffectSafely(
            effect = RoamingTalreviaScreenEffect.BackToPreviousPage,
        )
    }

    private fun onDestinationCountryClicked() {
        setEffectSafely(
            effect = RoamingTalreviaScreenEffect.OpenCountryChoosePage,
        )
    }

    // Наш интерцептор для обработки действий
    private fun interceptNavigationResult(navigationResult: Any?) {
        when (navigationResult) {
            "connectService" -> onPlugServiceClicked()
            "disconnectService" -> onUnplugServiceClicked()
        }
    }

    /**
     * The analytics event is recorded before the detail page is opened, so it is tracked even if
     * navigation does not happen.
     */
    private fun handleOpenServiceDetailClick(serviceId: String) {
        roamingAnalytics.onMainScreenPackageClick(serviceId = serviceId)
        setEffectSafely(
            effect = RoamingTalreviaScreenEffect.OpenServiceDetailPage(serviceId = serviceId),
        )
    }

    /**
     * Reads the toggle from the current state; it may be null if the page has not loaded. Every
     * missing sheet text or action then becomes an empty string.
     */
    private fun handleToggleSwitching() {
        val toggle = uiState.value.mainInfo.toggle

        onAnalyticsToggleSwitchClick()

        // The toggle's action string becomes the sheet's primary action. Only "connectService" and
        // "disconnectService" are acted on later, so any other value closes the sheet without a
        // request.
        val launcher = BottomSheetLauncher(
            ConfirmActionBottomSheetBehavior(
                sheetDescription = toggle?.actionArgs?.confirmationSubtitle ?: "",
                sheetTitle = toggle?.actionArgs?.confirmationTitle ?: "",
                primaryButtonLabel = toggle?.actionArgs?.buttonOk ?: "",
                secondaryButtonLabel = toggle?.actionArgs?.buttonCancel ?: "",
                primaryButtonAction = toggle?.action ?: "",
            ),
        )
        setEffectSafely(
            effect = RoamingTalreviaScreenEffect.OpenToggleConfirmBottomSheet(
                launcher = launcher
            ),
        )
    }

    /**
     * Reuses the toggle's confirmation sheet effect to show the empty-services notice. Passing
     * secondaryButtonLabel = null leaves the notice without a cancel label.
     */
    private fun handleEmptyServicesBottomSheet(
        emptyServices: RoamingEmptyServices,
    ) {
        val launcher = BottomSheetLauncher(
            ConfirmActionBottomSheetBehavior(
                sheetDescription = emptyServices.subtitle,
                sheetTitle = emptyServices.title,
                primaryButtonLabel = emptyServices.button,
                secondaryButtonLabel = null,
                primaryButtonAction = emptyServices.action
            )
        )
        setEffectSafely(
            effect = RoamingTalreviaScreenEffect.OpenToggleConfirmBottomSheet(
                launcher = launcher,
            ),
        )
    }

    /**
     * The event is chosen from the state before the switch. An enabled toggle logs turn-off and a
     * disabled one logs turn-on. With no toggle loaded, nothing is logged.
     */
    private fun onAnalyticsToggleSwitchClick() {
        uiState.value.mainInfo.toggle?.let {
            if (it.enabled) {
                roamingAnalytics.onToggleClickTurnOff()
            } else {
                roamingAnalytics.onToggleClickTurnOn()
            }
        }
    }

    /**
     * userInRoamingNow is reset to false and the country spinner is shown before the request. On
     * failure, handleFailedState runs, so an ApiError leaves the spinner flag set, while any other
     * error replaces the whole state.
     */
    private fun getUserProfile() {
        viewModelScope.launchSafe(
            onError = { throwable ->
                handleFailedState(throwable = throwable)
            },
            block = {
                setState(
                    uiState.value.copy(
                        userInRoamingNow = false,
                        currentCountry = uiState.value.currentCountry.copy(
                            loadingStateVisible = true,
                        ),
                    ),
                )
                val result = roamingRepository.getUserProfile()
                handleSuccessUserProfile(
                    userInRoamingNow = result.userInRoamingNow,
                    currentCountry = result.country,
                )
            }
        )
    }

    /**
     * A null country clears code, name and icon to empty strings instead of keeping the previous
     * values.
     */
    private fun handleSuccessUserProfile(
        userInRoamingNow: Boolean,
        currentCountry: ProfileCountry?,
    ) {
        setState(
            uiState.value.copy(
                currentCountry = uiState.value.currentCountry.copy(
                    loadingStateVisible = false,
                    code = currentCountry?.code ?: "",
                    name = currentCountry?.name ?: "",
                    iconUri = currentCountry?.icon ?: "",
                ),
                userInRoamingNow = userInRoamingNow,
            )
        )
    }

    /**
     * countryCode comes from the launcher, from the current destination, or from a country picked
     * on the country screen. The onError branch resets refreshing before reporting, so the refresh
     * indicator never stays stuck after a failure.
     */
    private fun getMainInfo(
        refreshing: Boolean, countryCode: String?
    ) {
        viewModelScope.launchSafe(
            onError = { throwable ->
                setState(uiState.value.copy(refreshing = false))
                handleFailedState(throwable = throwable)
            },
            block = {
                setState(
                    uiState.value.copy(
                        refreshing = refreshing,
                        mainInfo = uiState.value.mainInfo.copy(
                            loadingStateVisible = true,
                        ),
                    )
                )
                val result = roamingRepository.getServicesDetails(
                    countryCode = countryCode,
                )
                handleSuccessMainPageInfo(mainInfo = result)
            }
        )
    }

    /**
     * With no comparisons, the destination country is reset to a default CountryUi, dropping the
     * previous code. Otherwise it takes the compared country's code, name and icon and clears its
     * spinner.
     */
    private fun handleSuccessMainPageInfo(mainInfo: RoamingMainPage) {
        val destinationCountry = if (mainInfo.comparisons.isEmpty()) {
            RoamingTalreviaScreenUiState.CountryUi()
        } else {
            uiState.value.destinationCountry.copy(
                loadingStateVisible = false,
                code = mainInfo.comparedCountry.countryCode,
                name = mainInfo.comparedCountry.name,
                iconUri = mainInfo.comparedCountry.icon,
            )
        }
        val mainInfoUi = uiState.value.mainInfo.copy(
            comparisons = immutableListOf(list = mainInfo.comparisons),
            services = immutableListOf(list = mainInfo.services),
            comparisonsBlockTitle = mainInfo.comparisonsBlockTitle,
            servicesBlockTitle = mainInfo.servicesBlockTitle,
            comparedCountryBlockTitle = mainInfo.comparedCountryBlockTitle,
            toggleBlockTitle = mainInfo.toggleBlockTitle,
            countryNow = mainInfo.countryNow,
            toggle = mainInfo.toggle,
            emptyServices = mainInfo.emptyServices,
            loadingStateVisible = false,
        )
        // Visibility flags are derived from the new data. For example, empty services with two
        // comparisons hide the services block and show the standard tariff block.
        setState(
            uiState.value.copy(
                isServicesVisible = mainInfo.services.isNotEmpty(),
                isStandardTariffVisible = mainInfo.comparisons.isNotEmpty(),
                isToggleBlockTitleVisible = mainInfo.toggleBlockTitle.isNotEmpty(),
                destinationCountry = destinationCountry,
                mainInfo = mainInfoUi,
                refreshing = false,
            )
        )

        // The notice appears only when services are empty and the compared code is not "KAZ". For
        // example, empty services with code "TUR" open the sheet, while empty services with "KAZ"
        // do not.
        if (mainInfo.services.isEmpty() && mainInfo.comparedCountry.countryCode != "KAZ") {
            handleEmptyServicesBottomSheet(emptyServices = mainInfo.emptyServices)
        }
    }

    /**
     * The service id is read from the toggle's actionArgs, and a missing id becomes an empty
     * string.
     */
    private fun onPlugServiceClicked() {
        roamingAnalytics.onPopupConnectClick(
            serviceId = uiState.value.mainInfo.toggle?.actionArgs?.serviceId.orEmpty(),
        )
        // The prior toggle state is captured before launching, so onError can restore it. For
        // example, false becomes true optimistically and then returns to false if the request
        // fails.
        val wasActive = uiState.value.mainInfo.toggle?.enabled ?: false
        viewModelScope.launchSafe(
            onError = { throwable ->
                setToggle(isActive = wasActive)
                handleFailedState(throwable = throwable)
            },
            block = {
                setToggle(isActive = true)
                val result = serviceRepository.plugService(
                    serviceId = uiState.value.mainInfo.toggle?.actionArgs?.serviceId.orEmpty(),
                )
                showSnackbarMessage(
                    message = result.message.orEmpty(),
                    snackbarType = SnackbarType.Success
                )
            }
        )
    }

    /**
     * Mirror of onPlugServiceClicked: it switches the toggle off optimistically and restores the
     * captured state on failure.
     */
    private fun onUnplugServiceClicked() {
        roamingAnalytics.onPopupDisconnectClick(
            serviceId = uiState.value.mainInfo.toggle?.actionArgs?.serviceId.orEmpty(),
        )
        val wasActive = uiState.value.mainInfo.toggle?.enabled ?: false
        viewModelScope.launchSafe(
            onError = { throwable ->
                setToggle(isActive = wasActive)
                handleFailedState(throwable = throwable)
            },
            block = {
                setToggle(isActive = false)
                val result = serviceRepository.unplugService(
                    serviceId = uiState.value.mainInfo.toggle?.actionArgs?.serviceId.orEmpty(),
                )
                showSnackbarMessage(
                    message = result.message.orEmpty(),
                    snackbarType = SnackbarType.Success
                )
            }
        )
    }

    /**
     * Changes only the enabled flag. If no toggle is loaded, the copy stays null, so nothing
     * becomes visible.
     */
    private fun setToggle(
        isActive: Boolean,
    ) {
        val mainInfo = uiState.value.mainInfo.copy(
            toggle = uiState.value.mainInfo.toggle?.copy(
                enabled = isActive,
            ),
        )
        setState(
            uiState.value.copy(
                mainInfo = mainInfo,
            )
        )
    }

    /**
     * API errors keep the current page and show an error snackbar. Any other throwable switches
     * the screen to a full-screen LCE status.
     */
    private fun handleFailedState(
        throwable: Throwable
    ) {
        if (throwable is ApiError) {
            showSnackbarMessage(
                message = throwable.message.toString(),
                snackbarType = SnackbarType.Error
            )
        } else {
            showFullscreenError(throwable = throwable)
        }
    }

    private fun showSnackbarMessage(
        message: String,
        snackbarType: SnackbarType,
    ) {
        setEffectSafely(
            effect = RoamingTalreviaScreenEffect.ShowSnackBar(
                type = snackbarType,
                message = message,
            ),
        )
    }

    /**
     * Builds a fresh RoamingTalreviaScreenUiState instead of copying, which discards all loaded
     * data, so the retry path must reload both profile and services.
     */
    private fun showFullscreenError(throwable: Throwable) {
        setState(
            RoamingTalreviaScreenUiState(
                status = throwable.getLCEStateStatus(),
            )
        )
    }

    /**
     * Reloads using the destination code already in state, so a refresh keeps the country the user
     * last picked, and it shows the refresh indicator.
     */
    private fun handleRefreshPage() {
        getUserProfile()
        getMainInfo(refreshing = true, countryCode = uiState.value.destinationCountry.code)
    }

    private fun handleRefreshPageAfterError() {
        // The retry clears the error status, which nothing else clears, so the page can come back.
        setState(uiState.value.copy(status = null))
        // Refetching after clearing the status rebuilds the data lost by showFullscreenError. The
        // destination code may be the default one here, since the error state replaced the loaded
        // country.
        getUserProfile()
        getMainInfo(refreshing = false, countryCode = uiState.value.destinationCountry.code)
    }

    /**
     * Results of any other type fall through the when and are ignored.
     */
    private fun handleNavigationResult(
        result: Any?
    ) {
        when (result) {
            is RoamingCountryNavigationResult -> { // приходит сюда когда мы закрываем сменку стран при выборе страны
                // Choosing a country reloads the page for that country code without the refresh
                // indicator. The profile is not reloaded.
                getMainInfo(
                    refreshing = false,
                    countryCode = result.country.countryCode,
                )
            }
            is ConfirmActionNavigationResult -> interceptNavigationResult(result.action)
        }
    }
}
