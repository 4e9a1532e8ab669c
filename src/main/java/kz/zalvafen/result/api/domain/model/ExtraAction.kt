/*
 * Domain form of an extra action, with non-null code, title and action, and its kind and action
 * type held as enums.
 */
package kz.zalvafen.result.api.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class ExtraAction(
    val code: String,
    val title: String,
    val subtitle: String?,
    val iconUrl: String?,
    val type: Type,
    val actionType: Button.ActionType,
    val action: String
) {

    /**
     * The two kinds an extra action can have.
     */
    enum class Type {
        CHEVRON,
        SWITCHER
    }
}
