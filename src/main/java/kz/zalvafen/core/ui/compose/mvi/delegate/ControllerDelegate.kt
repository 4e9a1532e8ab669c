/*
 * Delegate hooks run as extensions on the host, and both default to doing nothing.
 */
package kz.zalvafen.core.ui.compose.mvi.delegate

interface ControllerDelegate<Host : ControllerDelegateHost<Action, UiState, Effect>, Action, UiState, Effect> {
    fun Host.actionDelegate(action: Action) = Unit
    fun Host.initDelegate() = Unit
}
