/*
 * User inputs on the error screen: its button or back.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.error

public sealed interface ErrorAction {

    public data object OnButtonClicked : ErrorAction

    public data object OnBackClicked : ErrorAction
}
