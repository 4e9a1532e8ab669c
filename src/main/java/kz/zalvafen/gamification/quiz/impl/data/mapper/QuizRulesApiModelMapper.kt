/*
 * Turns a rules API response into QuizRules. The title defaults to empty, and each non-null rule
 * becomes a Rule with empty strings for a missing icon URL or text. Null rules are skipped, and a
 * missing list becomes empty.
 */
package kz.zalvafen.gamification.quiz.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamification.quiz.impl.data.model.QuizRulesApiModel
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizRules

internal class QuizRulesApiModelMapper : Mapper<DataApiModel<QuizRulesApiModel>, QuizRules>() {

    override fun map(from: DataApiModel<QuizRulesApiModel>): QuizRules =
        QuizRules(
            title = from.data?.title.orEmpty(),
            rules = from.data?.rules?.mapNotNull { rule ->
                rule?.let {
                    QuizRules.Rule(
                        iconUrl = it.iconUrl.orEmpty(),
                        text = it.text.orEmpty(),
                    )
                }
            }.orEmpty(),
        )
}
