/*
 * Immutable model of a button that pairs a display style and label with the action it stands for,
 * each enum offering an UNKNOWN value.
 */
package kz.zalvafen.fmc.router.impl.domain.model

data class EntranceButton(
    val type: Type,
    val text: String,
    val action: Action
) {

    enum class Type {
        PRIMARY,
        SECONDARY,
        UNKNOWN
    }

    enum class Action {
        LOGIN,
        CONTINUE,
        ADD_ROUTER,
        UNKNOWN
    }
}
