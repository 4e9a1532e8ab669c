/*
 * Lists the one-off results the recipient-addition screen reacts to: invitation outcome messages,
 * going back, a contact-permission check and a permission-rationale bottom sheet.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.addition

internal sealed interface RecipientAdditionEffect {

    class ReturnUnsuccessfulInfoSendingInvitation(val message: String) : RecipientAdditionEffect

    class ReturnSuccessfulInfoSendingInvitation(val message: String) : RecipientAdditionEffect

    object BackToPreviousPage : RecipientAdditionEffect

    object CheckContactPermission : RecipientAdditionEffect

    /**
     * Carries every text and the icon address for the bottom sheet as plain strings.
     */
    class OpenContactPermissionRationaleBottomsheet(val title: String, val description: String, val buttonText: String, val iconUrl: String) : RecipientAdditionEffect
}
