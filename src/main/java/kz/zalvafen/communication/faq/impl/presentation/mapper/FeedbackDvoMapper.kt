/*
 * Turns FeedbackItem entries into FeedbackDvo rows by copying id and title and leaving isSelected
 * at its default of false, so every mapped option starts unselected.
 */
package kz.zalvafen.communication.faq.impl.presentation.mapper

import kz.zalvafen.communication.faq.api.presentation.model.FeedbackItem
import kz.zalvafen.communication.faq.impl.presentation.model.FeedbackDvo
import kz.zalvafen.core.domain.formatter.Mapper

class FeedbackDvoMapper : Mapper<List<FeedbackItem>, List<FeedbackDvo>>() {
    override fun map(from: List<FeedbackItem>): List<FeedbackDvo> {
        return from.map {
            FeedbackDvo(
                id = it.id,
                title = it.title
            )
        }
    }
}
