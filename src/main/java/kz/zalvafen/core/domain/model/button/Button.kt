/*
 * Describes a button by its title, action string, visual style, enabled flag, action kind and
 * optional code.
 */
package kz.zalvafen.core.domain.model.button

data class Button(
        val title: String,
        val action: String,
        val type: Type,
        val enabled: Boolean,
        val actionType: ActionType,
        val code: String?
) {
    /**
     * The SMALL-prefixed styles mirror the three base styles; UNKNOWN is a seventh value.
     */
    enum class Type {
        PRIMARY,
        SECONDARY,
        TEXT,
        SMALLPRIMARY,
        SMALLSECONDARY,
        SMALLTEXT,
        UNKNOWN
    }

    /**
     * Banner reuses this enum.
     */
    enum class ActionType {
        WEB,
        NATIVE,
        DEEPLINK,
        UNKNOWN
    }
}
