package kz.zalvafen.communications.stories.impl.presentation.screen.stories

import kz.zalvafen.communications.stories.api.presentation.screen.stories.StoriesActionType

private const val COMMUNICATIONS_CHANNEL_STORIES = "Stories"

/** Maps a string to [StoriesActionType], falling back to [StoriesActionType.UNKNOWN]. */
internal fun String?.toStoriesActionType(): StoriesActionType =
    this?.uppercase()?.let { runCatching { StoriesActionType.valueOf(it) }.getOrNull() }
        ?: StoriesActionType.UNKNOWN
