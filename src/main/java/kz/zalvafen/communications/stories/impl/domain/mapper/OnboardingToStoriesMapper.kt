/*
 * Converts each onboarding splash into a Story, one for one and in the same order. Button-derived
 * values stay null when a splash has no button, a null category name becomes String.empty, and the
 * other slots get fixed constants.
 */
package kz.zalvafen.communications.stories.impl.domain.mapper

import kz.zalvafen.communications.engagement.api.domain.model.OnboardingSplash
import kz.zalvafen.communications.stories.api.domain.model.Story
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.empty

class OnboardingToStoriesMapper : Mapper<List<OnboardingSplash>, List<Story>>() {

    override fun map(from: List<OnboardingSplash>): List<Story> = from.map {
        Story(
            null,
            it.body,
            it.button?.actionType,
            String.empty,
            it.header,
            it.image,
            0,
            it.slug,
            null,
            it.category.name ?: String.empty,
            true,
            it.offerId,
            it.button?.title,
            it.button?.action
        )
    }
}
