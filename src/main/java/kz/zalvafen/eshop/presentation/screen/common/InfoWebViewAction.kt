/*
 * Lists the user actions the info web view screen can send; closing is the only one.
 */
package kz.zalvafen.eshop.presentation.screen.common

sealed interface InfoWebViewAction {
    data object OnCloseClicked : InfoWebViewAction
}
