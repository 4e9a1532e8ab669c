/*
 * Fulfils the StoriesContainerWidgetWrapper contract by handing each argument unchanged to
 * StoriesGroupWidget, so code that only knows the wrapper interface gets the group widget's
 * rendering. It keeps no state of its own: the stories list, both visibility flags, the error
 * text, both callbacks and the modifier all pass straight through.
 */
package kz.talrevia.stories.impl.root.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kz.talrevia.stories.api.root.domain.model.Story
import kz.talrevia.stories.api.root.presentation.widget.StoriesContainerWidgetWrapper
import kz.zalvafen.core.ui.compose.list.ImmutableList

class DefaultStoriesContainerWidgetWrapper : StoriesContainerWidgetWrapper {

    @Composable
    override fun StoriesContainerWidget(
        stories: ImmutableList<Story>,
        errorStateVisible: Boolean,
        loadingStateVisible: Boolean,
        errorText: String,
        onStoryClick: (Story) -> Unit,
        onErrorRepeatClick: () -> Unit,
        modifier: Modifier,
    ) {
        // The error and loading flags go through as given, so this wrapper never chooses between
        // states; StoriesGroupWidget decides what to draw.
        StoriesGroupWidget(
            stories = stories,
            errorStateVisible = errorStateVisible,
            loadingStateVisible = loadingStateVisible,
            errorText = errorText,
            onStoryClick = onStoryClick,
            onErrorRepeatClick = onErrorRepeatClick,
            modifier = modifier,
        )
    }
}
