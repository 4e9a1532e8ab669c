/*
 * User actions on the contact menu: a stop-list action click or a cancel.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.menu

internal sealed interface ContactMenuAction {
    data object OnStopListActionClicked : ContactMenuAction
    data object OnCancelClicked : ContactMenuAction
}
