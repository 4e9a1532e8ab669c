/*
 * Lists every event the recipient addition screen sends to its handler. These are permission and
 * rationale results, phone and name edits, contact and action button taps, showing, hiding and
 * clicking the become-client button, and back navigation.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition

internal sealed interface RecipientAdditionAction {

    data object OnNecessaryShowingPermissionRationale : RecipientAdditionAction

    data object OnHideBecomeClientButton : RecipientAdditionAction

    data object OnShowBecomeClientButton : RecipientAdditionAction

    /**
     * Payload actions are plain classes, so two instances with equal values are not equal.
     * isManualTextEntry defaults to true and must be passed as false explicitly.
     */
    class OnPhoneChange(
        val value: String,
        val isManualTextEntry: Boolean = true,
    ) : RecipientAdditionAction

    data object OnContactButtonClick : RecipientAdditionAction

    data object OnBecomeClientButtonClicked : RecipientAdditionAction

    class OnNameChanged(val value: String) : RecipientAdditionAction

    data object OnActionButtonClick : RecipientAdditionAction

    class OnContactPermissionRequestFinished(val isDenied: Boolean) : RecipientAdditionAction

    data object OnBackPressed : RecipientAdditionAction
}
