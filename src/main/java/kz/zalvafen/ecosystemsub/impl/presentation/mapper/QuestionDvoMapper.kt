/*
 * Turns each section question and its answer into a display question, keeping the list order.
 * EcosystemSubDvoMapper uses it for every section, and SectionDvoMapper uses it only for faq
 * sections.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.ecosystemsub.impl.domain.model.Subscription
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo

internal class QuestionDvoMapper :
    Mapper<ImmutableList<Subscription.Section.Question>, ImmutableList<SubscriptionDvo.Section.Question>>() {

    override fun map(
        from: ImmutableList<Subscription.Section.Question>
    ): ImmutableList<SubscriptionDvo.Section.Question> {
        // The map call gives a plain list, so immutableListOf brings it to the declared
        // ImmutableList return type.
        return immutableListOf(
            from.map { question ->
                SubscriptionDvo.Section.Question(
                    question = question.question,
                    answer = question.answer
                )
            }
        )
    }
}
