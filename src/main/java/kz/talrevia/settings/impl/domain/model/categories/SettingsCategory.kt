/*
 * Immutable nested data model: a category with an optional title holds an ordered list of blocks,
 * each with text, an icon, a kind and an optional action.
 */
package kz.talrevia.settings.impl.domain.model.categories

data class SettingsCategory(
    val title: String?,
    val blocks: List<Block>,
) {

    data class Block(
        val code: String,
        val title: String,
        val type: Type,
        val subtitle: String?,
        val icon: String,
        val action: Action?,
    ) {
        enum class Type {
            /**
             * Any exhaustive when over Type must also cover UNKNOWN.
             */
            TOGGLE, ACTION, UNKNOWN
        }

        enum class Action {
            CHANGE_EMAIL,
            CHANGE_PASSWORD,
            CHANGE_CODE,
            SHOW_ADDITIONAL_NUMBER,
            SHOW_ACCOUNTS,
            SHOW_IMEI,
            DELETE_ACCOUNT,
            CHANGE_LANGUAGE,
            SHOW_ABOUT_APP,
            /**
             * Separate from a null action, which the Block constructor also accepts.
             */
            UNKNOWN
        }
    }
}
