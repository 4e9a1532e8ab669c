/*
 * Immutable button model pairing a title and an action string with a style Type and an ActionType.
 */
package kz.zalvafen.content.api.domain.model

data class Button(
    val title: String,
    val action: String,
    val type: Type,
    val actionType: ActionType,
) {

    enum class ActionType {
        WEB, NATIVE, DEEPLINK, UNKNOWN
    }

    enum class Type {
        PRIMARY, SECONDARY, TEXT, SMALLPRIMARY, SMALLSECONDARY, SMALLTEXT, UNKNOWN
    }
}
