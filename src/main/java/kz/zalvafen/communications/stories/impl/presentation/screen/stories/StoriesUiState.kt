package kz.zalvafen.communications.stories.impl.presentation.screen.stories

import kz.zalvafen.communications.stories.api.domain.model.Story
import kz.zalvafen.core.ui.compose.list.ImmutableList

/**
 * Immutable UI state for the stories screen.
 *
 * All fields are optional and default to empty values.
 *
 * @property stories categories of stories
 * @property categoriesSize number of story categories
 * @property initialPage index of the pager page shown first
 */
public data class StoriesUiState(
    val stories: ImmutableList<Story> = ImmutableList<Story>(),
    val categoriesSize: Int = 0,
    val initialPage: Int = 0,
)
