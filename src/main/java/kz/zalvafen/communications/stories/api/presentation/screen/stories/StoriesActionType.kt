/*
 * Enumerates four story action kinds that StoriesActionResult can carry.
 */
package kz.zalvafen.communications.stories.api.presentation.screen.stories

enum class StoriesActionType {
    WEB,
    NATIVE,
    DEEPLINK,
    UNKNOWN,
}
