/*
 * Converts a wrapped finish-game response into the domain QuizFinishGame, flattening the nullable
 * data envelope with empty-string and empty-list defaults. Buttons go through the shared
 * ButtonApiModelMapper, and those it maps to null are dropped.
 */
package kz.zalvafen.gamification.quiz.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamification.quiz.impl.data.model.QuizFinishGameApiModel
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizFinishGame

internal class QuizFinishGameApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper
) : Mapper<DataApiModel<QuizFinishGameApiModel>, QuizFinishGame>() {
    override fun map(from: DataApiModel<QuizFinishGameApiModel>): QuizFinishGame {
        return QuizFinishGame(
            gameId = from.data?.gameId.orEmpty(),
            imageUrl = from.data?.imageUrl.orEmpty(),
            result = QuizFinishGame.Result(
                text = from.data?.result?.text.orEmpty(),
                correctAnswers = from.data?.result?.correctAnswers ?: 0
            ),
            subTitle = from.data?.subTitle.orEmpty(),
            label = from.data?.label.orEmpty(),
            description = from.data?.description.orEmpty(),
            buttons = from.data?.buttons?.mapNotNull {
                buttonApiModelMapper.map(it)
            } ?: emptyList()
        )
    }
}
