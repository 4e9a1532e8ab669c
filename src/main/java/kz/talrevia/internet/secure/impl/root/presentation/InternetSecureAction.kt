/*
 * Every input the screen can send; only the error widget click carries data.
 */
package kz.talrevia.internet.secure.impl.root.presentation

internal sealed interface InternetSecureAction {
    /**
     * The throwable defaults to null when the click has no error.
     */
    class OnErrorWidgetActionClick(val throwable: Throwable? = null) : InternetSecureAction
    object OnActivateButtonClick : InternetSecureAction
    object OnSuspendButtonClick : InternetSecureAction
    object OnRefreshPage : InternetSecureAction
    object OnInfoClicked : InternetSecureAction
    object OnCloseMessage : InternetSecureAction
    object OnBackPressed : InternetSecureAction
}
