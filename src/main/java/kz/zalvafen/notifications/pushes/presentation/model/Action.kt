package kz.zalvafen.notifications.pushes.presentation.model

/**
 * What the subscriber can do with a selected message from the messages screen's menu. Analytics
 * reports it by its lowercased name.
 */
enum class Action {
    COPY,
    SHARE,
    DELETE,
}
