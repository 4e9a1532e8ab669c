/*
 * Enumerates the choices for a linked number: rename, delete or cancel.
 */
package kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.model

enum class LinkedNumbersActionType {
    RENAME, DELETE, CANCEL
}
