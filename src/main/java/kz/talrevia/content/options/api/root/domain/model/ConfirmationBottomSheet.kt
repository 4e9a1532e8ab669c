/*
 * Holds a confirmation sheet's content: a nullable icon string, a title, a subtitle and an ordered
 * list of buttons, each with a type and an action.
 */
package kz.talrevia.content.options.api.root.domain.model

data class ConfirmationBottomSheet(
    val icon: String?,
    val title: String,
    val subtitle: String,
    val buttons: List<Button>
) {
    data class Button(
        val title: String,
        val type: Type,
        val action: Action,
    ) {
        enum class Type {
            PRIMARY,
            SECONDARY,
            UNKNOWN
        }

        /**
         * Both named actions concern a tariff change: accepting it or cancelling it.
         */
        enum class Action {
            CHANGE_TARIFF_ACCEPT,
            CHANGE_TARIFF_CANCEL,
            UNKNOWN
        }
    }
}
