/*
 * Declares the screens the router feature asks its host to open: home, recipient, PIN code and
 * account naming.
 */
package kz.zalvafen.fmc.router.api.presentation.navigation

interface RouterExternalNavigator {
    fun openHomeScreen(message: String)
    fun openRecipientScreen(msisdn: String,subscriberId: String, name: String? = null)
    fun navigateToPinCode()
    fun navigateToMultiAccountSetNameScreen(bindId: String)
}
