/*
 * Pairs an optional action string with the type classifying it.
 */
package kz.zalvafen.communications.stories.api.presentation.screen.stories

data class StoriesActionResult(
    val action: String?,
    val actionType: StoriesActionType,
)
