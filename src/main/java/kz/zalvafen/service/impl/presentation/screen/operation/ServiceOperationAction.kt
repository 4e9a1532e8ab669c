/*
 * Screen inputs: a clicked button's action string, or an untyped navigation result.
 */
package kz.zalvafen.service.impl.presentation.screen.operation

sealed interface ServiceOperationAction {
    class OnButtonClicked(val action: String) : ServiceOperationAction
    class OnInterceptionNavigationResult(val result: Any) : ServiceOperationAction
}
