/*
 * Converts a wrapped extra-attempt response into the domain QuizExtraAttempt, replacing each
 * absent text field with an empty string and an absent button list with an empty list. Buttons
 * pass through the shared ButtonApiModelMapper, and any it maps to null are left out, so the
 * result never holds null values.
 */
package kz.zalvafen.gamification.quiz.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamification.quiz.impl.data.model.QuizExtraAttemptApiModel
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizExtraAttempt

internal class QuizExtraAttemptApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper
) : Mapper<DataApiModel<QuizExtraAttemptApiModel>, QuizExtraAttempt>() {
    override fun map(from: DataApiModel<QuizExtraAttemptApiModel>): QuizExtraAttempt {
        return QuizExtraAttempt(
            title = from.data?.title.orEmpty(),
            subtitle = from.data?.subtitle.orEmpty(),
            description = from.data?.description.orEmpty(),
            buyInfo = from.data?.buyInfo.orEmpty(),
            buttons = from.data?.buttons?.mapNotNull {
                buttonApiModelMapper.map(it)
            } ?: emptyList()
        )
    }

}
