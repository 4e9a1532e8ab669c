/*
 * Lists the events the login screen can receive. Taps that carry no data are singletons, and the
 * three events that carry a value are classes.
 */
package kz.talrevia.auth.impl.presentation.screen.login

interface LoginAction {

    data object HomeInternetClick : LoginAction
    data object OnBecomeAClientClick : LoginAction
    data object OnHelpClick : LoginAction
    data object OnOfficesAndCoverageMapClick : LoginAction
    data object OnTariffClick : LoginAction
    data object OnPrivacyPolicyClick : LoginAction
    data object OnShopClick : LoginAction
    data object OnSettingsClick : LoginAction

    /**
     * These are plain classes rather than data classes, so two events with equal values never
     * compare equal.
     */
    class OnContinueClick(val isEnterByPassword: Boolean) : LoginAction
    class OnHandleErrorMessage(val message: String) : LoginAction
    class OnPhoneChange(val value: String) : LoginAction
}
