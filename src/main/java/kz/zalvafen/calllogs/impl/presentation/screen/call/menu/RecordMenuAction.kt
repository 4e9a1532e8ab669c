/*
 * Names the three taps the record menu screen can report: call, cancel and delete.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.menu

sealed interface RecordMenuAction {
    object OnCallClicked : RecordMenuAction
    object OnCancelClicked : RecordMenuAction
    object OnDeleteClicked : RecordMenuAction
}
