/*
 * Intents the screen sends to the view model: close, or submit the typed phone number.
 */
package kz.talrevia.account.management.impl.presentation.screen.add.phoneNumber

sealed interface AddManagedPhoneNumberAction {

    object OnCloseClick : AddManagedPhoneNumberAction

    class OnButtonClick(
        val phoneNumber: String
    ) : AddManagedPhoneNumberAction

}
