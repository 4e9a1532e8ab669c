/*
 * Lets a host show or dismiss the bottom navigation bar.
 */
package kz.evtedor.talrevia.ui.authorized.presentation

interface BottomNavigationViewListener {
    fun onShowBottomNavBar()
    fun onDismissBottomNavBar()
}
