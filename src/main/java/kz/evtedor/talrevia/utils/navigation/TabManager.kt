/*
 * Runs the authorized activity's bottom-bar navigation by tracking the current tab, that tab's
 * NavController and a TabHistory of visited tabs. switchTab resolves a tab from a menu id, moves
 * the destination listener onto its controller, navigates to the tab's start graph, records
 * history and reports the tab to bottomNavigationTabFlow. The listener marks whether the current
 * destination is a tab root, which drives isBottomTabVisible and the checked menu item. Back
 * presses either pop inside the tab or step back through the history. setInitialNavController has
 * to run first, since switching to Home while Home is current returns early and would never attach
 * Home's controller.
 */
package kz.evtedor.talrevia.utils.navigation

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.presentation.AuthorizedActivity
import kz.zalvafen.core.ui.tabs.BottomNavigationTabFlow

class TabManager(
    private val authorizedActivity: AuthorizedActivity,
    private val bottomNavigationTabFlow: BottomNavigationTabFlow
) {

    /**
     * Null until setInitialNavController or switchTab assigns it; while null, back and up do
     * nothing and the stories and registration checks report false.
     */
    var currentController: NavController? = null
        private set

    private val destinationBottomTabVisible = MutableStateFlow(false)
    private val customBottomTabVisible = MutableStateFlow(true)

    /**
     * Fires for the current controller only. When the new destination is a tab root, it checks the
     * first tab in entry order that lists that destination, unless the bar already selects it, so
     * the bar follows navigation that lands on a root without going through switchTab.
     */
    private val onDestinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            destinationBottomTabVisible.update {
                isTabNavDestinationId(destination.id)
            }
            if (isTabNavDestinationId(destination.id)) {
                MainTab
                    .entries
                    .firstOrNull { tab ->
                        destination.id in tab.bottomTabVisibleDestinationIds
                    }
                    ?.takeIf { bottomNavigationView.selectedItemId != it.tabId }
                    ?.tabId
                    ?.let { bottomNavigationView.menu.findItem(it)?.isChecked = true }
            }
        }
    val isBottomTabVisible =
        combine(
            // Delays showing the bottom bar when returning to home from stories or registration status
            destinationBottomTabVisible.debounce {
                // The timeout is computed for each emitted value from the controller's state at
                // that moment: 300 ms when the last visible entry is storiesFragment or
                // statusFragment while the current destination is homeFragment, otherwise 0. A
                // value replaced within that window is dropped.
                if ((isComeFromStories() && isHomeDestination()) || isComeFromPhoneRegistration()) {
                    BOTTOM_TAB_VISIBLE_DELAY
                } else {
                    0
                }
            },
            customBottomTabVisible
        ) { isVisible, isCustomVisible ->
            isVisible && isCustomVisible
        }.distinctUntilChanged()

    /**
     * Starts as Home with Home's id already in history, so a back press on a Home root with no
     * other tab visited finishes the activity.
     */
    private var currentTab: MainTab = MainTab.Home
    private var tabHistory: TabHistory = TabHistory().apply {
        push(currentTab.tabId)
    }

    /**
     * Controllers are looked up on first use, and the lazy holders have no locking, so this state
     * is for one thread.
     */
    private val tabNavControllerMap: Map<MainTab, LazyNavController> by lazy(LazyThreadSafetyMode.NONE) {
        MainTab.entries.associateWith { LazyNavController(it) }
    }

    /**
     * Read at construction, so the activity's views must exist before TabManager is built.
     */
    private val tabContainerViewMap: Map<MainTab, View> = MainTab.entries.associateWith { tab ->
        authorizedActivity.findViewById(tab.containerId)
    }

    private val bottomNavigationView: BottomNavigationView =
        authorizedActivity.findViewById(R.id.bnv_activity_authorized)

    private fun isComeFromStories(): Boolean {
        val currentBackStackEntry = currentController?.visibleEntries?.value?.lastOrNull()
        return currentBackStackEntry?.destination?.id == R.id.storiesFragment
    }

    private fun isComeFromPhoneRegistration(): Boolean {
        val currentBackStackEntry = currentController?.visibleEntries?.value?.lastOrNull()
        return currentBackStackEntry?.destination?.id == R.id.statusFragment && isHomeDestination()
    }

    private fun isHomeDestination(): Boolean {
        return currentDestinationId == R.id.homeFragment
    }

    private val currentDestinationId: Int?
        get() = currentController?.currentDestination?.id


    fun onSaveInstanceState(outState: Bundle?) {
        outState?.putSerializable(KEY_TAB_HISTORY, tabHistory)
    }

    /**
     * Replaces the history and reshows the bar's selected tab without recording it again; if that
     * tab is Home, switchTab returns early because currentTab is Home.
     */
    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            tabHistory = it.getSerializable(KEY_TAB_HISTORY) as TabHistory
            switchTab(bottomNavigationView.selectedItemId, false, false)
        }
    }

    fun setInitialNavController() {
        currentController = tabNavControllerMap[MainTab.Home]?.navController
        currentController?.addOnDestinationChangedListener(onDestinationChangedListener)
    }

    fun supportNavigateUpTo() {
        currentController?.navigateUp()
    }

    fun onBackPressed() {
        // Inside a tab the back stack is popped; on a tab root, or with no destination, control
        // moves to the tab history.
        if (currentDestinationId != null && !isTabNavDestinationId(currentDestinationId ?: -1)) {
            currentController?.popBackStack()
        } else {
            controlBackNavigationOfTabs()
        }
    }

    /**
     * Lets a screen hide the bar whatever the destination; the bar shows only if this flag and the
     * destination flag are both true.
     */
    fun setBottomTabVisibility(visible: Boolean) {
        customBottomTabVisible.update { visible }
    }

    /**
     * serviceCatalogFragment counts as a root only while Services is current. Reached from another
     * tab it returns false, so the bar hides and back pops instead of switching tabs. Any other id
     * counts as a root if some tab lists it.
     */
    private fun isTabNavDestinationId(currentDestinationId: Int): Boolean {
        if (currentDestinationId in MainTab.Services.bottomTabVisibleDestinationIds) {
            return currentTab == MainTab.Services
        }
        return MainTab.entries.any {
            currentDestinationId in it.bottomTabVisibleDestinationIds
        }
    }

    /**
     * Example: history [Home, Services] pops to [Home], switches to Home without recording it and
     * checks Home's item; with one entry left, the activity finishes.
     */
    private fun controlBackNavigationOfTabs() {
        if (tabHistory.getSize() > 1) {
            val previousTab = tabHistory.popPrevious()
            switchTab(previousTab, false, false)
            bottomNavigationView.menu.findItem(previousTab)?.isChecked = true
        } else {
            authorizedActivity.finish()
        }
    }

    fun switchTab(
        @IdRes tabId: Int,
        addToHistory: Boolean = true,
        openStartDestination: Boolean = false
    ) {
        // The returns exit switchTab itself because runCatching is inline, and exceptions thrown
        // inside are discarded. Reselecting the current tab does nothing, including when
        // openStartDestination is set.
        runCatching {
            val tab = MainTab.entries.find { it.tabId == tabId }
            tab ?: return
            if (currentTab == tab) return
            currentTab = tab
            // Removed before handelTab replaces currentController and re-added after, so only the
            // incoming controller reports; adding it dispatches the current destination at once,
            // which refreshes visibility and the checked item.
            currentController?.removeOnDestinationChangedListener(onDestinationChangedListener)
            handelTab(currentTab)
            if (addToHistory) {
                tabHistory.push(currentTab.tabId)
            }
            if (openStartDestination) {
                // Pops to popDestinationId but keeps it, discarding screens restored above the
                // tab's root.
                currentTab.graph?.let { graph ->
                    currentController?.popBackStack(
                        graph.popDestinationId,
                        false
                    )
                }
            }
            currentController?.addOnDestinationChangedListener(onDestinationChangedListener)
            bottomNavigationTabFlow.selectBottomNavigationTab(currentTab.tabItem)
        }
    }


    /**
     * With every tab on flFragments, that single container stays visible.
     */
    private fun hideTabsExceptCurrentContainer(mainTab: MainTab) {
        tabContainerViewMap.forEach { (tab, view) ->
            view.isVisible = view.id == mainTab.containerId
        }
    }

    private fun handelTab(mainTab: MainTab) {
        when (mainTab) {
            MainTab.Home -> {
                currentController = tabNavControllerMap[mainTab]?.navController
                hideTabsExceptCurrentContainer(mainTab)
            }
            MainTab.Second -> {
                currentController = tabNavControllerMap[mainTab]?.navController
                hideTabsExceptCurrentContainer(mainTab)
            }
            MainTab.Services -> {
                currentController = tabNavControllerMap[mainTab]?.navController
                hideTabsExceptCurrentContainer(mainTab)
            }
            MainTab.Mfs -> {
                currentController = tabNavControllerMap[mainTab]?.navController
                hideTabsExceptCurrentContainer(mainTab)
            }
            MainTab.Eshop -> {
                currentController = tabNavControllerMap[mainTab]?.navController
                hideTabsExceptCurrentContainer(mainTab)
            }
        }
        navigateToBottomBarTab(mainTab)
    }

    /**
     * For Home the start id is homeFragment itself, so navigation is skipped when Home is already
     * at its root. Otherwise the options save the stack above the graph's start destination and
     * restore any stack saved for the target, so each tab reopens where it was left.
     */
    private fun navigateToBottomBarTab(mainTab: MainTab) {
        val navController = currentController
        navController ?: return
        val startDestination = mainTab.graph?.startDestinationId
        if (startDestination == null || currentDestinationId == startDestination) {
            return
        }
        navController.navigate(
            resId = startDestination,
            args = null,
            navOptions {
                popUpTo(navController.graph.findStartDestination().id) {
                    saveState = true
                    inclusive = false
                }
                launchSingleTop = true
                restoreState = true
            }
        )
    }

    private fun MainTab.createNavController(): NavController? {
        graph ?: return null
        val navHostFragment = authorizedActivity
            .supportFragmentManager
            .findFragmentById(containerId)
        return navHostFragment?.findNavController()
    }

    /**
     * Defers the fragment lookup until the controller is first read, so the nav host only has to
     * exist by then; a null result is kept.
     */
    inner class LazyNavController(mainTab: MainTab) {
        val navController: NavController? by lazy(LazyThreadSafetyMode.NONE) { mainTab.createNavController() }
    }


    /**
     * Switches to Home, recording it in history, then opens the settings graph on Home's
     * controller; if Home is already current, the switch is skipped.
     */
    fun openSettings() {
        this.switchTab(MainTab.Home.tabId)
        currentController?.navigate(
            R.id.settings_categories_nav_graph
        )
    }


}
