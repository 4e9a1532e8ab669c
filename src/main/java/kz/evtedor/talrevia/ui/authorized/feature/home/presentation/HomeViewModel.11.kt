package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import androidx.lifecycle.viewModelScope
import kz.talrevia.csi.api.app.domain.repository.AppCsiRepository
import kz.talrevia.csi.api.app.domain.usecase.IsAppCsiBannerVisibleUseCase
import kz.talrevia.csi.api.app.presentation.widget.ButtonType
import kz.talrevia.csi.api.common.presentation.analytics.ExternalCsiAnalytics
import kz.talrevia.home.api.presentation.analytics.ExternalHomeAnalytics
import kz.talrevia.legacy.deeplink.domain.repository.LegacyDeeplinkRepository
import kz.talrevia.legacy.deeplink.presentation.DeeplinkHandler
import kz.talrevia.legacy.deeplink.presentation.NavigationScreenType
import kz.talrevia.tariff.api.presentation.navigation.MyTariffLauncher
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegateHost
import kz.zalvafen.core.domain.model.multi.user.MultiUserDvo
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Home screen view model. It chooses between a pending deeplink and loading the page, keeps the
 * account selection in step with the repository, and drives the app CSI banner.
 */
class HomeViewModel(
    private val appCsiRepository: AppCsiRepository,
    private val isAppCsiBannerVisibleUseCase: IsAppCsiBannerVisibleUseCase,
    private val externalCsiAnalytics: ExternalCsiAnalytics,
    private val multiUsersRepository: MultiUsersRepository,
    private val coroutineContextDefault: CoroutineContext,
    internal val externalHomeAnalytics: ExternalHomeAnalytics,
    internal val deeplinkLocalDataSourceRepository: LegacyDeeplinkRepository
) : ReplyViewModel<HomeAction, HomeUiState, HomeEffect>(), HomeControllerDelegateHost {

    /**
     * Set only when navigateToDeeplinkOrLoadPage finds a pending deeplink; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var deeplink: String

    internal var isDataLoadable = false

    private var isDataLoaded = false

    private val mainMsisdn = MutableStateFlow<String?>(null)
    private val selectedAccount = MutableStateFlow<MultiUserDvo?>(null)

    internal fun openAddingWifiRouterScreen() {
        viewModelScope.launchSafe(coroutineContextDefault) {
            externalHomeAnalytics.onAddingWifiRouterItemClick()
            val codes =
                uiState.value.accountManagementPanel.boundAccounts.map { it.msisdn }
            // The sub value only belongs to this screen when the pending deeplink points at it
            val deeplinkCode =
                when (DeeplinkHandler.getNavigationScreenTypeByDeeplinkValue(deeplinkLocalDataSourceRepository.getDeeplinkValue())) {
                    NavigationScreenType.AddingWifiRouterScreen -> deeplinkLocalDataSourceRepository.getDeeplinkSub1()
                    else -> null
                }
            // Both values are cleared even when the deeplink pointed at another screen, so opening
            // this screen always consumes any pending deeplink.
            deeplinkLocalDataSourceRepository.clearDeeplinkValue()
            deeplinkLocalDataSourceRepository.clearDeeplinkSub1()
            setEffect(HomeEffect.OpenAddingWifiRouterScreen(codes, deeplinkCode))
        }
    }

    internal suspend fun navigateToDeeplinkOrLoadPage() {
        // A pending deeplink takes priority over page loading, and loading stays disabled while it
        // is handled.
        if (deeplinkLocalDataSourceRepository.getDeeplinkValue().isNotEmpty()) {
            isDataLoadable = false
            deeplink = deeplinkLocalDataSourceRepository.getDeeplinkValue()
            handleDeeplinkAndSelectRouting(deeplink)
        } else {
            isDataLoadable = true
            // Reset so the page data is loaded again on this path.
            isDataLoaded = false
            action(HomeAction.OnLoadPageData)
        }
    }

    internal fun openTariffInfoScreen(openingResource: MyTariffLauncher.OpeningResource) {
        // Prefers the selected child account's caption, then the main number, and falls back to an
        // empty string when neither is known yet.
        val selectedMsisdn = selectedAccount.value?.caption ?: mainMsisdn.value ?: ""
        val launcher = MyTariffLauncher(selectedMsisdn, openingResource)
        setEffectSafely(HomeEffect.OpenTariffInfoScreen(launcher))
    }

    private fun syncSelectedAccountInfo() {
        viewModelScope.launchSafe(coroutineContextDefault) {
            // With no bound accounts there is nothing to reselect.
            if (uiState.value.accountManagementPanel.boundAccounts.isEmpty()) return@launchSafe

            val isMainNumberSelected = multiUsersRepository.isMainAccountSelected()

            if (isMainNumberSelected) {
                uiState.value.accountManagementPanel.boundAccounts.firstOrNull { it.isMainAccount }
                    ?.let { onBoundAccountClick(it) }
            } else {
                // Child accounts are matched by name; if none matches, no account is clicked.
                val currentSelectedAccountName =
                    multiUsersRepository.getSelectedChildAccountName()
                uiState.value.accountManagementPanel.boundAccounts
                    .firstOrNull { it.name == currentSelectedAccountName }
                    ?.let { onBoundAccountClick(it) }
            }
        }
    }

    private fun getAppCSIBannerIfNeed() {
        viewModelScope.launchSafe(coroutineContextDefault) {
            val isBannerVisible = isAppCsiBannerVisibleUseCase()
            if (isBannerVisible) {
                // The shown event is sent only once per session; the flag is flipped right after
                // it.
                val isFirstAppCSIBannerDisplayOnSession =
                    appCsiRepository.isFirstAppCsiBannerDisplayOnSession()
                if (isFirstAppCSIBannerDisplayOnSession) {
                    externalCsiAnalytics.onAppCsiBannerShowed()
                    appCsiRepository.setNotFirstAppCsiBannerCheck()
                }
            }
            // Written on every path, so the banner is hidden whenever the use case returns false.
            setState(uiState.value.copy(appCSIBanner = uiState.value.appCSIBanner.copy(isVisible = isBannerVisible)))
        }
    }

    private fun handleCSIButtonClick(type: ButtonType) {
        viewModelScope.launchSafe(coroutineContextDefault) {
            // Recorded for every button type, before branching on it.
            appCsiRepository.setTimeLastAppCsiMeasurement(System.currentTimeMillis())
            when (type) {
                ButtonType.CLOSE -> {
                    externalCsiAnalytics.onAppCsiCloseButtonClick()
                    hideAppCSIBanner()
                }

                ButtonType.DENY -> {
                    externalCsiAnalytics.onAppCsiDenyButtonClick()
                    setEffectSafely(HomeEffect.OpenAppAdviceScreen)
                }

                ButtonType.CONFIRM -> {
                    externalCsiAnalytics.onAppCsiConfirmButtonClick()
                    sendFeedback(scope = 5, shouldOpenInAppReview = true, comment = null)
                }
            }
        }
    }

    private fun hideAppCSIBanner() {
        setState(uiState.value.copy(appCSIBanner = uiState.value.appCSIBanner.copy(isVisible = false)))
    }
}
