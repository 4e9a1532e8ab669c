package kz.zalvafen.notifications.pushes.presentation.categories

/**
 * The operator whose pushes this app shows, by the name sent to the push server.
 */
enum class MobileOperators {
    TALREVIA,
}
