/*
 * Older contract for switching tabs; BottomNavigationTabFlow replaces it.
 */
package kz.zalvafen.core.ui.tabs

@Deprecated("Use BottomNavigationTabFlow because current realization throws crush")
interface TabNavigator {
    fun openTab(tab: TabItem)
}
