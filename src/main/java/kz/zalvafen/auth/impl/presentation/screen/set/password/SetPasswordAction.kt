/*
 * User events of the screen: back, text in each of the two password fields, and the login button.
 */
package kz.zalvafen.auth.impl.presentation.screen.set.password

internal sealed interface SetPasswordAction {

    data object OnBackClicked : SetPasswordAction

    class OnPasswordEntered(val value: String) : SetPasswordAction

    class OnRepeatPasswordEntered(val value: String) : SetPasswordAction

    data object OnLoginClicked : SetPasswordAction
}
