/*
 * Actions for the set-name screen: closing it, or submitting the entered name.
 */
package kz.talrevia.account.management.impl.presentation.screen.add.setName

internal sealed interface AddPhoneNumberSetNameAction {
    object OnCloseClick : AddPhoneNumberSetNameAction
    class OnSetNameClick(val name: String) : AddPhoneNumberSetNameAction
}
