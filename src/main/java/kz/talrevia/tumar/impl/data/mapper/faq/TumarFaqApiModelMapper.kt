/*
 * Turns the FAQ response into a list of domain Faq items.
 */
package kz.talrevia.tumar.impl.data.mapper.faq

import kz.talrevia.tumar.impl.data.model.faq.TumarFaqQuestionsApiModel
import kz.talrevia.tumar.impl.domain.model.Faq
import kz.zalvafen.core.domain.formatter.Mapper

class TumarFaqApiModelMapper : Mapper<TumarFaqQuestionsApiModel, List<Faq>>() {
    override fun map(from: TumarFaqQuestionsApiModel): List<Faq> {
        // Null entries are dropped and a null list yields an empty list; a missing id becomes 0
        // and missing text an empty string.
        return from.questions?.mapNotNull { tumarFaqApiModel ->
            tumarFaqApiModel?.let {
                Faq(
                    id = it.id ?: 0,
                    question = it.question.orEmpty(),
                    answer = it.answer.orEmpty()
                )

            }
        }.orEmpty()
    }
}
