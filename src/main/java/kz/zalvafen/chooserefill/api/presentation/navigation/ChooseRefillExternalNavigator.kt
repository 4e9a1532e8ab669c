/*
 * A hook for opening a detailing page; the default body does nothing.
 */
package kz.zalvafen.chooserefill.api.presentation.navigation

interface ChooseRefillExternalNavigator {

    fun openDetailingPage() {}
}
