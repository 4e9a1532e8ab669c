/*
 * Describes which selection control a wrapper shows, with its state and callback; Radio reports
 * only clicks, while Checkbox and Switcher report the new checked value.
 */
package kz.zalvafen.core.ui.compose.widget.wrapper.selection

sealed interface SelectionWrapperType {
    data class Radio(
        val selected: Boolean,
        val onClick: () -> Unit,
    ) : SelectionWrapperType

    data class Checkbox(
        val checked: Boolean,
        val onCheckedChange: (Boolean) -> Unit,
    ) : SelectionWrapperType

    data class Switcher(
        val checked: Boolean,
        val onCheckedChange: (Boolean) -> Unit,
    ) : SelectionWrapperType
}
