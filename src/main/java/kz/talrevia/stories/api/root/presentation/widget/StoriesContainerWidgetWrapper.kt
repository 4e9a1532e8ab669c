/*
 * Composable contract that draws a story list with separate loading and error states, passing
 * story clicks and retry taps back to the caller.
 */
package kz.talrevia.stories.api.root.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kz.talrevia.stories.api.root.domain.model.Story
import kz.zalvafen.core.ui.compose.list.ImmutableList

interface StoriesContainerWidgetWrapper {
    @Composable
    fun StoriesContainerWidget(
        stories: ImmutableList<Story>,
        errorStateVisible: Boolean,
        loadingStateVisible: Boolean,
        errorText: String,
        onStoryClick: (Story) -> Unit,
        onErrorRepeatClick: () -> Unit,
        modifier: Modifier,
    )
}
