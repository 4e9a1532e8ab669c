/*
 * Distinguishes two number-management entries: linked numbers and control numbers.
 */
package kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.model

enum class ManageNumbersActionType {
    LINKED_NUMBERS, CONTROL_NUMBERS
}
