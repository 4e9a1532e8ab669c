/*
 * Converts a nullable API story into a domain Story, replacing null strings with empty ones except
 * buttonText, which stays nullable.
 */
package kz.talrevia.stories.impl.root.data.mapper

import kz.talrevia.stories.api.root.domain.model.Story
import kz.talrevia.stories.impl.root.data.model.StoryApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class StoryApiModelMapper : Mapper<StoryApiModel, Story>() {
    override fun map(from: StoryApiModel): Story {
        val preview = from.preview.orEmpty()
        val full = from.full.orEmpty()
        val title = from.title.orEmpty()
        val url = from.url.orEmpty()
        // Matches the enum name without regard to case: "web" gives WEB, while null (valueOf on an
        // empty string) or an unlisted value such as "video" gives UNKNOWN.
        val storyType = runCatching { Story.Type.valueOf(from.type?.uppercase().orEmpty()) }.getOrNull() ?: Story.Type.UNKNOWN
        val buttonText = from.buttonText
        return Story(
            preview = preview,
            full = full,
            title = title,
            url = url,
            type = storyType,
            buttonText = buttonText
        )
    }
}
