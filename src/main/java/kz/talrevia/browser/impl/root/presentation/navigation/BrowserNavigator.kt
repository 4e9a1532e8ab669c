/*
 * Browser presentation code asks for navigation by option rather than by destination.
 */
package kz.talrevia.browser.impl.root.presentation.navigation

internal interface BrowserNavigator {

    fun navigate(option: BrowserNavigateOption)
}
