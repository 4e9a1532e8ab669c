/*
 * Two navigation callbacks with no arguments and no return value.
 */
package kz.zalvafen.mobile.number.api.presentation.navigation

interface DocumentVerificationExternalNavigator {
    fun openMobileNumberCatalogueScreen()
    fun openMobileNumbersMainPage()
}
