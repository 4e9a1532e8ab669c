/*
 * Drives the service catalog screen by turning user actions into ServiceCatalogUiState updates and
 * one-off effects such as navigation and snackbars. On creation it loads the catalog and the
 * active services, each in its own coroutine. That coroutine first marks the selected tab as
 * loading or refreshing, then writes either content or an error into the matching tab state.
 * Clicks branch on operator type, category id and action strings to pick an effect, and analytics
 * events are sent before the effect. Toggling a service that has a bottom sheet stores its id, so
 * a later Success result can flip that item's connected flag locally.
 */
package kz.zalvafen.service.impl.presentation.screen.catalog

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicReference
import kz.zalvafen.chooserefill.api.domain.model.ChooseRefillType
import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.mfs.common.presentation.model.entry.FromPage
import kz.zalvafen.service.api.domain.model.ServiceOperationType
import kz.zalvafen.service.api.presentation.model.ServiceCatalogTab
import kz.zalvafen.service.api.presentation.model.ServiceCategoryType.OutOfBalance
import kz.zalvafen.service.api.presentation.model.ServiceCategoryType.Roaming
import kz.zalvafen.service.api.presentation.model.ServiceCategoryType.Voice
import kz.zalvafen.service.api.presentation.model.ServiceEntryPoint
import kz.zalvafen.service.api.presentation.screen.catalog.ServiceCatalogLauncher
import kz.zalvafen.service.api.presentation.screen.detail.ServiceDetailLauncher
import kz.zalvafen.service.api.presentation.screen.list.ServiceListLauncher
import kz.zalvafen.service.api.presentation.screen.operation.ServiceOperationLauncher
import kz.zalvafen.service.api.presentation.screen.operation.ServiceOperationResult
import kz.zalvafen.service.impl.R
import kz.zalvafen.service.impl.domain.model.ServiceBanner
import kz.zalvafen.service.impl.domain.repository.ServiceCatalogRepository
import kz.zalvafen.service.impl.presentation.analytics.catalog.ServiceCatalogAnalytics
import kz.zalvafen.service.impl.presentation.mapper.ActiveServiceDvoMapper
import kz.zalvafen.service.impl.presentation.model.ActiveServiceDvo
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogAction.OnActiveServiceItemClicked
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogAction.OnActiveServiceSwitcherChanged
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogAction.OnAllServicesContentScrollChanged
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogAction.OnBannerButtonClicked
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogAction.OnCategoriesItemClicked
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogAction.OnCloseClicked
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogAction.OnInterceptionNavigationResult
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogAction.OnSearchClicked
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogAction.OnTabSelected
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogEffect.CloseScreen
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogEffect.OpenBottomSheet
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogEffect.OpenDailyPackage
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogEffect.OpenEcosystemSub
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogEffect.OpenInterCalls
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogEffect.OpenMFSRefillBalance
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogEffect.OpenMfsTrustOptions
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogEffect.OpenRoaming
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogEffect.OpenServiceDetail
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogEffect.OpenServiceList
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogEffect.OpenServiceSearch
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogEffect.ShowSnackbar
import kz.zalvafen.service.impl.presentation.screen.catalog.ServiceCatalogUiState.ContentScrollPosition

private const val ACTION_REPLENISH = "replenish"
private const val ACTION_REPLENISH_BALANCE = "replenishBalance"
private const val ACTION_SHOW_TRUST_OPTIONS = "showTrustPaymentOptions"

private const val TELE2_BANNER_FEATURE_TOGGLE_KEY = "tele2_scr_vas_banner_services"
private const val TALREVIA_BANNER_FEATURE_TOGGLE_KEY = "talrevia_scr_vas_banner_services"

private const val ACTION_SHOW_DAILY_PACKAGE = "showDailyPackage"
private const val ECOSYSTEM_SUB_SLUG = "Life"
private const val ECOSYSTEM_SUB_ACTION = "ecosystemSubscription"

/**
 * The initial state takes the operator, the back button flag and the starting tab from the
 * constructor arguments. Everything else keeps the state defaults until loading finishes.
 */
