/*
 * Each deep link action maps to the string value it carries.
 */
package kz.zalvafen.gamification.asyq.api.presentation.navigation

// Deep link actions
public enum class AsyqDeeplinkAction(
    public val value: String
) {
    SHOW_GAME("showGame"),
    SHOW_ASSYQ("showAssyq"),
    SHOW_GAME_RATING("showRating");
}
