/*
 * Pairs a display title with the linked-number action it triggers.
 */
package kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.model

data class UILinkedNumberMenu(
    val title: String,
    val action: LinkedNumbersActionType
) {
}
