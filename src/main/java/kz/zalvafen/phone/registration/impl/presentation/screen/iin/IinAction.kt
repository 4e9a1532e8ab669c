/*
 * Models IIN screen input events: back press, new IIN text, field focus change and button click.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.iin

internal sealed interface IinAction {
    data object OnBackPressed : IinAction
    data class OnIinChanged(val iin: String) : IinAction
    data class OnIinFocusChanged(val hasFocus: Boolean) : IinAction
    data object OnButtonClicked : IinAction
}
