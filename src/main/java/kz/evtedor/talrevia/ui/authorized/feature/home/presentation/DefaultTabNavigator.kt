/*
 * Implements TabNavigator by passing the requested tab to
 * BottomNavigationTabFlow.selectBottomNavigationTab, so opening a tab means selecting it in the
 * bottom navigation.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import kz.zalvafen.core.ui.tabs.BottomNavigationTabFlow
import kz.zalvafen.core.ui.tabs.TabItem
import kz.zalvafen.core.ui.tabs.TabNavigator

class DefaultTabNavigator(
    private val bottomNavigationTabFlow: BottomNavigationTabFlow
) : TabNavigator {

    override fun openTab(tab: TabItem) {
        bottomNavigationTabFlow.selectBottomNavigationTab(tab)
    }
}
