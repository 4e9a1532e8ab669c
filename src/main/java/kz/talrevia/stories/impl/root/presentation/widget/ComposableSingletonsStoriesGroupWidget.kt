package kz.talrevia.stories.impl.root.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import kz.talrevia.stories.api.R
import kz.talrevia.stories.api.root.domain.model.Story
import kz.zalvafen.core.ui.compose.list.ImmutableList

// Sample content for previewing StoriesGroupWidget
internal val storiesGroupWidgetPreviewContent: @Composable () -> Unit = {
    StoriesGroupWidget(
        stories = ImmutableList(
            listOf(
                Story(
                    preview = "https://stories.example/example_image.png",
                    full = "https://stories.example/example_image_full.png",
                    title = "Делитесь ресурсами",
                    url = "showMyTariff",
                    type = Story.Type.NATIVE,
                    buttonText = "Подробнее",
                ),
            ),
        ),
        errorStateVisible = false,
        loadingStateVisible = false,
        errorText = stringResource(R.string.common_did_not_load),
        onStoryClick = {},
        onErrorRepeatClick = {},
    )
}
