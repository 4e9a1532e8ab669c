package kz.zalvafen.communications.stories.impl.presentation.screen.stories

import androidx.compose.runtime.Composable
import kz.zalvafen.communications.stories.api.domain.model.Badge
import kz.zalvafen.communications.stories.api.domain.model.Story
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList

// Sample content for previewing the stories screen
internal val storiesScreenPreviewContent: @Composable () -> Unit = {
    StoriesScreen(
        StoriesUiState(
            ImmutableList(
                listOf(
                    Story(
                        Badge("red", "badge"),
                        "stories body",
                        "deeplink",
                        "В 500 ГБ можно уместить 125 000 песен, а в вашем обьеме еще больше!",
                        "Header of story",
                        String.empty,
                        1,
                        String.empty,
                        "Story disclaimer",
                        "Categoryname",
                        true,
                        0,
                        "Button Title",
                        "showForMe"
                    )
                )
            ),
            1
        )
    ) {}
}
