/*
 * Holds the state for the authorized screen, which shows tabs and a bottom navigation bar. The
 * constructor's init block starts coroutines in viewModelScope that pick the app icon type from
 * feature toggles, forward tech-window navigation events, check the app version and mirror the
 * Qazyna tab indicator into tabIndicators. The UI collects phoneRegistrationState, tabIndicators,
 * showTechWindow and isQazynaTabVisible. It also reports tab bar clicks through
 * onNavigationItemSelected.
 */
package kz.evtedor.talrevia.ui.authorized.presentation

import android.view.MenuItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kz.talrevia.home.api.presentation.analytics.ExternalHomeAnalytics
import kz.talrevia.qazyna.api.domain.repository.QazynaTabRepository
import kz.talrevia.qazyna.api.presentation.analytics.QazynaAnalytics
import kz.evtedor.talrevia.ui.launcher.alias.ComponentType
import kz.evtedor.talrevia.utils.navigation.MainTab
import kz.zalvafen.checkversion.api.domain.repository.CheckVersionRepository
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.tabs.BottomNavigationTabFlow
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.phone.registration.api.domain.model.PhoneRegistrationState
import kz.zalvafen.phone.registration.api.domain.repository.ExternalPhoneRegistrationRepository
import kz.zalvafen.techwindow.api.presentation.controller.TechWindowController

class AuthorizedViewModel(
    private val checkVersionRepository: CheckVersionRepository,
    externalPhoneRegistrationRepository: ExternalPhoneRegistrationRepository,
    techWindControllerFactory: (CoroutineScope) -> TechWindowController,
    private val externalHomeAnalytics: ExternalHomeAnalytics,
    private val qazynaAnalytics: QazynaAnalytics,
    private val bottomNavigationTabFlow: BottomNavigationTabFlow,
    private val qazynaTabRepository: QazynaTabRepository,
    private val featureToggleRepository: FeatureToggleRepository,
) : ViewModel() {

    val phoneRegistrationState: Flow<PhoneRegistrationState> = externalPhoneRegistrationRepository.observePhoneRegistrationState()
    /**
     * Set of tabs that show an indicator; this class adds or removes only MainTab.Second. Because
     * it is a Set, adding a tab that is already present leaves it unchanged.
     */
    val tabIndicators: MutableStateFlow<Set<MainTab>> = MutableStateFlow(setOf())

    /**
     * Has no replay, so a tech-window event emitted while nothing collects showTechWindow is not
     * kept for a later collector.
     */
    private val _showTechWindow = MutableSharedFlow<Unit>()
    val showTechWindow: SharedFlow<Unit> = _showTechWindow.asSharedFlow()

    /**
     * Starts collecting on the first subscriber and reports true until the repository emits, so
     * the tab counts as visible at first.
     */
    val isQazynaTabVisible = qazynaTabRepository.observeTabVisibility()
        .stateIn(viewModelScope, SharingStarted.Lazily, true)

    /**
     * Built lazily so the factory gets viewModelScope; the first use is configureTechWindow during
     * init.
     */
    private val techWindowController by lazy {
        techWindControllerFactory(viewModelScope)
    }

    /**
     * Stays DEFAULT until the toggle fetch in setComponentType finishes, so reads made before then
     * see DEFAULT.
     */
    var componentType: ComponentType = ComponentType.DEFAULT
        private set

    init {
        setComponentType()
        configureTechWindow()
        validateAppVersionAndUpdateIfChanged()
        observeQazynaTabIndicator()
    }

    /**
     * An id that matches no MainTab logs nothing, but the replay cache is still reset.
     */
    fun onNavigationItemSelected(menuItem: MenuItem) {
        when (menuItem.itemId) {
            MainTab.Home.tabId -> externalHomeAnalytics.onTabBarMainClick()
            MainTab.Second.tabId -> qazynaAnalytics.tabBarQazynaClick()
            MainTab.Services.tabId -> externalHomeAnalytics.onTabBarServicesClick()
            MainTab.Mfs.tabId -> externalHomeAnalytics.onTabBarFinanceClick()
            MainTab.Eshop.tabId -> externalHomeAnalytics.onTabBarShopClick()
        }
        bottomNavigationTabFlow.resetReplayCache()
    }

    private fun setComponentType() {
        viewModelScope.launchSafe {
            val featureToggles = featureToggleRepository.getFeatureToggleMap()
            // Spring is checked first, so if both toggles are true the result is SPRING. A null
            // map, a missing key or a false value falls through to DEFAULT.
            componentType = when {
                featureToggles?.get(APP_ICON_SPRING_FEATURE_TOGGLE) == true -> ComponentType.SPRING
                featureToggles?.get(APP_ICON_WINTER_FEATURE_TOGGLE) == true -> ComponentType.WINTER
                else -> ComponentType.DEFAULT
            }
        }
    }

    private fun configureTechWindow() {
        // Subscribes to the tech-window status before it starts collecting the navigation flow
        // that this status feeds.
        techWindowController.subscribeToTechWindowStatus()
        techWindowController.navigateTechWindowFlow
            .onEach { _showTechWindow.emit(Unit) }
            .launchIn(viewModelScope)
    }

    /**
     * update applies the change atomically. For example, true then false turns {Second} into {}
     * and keeps any other tabs in the set.
     */
    private fun observeQazynaTabIndicator() {
        qazynaTabRepository
            .observeTabIndicatorVisible()
            .onEach { isVisible ->
                tabIndicators.update { tabs ->
                    if (isVisible) {
                        tabs + MainTab.Second
                    } else {
                        tabs - MainTab.Second
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun validateAppVersionAndUpdateIfChanged() {
        viewModelScope.launchSafe {
            checkVersionRepository.validateAppVersionAndUpdateIfChanged()
        }
    }
}

private const val APP_ICON_SPRING_FEATURE_TOGGLE = "talrevia_app_icon_spring"

private const val APP_ICON_WINTER_FEATURE_TOGGLE = "talrevia_app_icon_winter"
