/*
 * One row of the manage-numbers list, with display texts and a Type tag that separates
 * linked-number rows from control-number rows.
 */
package kz.talrevia.account.management.impl.presentation.screen.manageNumbers

import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

data class ManageNumberDvo(
    val title: ResourceText,
    val desc: ResourceText,
    val action: Type,
) {
    enum class Type {
        LINKED_NUMBERS,
        CONTROL_NUMBERS
    }
}
