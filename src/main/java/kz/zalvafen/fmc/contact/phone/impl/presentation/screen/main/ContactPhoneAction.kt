/*
 * Lists the events the contact phone screen can send to its logic; most carry no data, except the
 * typed phone text and a navigation result.
 */
package kz.zalvafen.fmc.contact.phone.impl.presentation.screen.main

sealed interface ContactPhoneAction {
    data object OnReloadPage : ContactPhoneAction
    data object OnBackPressed : ContactPhoneAction
    class OnPhoneChange(val value: String) : ContactPhoneAction
    data object OnChangeFocus : ContactPhoneAction
    data object OnEditPhoneButtonClicked : ContactPhoneAction
    data object OnAddPhoneButtonClicked : ContactPhoneAction
    data object OnDeletePhoneButtonClicked : ContactPhoneAction
    data object OnSavePhoneButtonClicked : ContactPhoneAction
    /**
     * The result is untyped, so the receiver must check and cast it.
     */
    class OnInterceptionNavigationResult(val result: Any) : ContactPhoneAction
}
