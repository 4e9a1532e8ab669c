/*
 * Navigation contract for the Wi-Fi authorization flow; implementations decide the actual screens
 * and transitions.
 */
package kz.talrevia.authorization.route

interface AuthWifiCoordinator {
    fun navigateToPinCodeThenToAuthorizedAfterLogin()
    fun navigateToAuthorizedAfterBind(dialogTitle: String, dialogMessage: String)
    fun navigateBackToUnauthorized(msisdn: String)
}
