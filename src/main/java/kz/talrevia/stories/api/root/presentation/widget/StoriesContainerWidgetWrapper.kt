package kz.talrevia.stories.api.root.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kz.talrevia.stories.api.root.domain.model.Story

interface StoriesContainerWidgetWrapper {
    /**
     * The position value has the same String form that the analytics callbacks take.
     */
    @Composable
    fun StoriesContainerWidget(
        stories: List<Story>,
        isPaused: Boolean,
        isVisible: Boolean,
        position: String,
        onSwipe: (String) -> Unit,
        onHide: () -> Unit,
        modifier: Modifier
    )
}
