/*
 * Lists the user actions the connection screen can send: back, refresh, a bottom-bar button click
 * carrying its action string, and a permission result.
 */
package kz.talrevia.alga.impl.presentation.screen.connection

internal sealed interface AlgaConnectionAction {

    data object OnBackClick : AlgaConnectionAction

    data object OnRefreshButtonClick : AlgaConnectionAction

    class OnBottomBarButtonClick(val action: String) : AlgaConnectionAction

    data object OnPermissionResult : AlgaConnectionAction
}
