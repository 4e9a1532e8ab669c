/*
 * Defines the five bottom-navigation tabs. Each one ties a bottom-bar menu item id to a
 * NavigationGraph, to the destinations on which the bar counts the tab as being at its root, to a
 * fragment container, and to the TabItem reported to the shared tab flow. TabManager finds a tab
 * by tabId, checks destination ids against bottomTabVisibleDestinationIds, and resolves each tab's
 * NavController through containerId. All five use flFragments, so they all resolve the same nav
 * host.
 */
package kz.evtedor.talrevia.utils.navigation

import kz.evtedor.talrevia.R
import kz.zalvafen.core.ui.tabs.TalreviaMainTab
import kz.zalvafen.core.ui.tabs.TabItem

enum class MainTab(
    val tabId: Int,
    val graph: NavigationGraph,
    val bottomTabVisibleDestinationIds: List<Int>,
    val containerId: Int,
    val tabItem: TabItem,
) {
    /**
     * Home's start and pop ids are both homeFragment. The other tabs start at a nested graph id
     * and pop back to a fragment, such as mainFragment for Second.
     */
    Home(
        tabId = R.id.navigationHome,
        graph = NavigationGraph(
            R.id.homeFragment,
            R.id.homeFragment
        ),
        bottomTabVisibleDestinationIds = listOf(R.id.homeFragment),
        containerId = R.id.flFragments,
        tabItem = TalreviaMainTab.HOME,
    ),
    Second(
        tabId = R.id.navigationSecond,
        graph = NavigationGraph(
            R.id.qazyna_nav_graph,
            R.id.mainFragment
        ),
        bottomTabVisibleDestinationIds = listOf(R.id.mainFragment),
        containerId = R.id.flFragments,
        tabItem = TalreviaMainTab.QAZYNA,
    ),
    Services(
        tabId = R.id.navigationServices,
        graph = NavigationGraph(
            R.id.service_catalog_nav_graph,
            R.id.serviceCatalogFragment
        ),
        bottomTabVisibleDestinationIds = listOf(R.id.serviceCatalogFragment),
        containerId = R.id.flFragments,
        tabItem = TalreviaMainTab.SERVICES
    ),
    Mfs(
        tabId = R.id.navigationMfs,
        graph = NavigationGraph(
            R.id.mfs_nav_graph,
            R.id.mainPageContainerFragment
        ),
        bottomTabVisibleDestinationIds = listOf(R.id.mainPageContainerFragment),
        containerId = R.id.flFragments,
        tabItem = TalreviaMainTab.MFS
    ),
    Eshop(
        tabId = R.id.navigationEshop,
        graph = NavigationGraph(
            R.id.eshop_main_nav_graph,
            R.id.product_catalogue_page_destination
        ),
        containerId = R.id.flFragments,
        bottomTabVisibleDestinationIds = listOf(R.id.product_catalogue_page_destination),
        tabItem = TalreviaMainTab.ESHOP
    )
}
