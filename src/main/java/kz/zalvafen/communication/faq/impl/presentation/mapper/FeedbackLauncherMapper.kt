/*
 * Converts domain Feedback options into the FeedbackItem model by copying only id and title,
 * keeping order and size; FeedbackDvoMapper can then turn these items into selectable rows.
 */
package kz.zalvafen.communication.faq.impl.presentation.mapper

import kz.zalvafen.communication.faq.api.presentation.model.FeedbackItem
import kz.zalvafen.communication.faq.impl.domain.model.Feedback
import kz.zalvafen.core.domain.formatter.Mapper

class FeedbackLauncherMapper : Mapper<List<Feedback>, List<FeedbackItem>>() {
    override fun map(from: List<Feedback>): List<FeedbackItem> {
        return from.map {
            FeedbackItem(
                id = it.id,
                title = it.title
            )
        }
    }
}
