package kz.zalvafen.notifications.pushes.domain.model

/**
 * The colour of a message's status header, by the name the server sends in the message's status.
 */
enum class StatusColor {
    GREEN,
    YELLOW,
    RED,
    WHITE,
}