internal class ServiceCatalogViewModel(
    private val launcher: ServiceCatalogLauncher,
    private val operatorType: OperatorType,
    private val serviceCatalogAnalytics: ServiceCatalogAnalytics,
    private val serviceCatalogRepository: ServiceCatalogRepository,
    private val activeServiceDvoMapper: ActiveServiceDvoMapper,
    private val featureToggleRepository: FeatureToggleRepository,
    private val deeplinkRepository: DeeplinkRepository,
    private val deeplinkFlow: DeeplinkFlow,
) : ReplyViewModel<ServiceCatalogAction, ServiceCatalogUiState, ServiceCatalogEffect>(
    initialUiState = ServiceCatalogUiState(
        operatorType = operatorType,
        showBackButton = launcher.showBackButton,
        selectedTab = launcher.selectedTab,
    )
) {

    /**
     * Read from the current state on every access, so branches that use it follow the tab selected
     * at the moment of the call.
     */
    private val selectedTab: ServiceCatalogTab get() = uiState.value.selectedTab

    /**
     * Holds the id of the last service switched through a bottom sheet. Each toggle overwrites it
     * and nothing here clears it, so a Success result applies to the most recent toggle.
     */
    private val toggledServiceId = AtomicReference<String>()

    init {
        // Loading starts as soon as the view model is created, before any action arrives.
        fetchServiceCatalogContent()
    }

    /**
     * Tab selection only changes state and does not fetch. A tab therefore keeps whatever load
     * state it had until a refresh or error-button action arrives.
     */
    override fun action(action: ServiceCatalogAction) {
        when (action) {
            is OnCloseClicked -> setEffectSafely(CloseScreen)
            is OnSearchClicked -> setEffectSafely(OpenServiceSearch)
            is OnTabSelected -> {
                serviceCatalogAnalytics.sendServicesTabClick(action.tab)
                setState(uiState.value.copy(selectedTab = action.tab))
            }
            is ServiceCatalogAction.OnRefreshed -> {
                onRefreshed(action.isPullToRefresh)
            }
            is ServiceCatalogAction.OnErrorScreenButtonClicked -> {
                // The error screen's button reuses the refresh path, with a full loading state
                // rather than the pull indicator.
                onRefreshed(isPullToRefresh = false)
            }
            is OnBannerButtonClicked -> {
                onBannerButtonClicked(action.slug, action.button)
            }
            is OnCategoriesItemClicked -> {
                onCategoriesItemClicked(action.categoryId, action.action)
            }
            is OnActiveServiceSwitcherChanged -> {
                onActiveServiceSwitcherChanged(action.checked, action.item)
            }
            is OnActiveServiceItemClicked -> {
                onActiveServiceItemClicked(action.item)
            }
            is OnInterceptionNavigationResult -> {
                onInterceptionNavigationResult(action.result)
            }
            is OnAllServicesContentScrollChanged -> {
                // Each tab keeps its own index and offset, so switching tabs and back can restore
                // where its list was. Only the all-services tab state changes here.
                val position = ContentScrollPosition(action.index, action.offset)
                val tabUiState = uiState.value.allServicesTabUiState.copy(contentScrollPosition = position)
                setState(uiState.value.copy(allServicesTabUiState = tabUiState))
            }
            is ServiceCatalogAction.OnActiveServicesContentScrollChanged -> {
                val position = ContentScrollPosition(action.index, action.offset)
                val tabUiState = uiState.value.activeServicesTabUiState.copy(contentScrollPosition = position)
                setState(uiState.value.copy(activeServicesTabUiState = tabUiState))
            }
        }
    }

    /**
     * Only the selected tab is reloaded. For example, a pull on the active-services tab calls
     * fetchActiveServices(true) and leaves the catalog untouched.
     */
    private fun onRefreshed(isPullToRefresh: Boolean) {
        when (selectedTab) {
            ServiceCatalogTab.AllServices -> fetchServiceCatalog(isPullToRefresh)
            ServiceCatalogTab.ActiveServices -> fetchActiveServices(isPullToRefresh)
        }
    }

    /**
     * Both fetch functions launch their own coroutines and return at once. The two requests
     * therefore run side by side rather than one after the other, and their results may land in
     * either order.
     */
    private fun fetchServiceCatalogContent() {
        viewModelScope.launchSafe {
            fetchServiceCatalog()
            fetchActiveServices()
        }
    }

    private fun fetchServiceCatalog(isPullToRefresh: Boolean = false) {
        // A pull only raises the refresh flag and keeps the current content on screen. A plain
        // reload switches the selected tab to Loading.
        if (isPullToRefresh) setPullToRefreshState() else setLoadingState()
        // On failure only lceState and the refresh flag change, so earlier categories and banner
        // stay in the state. The tab titles fall back to string resources so the tabs stay
        // labelled, and the screen title is left as it was.
        viewModelScope.launchSafe(
            onError = { throwable ->
                val lceState = LCEState.Error(throwable)
                val tabUiState = uiState.value.allServicesTabUiState.copy(
                    lceState = lceState,
                    isPullToRefresh = false
                )
                val tabs = immutableListOf<ResourceText>(
                    ResourceText.Res(R.string.service_catalog_all_services_tab_title),
                    ResourceText.Res(R.string.service_catalog_active_services_tab_title),
                )
                setState(
                    uiState.value.copy(
                        tabsTitleList = tabs,
                        allServicesTabUiState = tabUiState,
                    )
                )
            }
        ) {
            // The catalog request comes first; if it throws, the banner is never requested.
            val catalog = serviceCatalogRepository.getServiceCatalog()
            // The banner lookup is awaited before the state write, so categories and banner appear
            // together in one update.
            val banner = getServiceBannerIfAvailable()
            val lceState = LCEState.Content
            val tabUiState = uiState.value.allServicesTabUiState.copy(
                lceState = lceState,
                serviceBanner = banner,
                categories = ImmutableList(catalog.categories),
                isPullToRefresh = false
            )
            // On success both tab titles and the screen caption come from the catalog response,
            // replacing the resource defaults.
            val tabs = immutableListOf<ResourceText>(
                ResourceText.String(catalog.tab.allServicesTitle),
                ResourceText.String(catalog.tab.activeServicesTitle),
            )
            // The state is copied from uiState.value at write time, after the suspending calls, so
            // changes made in the meantime, such as a tab switch, are kept.
            setState(
                uiState.value.copy(
                    title = ResourceText.String(catalog.caption),
                    tabsTitleList = tabs,
                    allServicesTabUiState = tabUiState,
                )
            )
        }
    }

    /**
     * Mirrors fetchServiceCatalog for the active-services tab. Each repository item is mapped to a
     * display object, and a failure keeps the previous list while setting the error state.
     */
    private fun fetchActiveServices(isPullToRefresh: Boolean = false) {
        if (isPullToRefresh) setPullToRefreshState() else setLoadingState()
        viewModelScope.launchSafe(
            onError = { throwable ->
                val lceState = LCEState.Error(throwable)
                val tabUiState = uiState.value.activeServicesTabUiState.copy(
                    lceState = lceState,
                    isPullToRefresh = false
                )
                setState(uiState.value.copy(activeServicesTabUiState = tabUiState))
            }
        ) {
            val activeServices = serviceCatalogRepository.getActiveServices()
                .map { activeService -> activeServiceDvoMapper.map(activeService) }
            val lceState = LCEState.Content
            val tabUiState = uiState.value.activeServicesTabUiState.copy(
                lceState = lceState,
                activeServices = ImmutableList(activeServices),
                isPullToRefresh = false
            )
            setState(uiState.value.copy(activeServicesTabUiState = tabUiState))
        }
    }

    /**
     * Sets only isPullToRefresh and leaves lceState as it is. Both fetch functions clear the flag
     * on success and on failure.
     */
    private fun setPullToRefreshState() {
        when (selectedTab) {
            ServiceCatalogTab.AllServices -> {
                val tabUiState = uiState.value.allServicesTabUiState.copy(isPullToRefresh = true)
                setState(uiState.value.copy(allServicesTabUiState = tabUiState))
            }
            ServiceCatalogTab.ActiveServices -> {
                val tabUiState = uiState.value.activeServicesTabUiState.copy(isPullToRefresh = true)
                setState(uiState.value.copy(activeServicesTabUiState = tabUiState))
            }
        }
    }

    /**
     * Sets only lceState and leaves isPullToRefresh untouched. The tab it marks is the one
     * selected at call time.
     */
    private fun setLoadingState() {
        when (selectedTab) {
            ServiceCatalogTab.AllServices -> {
                val tabUiState =
                    uiState.value.allServicesTabUiState.copy(lceState = LCEState.Loading)
                setState(uiState.value.copy(allServicesTabUiState = tabUiState))
            }
            ServiceCatalogTab.ActiveServices -> {
                val tabUiState =
                    uiState.value.activeServicesTabUiState.copy(lceState = LCEState.Loading)
                setState(uiState.value.copy(activeServicesTabUiState = tabUiState))
            }
        }
    }

    /**
     * Returns a banner only when the operator's feature toggle is on. A failure of the toggle
     * lookup itself is not caught here and propagates into fetchServiceCatalog.
     */
    private suspend fun getServiceBannerIfAvailable(): ServiceBanner? {
        // The when covers both operator types without an else, so adding an operator type requires
        // a toggle key here.
        val featureToggleName = when (operatorType) {
            OperatorType.Tele2 -> "tele2_scr_vas_banner_services"
            OperatorType.Talrevia -> "talrevia_scr_vas_banner_services"
        }
        val isFeatureToggleEnabled = featureToggleRepository.getFeatureToggleValue(featureToggleName)
        if (!isFeatureToggleEnabled) return null
        // A failed banner request only hides the banner; the lowest priority value wins.
        return kotlin.runCatching { serviceCatalogRepository.getServiceBanners() }
            .getOrNull()
            ?.minByOrNull { it.priority }
    }

    /**
     * The returned Job is not used by action. The when expression yields a URL only on the
     * Talrevia deeplink path; every other branch leaves the coroutine through return@launchSafe.
     */
    private fun onBannerButtonClicked(slug: String, button: Button): Job = viewModelScope.launchSafe {
        val url = when (operatorType) {
            OperatorType.Tele2 -> {
                // On Tele2 the banner opens the ecosystem subscription screen directly and no
                // deeplink is emitted; any other action does nothing.
                if (button.action == "ecosystemSubscription") {
                    serviceCatalogAnalytics.sendEcosystemSubBannerClick()
                    setEffectSafely(OpenEcosystemSub)
                }
                return@launchSafe
            }
            OperatorType.Talrevia -> when (button.actionType) {
                // For Talrevia, only deeplink buttons are handled. The short action is resolved to a
                // long URL before it is emitted.
                Button.ActionType.DEEPLINK -> deeplinkRepository.getLongUrl(button.action)
                else -> return@launchSafe
            }
        }
        // The long URL is parsed and pushed into the deeplink flow, which hands navigation to that
        // flow's collectors.
        val uri = Uri.parse(url)
        deeplinkFlow.tryEmit(uri)
        // The slug analytics event is sent only on the Talrevia path, and only after the deeplink has
        // been emitted.
        when (slug) {
            "Life" -> serviceCatalogAnalytics.sendEcosystemSubBannerClick()
        }
    }

    private fun onCategoriesItemClicked(categoryId: String, action: String) {
        // The category click is logged with the launcher's entry point before any branch runs, so
        // it is sent even when the category opens nothing special.
        serviceCatalogAnalytics.sendServiceCategoryClick(categoryId, launcher.entryPoint)
        when (operatorType) {
            // Tele2 has no Voice branch, so Voice opens the ordinary service list there. Only
            // Talrevia opens international calls.
            OperatorType.Tele2 -> when (categoryId) {
                Roaming.value -> setEffectSafely(OpenRoaming)
                // Out-of-balance categories open trust payment options only for that one action
                // string. With any other action they fall back to the category's service list.
                OutOfBalance.value -> when (action) {
                    "showTrustPaymentOptions" -> setEffectSafely(OpenMfsTrustOptions)
                    else -> openServiceList(categoryId)
                }
                else -> openServiceList(categoryId)
            }
            OperatorType.Talrevia -> when (categoryId) {
                Roaming.value -> setEffectSafely(OpenRoaming)
                Voice.value -> setEffectSafely(OpenInterCalls)
                OutOfBalance.value -> when (action) {
                    "showTrustPaymentOptions" -> setEffectSafely(OpenMfsTrustOptions)
                    else -> openServiceList(categoryId)
                }
                else -> openServiceList(categoryId)
            }
        }
    }

    /**
     * Logs the click, then takes the first matching rule in order. Action strings are checked
     * before the fixed id, and anything unmatched opens the service's detail screen by its id.
     */
    private fun onActiveServiceItemClicked(item: ActiveServiceDvo.Item) {
        serviceCatalogAnalytics.sendActiveServiceItemClick(item.id)
        when {
            item.action == "showDailyPackage" -> setEffectSafely(OpenDailyPackage)
            item.action == "ecosystemSubscription" -> setEffectSafely(OpenEcosystemSub)
            item.id == "418075" -> setEffectSafely(OpenEcosystemSub)
            else -> openServiceDetail(serviceId = item.id)
        }
    }

    /**
     * The result arrives as Any?, so null and any type other than the two ServiceOperationResult
     * cases are ignored.
     */
    private fun onInterceptionNavigationResult(result: Any?) {
        when (result) {
            is ServiceOperationResult.Success -> {
                showSuccessSnackbar(result.message)
                // Uses the id stored by onActiveServiceSwitcherChanged; orEmpty covers the case
                // where no toggle has happened yet.
                val serviceId = toggledServiceId.get().orEmpty()
                val activeServices = uiState.value.activeServicesTabUiState.activeServices
                // The list is updated locally instead of being refetched. Connected becomes true
                // only for a Connect result, so any other operation type sets it to false. For
                // example, toggling item 7 and then receiving Success with type Connect marks
                // every item with id 7 as connected.
                val tabUiState = uiState.value.activeServicesTabUiState.copy(
                    activeServices = activeServices.updateItemEnabled(
                        serviceId,
                        result.type == ServiceOperationType.Connect
                    )
                )
                setState(uiState.value.copy(activeServicesTabUiState = tabUiState))
            }
            is ServiceOperationResult.Error -> {
                // Only the two replenish actions lead anywhere; other error actions produce no
                // effect here.
                when (result.action) {
                    "replenish", "replenishBalance" -> {
                        val fromPage = when (operatorType) {
                            OperatorType.Tele2 -> FromPage.TELE2_MAIN_PAGE
                            OperatorType.Talrevia -> FromPage.TALREVIA_MAIN_PAGE
                        }
                        // This local launcher shadows the constructor property. The refill flow is
                        // told to return to this screen's fragment and that the reason is
                        // insufficient balance.
                        val launcher = ChooseRefillLauncher(
                            destinationToReturn = R.id.serviceCatalogFragment,
                            fromPageName = fromPage.name,
                            chooseRefillType = ChooseRefillType.NOT_ENOUGH_BALANCE
                        )
                        setEffectSafely(OpenMFSRefillBalance(launcher))
                    }
                }
            }
        }
    }

    private fun openServiceList(categoryId: String) {
        val launcher = ServiceListLauncher(categoryId)
        setEffectSafely(OpenServiceList(launcher))
    }

    private fun openServiceDetail(serviceId: String) {
        val launcher = ServiceDetailLauncher(serviceId)
        setEffectSafely(OpenServiceDetail(launcher))
    }

    /**
     * The checked value is only sent to analytics and the new switch position is not written to
     * state here. The item's connected flag therefore changes only after a Success result.
     */
    private fun onActiveServiceSwitcherChanged(checked: Boolean, item: ActiveServiceDvo.Item) {
        serviceCatalogAnalytics.sendServicesToggleClick(item.id, checked)
        val bottomSheetDvo = item.bottomSheetDvo
        // Items without a bottom sheet behave exactly like a tap on the item.
        if (bottomSheetDvo == null) {
            onActiveServiceItemClicked(item)
        } else {
            // The id is stored before the bottom sheet opens, so onInterceptionNavigationResult
            // can find which item to update.
            toggledServiceId.set(item.id)
            val launcher = ServiceOperationLauncher(
                serviceId = item.id,
                entryPoint = ServiceEntryPoint.Services,
                bottomSheetDvo = bottomSheetDvo,
            )
            setEffectSafely(OpenBottomSheet(launcher))
        }
    }

    private fun showSuccessSnackbar(message: String) {
        setEffectSafely(
            effect = ShowSnackbar(
                message = ResourceText.String(message),
                snackbarType = SnackbarType.Success,
            )
        )
    }

    /**
     * Rebuilds every group and replaces the connected flag on each item whose id matches, in any
     * group. All other items and group fields are carried over by copy, and if no id matches the
     * result holds the same items as before.
     */
    private fun ImmutableList<ActiveServiceDvo>.updateItemEnabled(
        serviceId: String,
        connected: Boolean,
    ): ImmutableList<ActiveServiceDvo> {
        return ImmutableList(
            map { activeServiceDvo ->
                activeServiceDvo.copy(
                    items = ImmutableList(
                        activeServiceDvo.items.map { item ->
                            when (item.id) {
                                serviceId -> item.copy(connected = connected)
                                else -> item
                            }
                        }
                    )
                )
            }
        )
    }

}
