/*
 * Converts one story payload into a domain Story and delegates the badge to the badge mapper. The
 * single buttons object is spread over three fields: action type, title and action.
 */
package kz.zalvafen.communications.stories.impl.data.mapper

import kz.zalvafen.communications.stories.api.domain.model.Story
import kz.zalvafen.communications.stories.impl.data.model.StoryApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class StoryApiModelMapper(
    private val badgeApiModelMapper: BadgeApiModelMapper,
) : Mapper<StoryApiModel, Story>() {

    override fun map(from: StoryApiModel): Story {
        // Missing strings become empty, but position, offer id and the three button values stay
        // null when absent. A missing priority becomes -1, while an absent category priority
        // becomes 0.
        return Story(
            badge = badgeApiModelMapper.map(from.badge),
            body = from.body.orEmpty(),
            actionType = from.buttons?.actionType,
            caption = from.caption.orEmpty(),
            header = from.header.orEmpty(),
            image = from.image.orEmpty(),
            priority = from.priority ?: -1,
            slug = from.slug.orEmpty(),
            disclaimer = from.disclaimer.orEmpty(),
            categoryName = from.categoryName.orEmpty(),
            position = from.position,
            offerId = from.offerId,
            buttonTitle = from.buttons?.title,
            buttonAction = from.buttons?.action,
        )
    }
}
