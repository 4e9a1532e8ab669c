/*
 * Lists the user events the recipient-addition screen sends: phone edits, button taps, back
 * navigation and contact-permission outcomes.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.addition

internal sealed interface RecipientAdditionAction {

    /**
     * isManualTextEntry is true unless the sender passes false.
     */
    class OnPhoneChange(
        val value: String,
        val isManualTextEntry: Boolean = true
    ) : RecipientAdditionAction

    object OnActionButtonClick : RecipientAdditionAction

    object OnContactButtonClick : RecipientAdditionAction

    object OnBackPressed : RecipientAdditionAction

    class OnContactPermissionRequestFinished(val isDenied: Boolean) : RecipientAdditionAction

    object OnNecessaryShowingPermissionRationale : RecipientAdditionAction
}
