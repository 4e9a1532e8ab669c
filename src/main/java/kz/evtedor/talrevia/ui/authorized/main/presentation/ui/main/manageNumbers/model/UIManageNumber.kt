/*
 * Holds a title, a description and the management action for one entry.
 */
package kz.evtedor.talrevia.ui.authorized.main.presentation.ui.main.manageNumbers.model

data class UIManageNumber(
    val title: String,
    val desc: String,
    val action: ManageNumbersActionType
) {
}
