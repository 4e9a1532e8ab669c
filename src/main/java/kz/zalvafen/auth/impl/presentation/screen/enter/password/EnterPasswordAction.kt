/*
 * Sealed set of four user actions on the enter-password screen; only OnPasswordEntered carries
 * data, the entered password text.
 */
package kz.zalvafen.auth.impl.presentation.screen.enter.password

internal sealed interface EnterPasswordAction {

    data object OnBackClicked : EnterPasswordAction

    class OnPasswordEntered(val value: String) : EnterPasswordAction

    data object OnForgotPasswordClicked : EnterPasswordAction

    data object OnLoginClicked : EnterPasswordAction
}
