/*
 * Converts a nullable API response into non-null domain questions, feedback options and a title.
 * Missing lists become empty, null entries are dropped, and null fields fall back to 0 or an empty
 * string.
 */
package kz.zalvafen.communication.faq.impl.data.mapper

import kz.zalvafen.communication.faq.impl.data.model.QuestionsApiModel
import kz.zalvafen.communication.faq.impl.domain.model.Feedback
import kz.zalvafen.communication.faq.impl.domain.model.Question
import kz.zalvafen.communication.faq.impl.domain.model.Questions
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class QuestionsApiMapper : Mapper<DataApiModel<QuestionsApiModel>, Questions>() {

    /**
     * Both lists are rebuilt in the same way: map each entry, then drop nulls. A response of three
     * questions where one is null therefore produces two Question objects.
     */
    override fun map(from: DataApiModel<QuestionsApiModel>): Questions = Questions(
        questions = from.data?.questions?.map { apiModel ->
            apiModel?.let {
                Question(
                    id = it.id ?: 0,
                    title = it.title.orEmpty(),
                    answer = it.answer.orEmpty()
                )
            }
        }.orEmpty().filterNotNull(),
        feedback = from.data?.feedback?.map { apiModel ->
            apiModel?.let {
                // Any feedback entry without an id gets 0, so several options can share that id.
                Feedback(
                    id = it.id ?: 0,
                    title = it.title.orEmpty()
                )
            }
        }.orEmpty().filterNotNull(),
        title = from.data?.title.orEmpty()
    )
}
