/*
 * Converts a wrapped game response into the domain QuizGame holding one question and its answers.
 * map hands the nested nullable models to two private helpers in turn, and every absent value
 * becomes a default: empty strings, 0, false or an empty list.
 */
package kz.zalvafen.gamification.quiz.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamification.quiz.impl.data.model.QuizGameAnswerApiModel
import kz.zalvafen.gamification.quiz.impl.data.model.QuizGameApiModel
import kz.zalvafen.gamification.quiz.impl.data.model.QuizGameQuestionApiModel
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizGame
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizGameAnswer
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizGameQuestion

internal class QuizGameApiModelMapper : Mapper<DataApiModel<QuizGameApiModel>, QuizGame>() {
    override fun map(from: DataApiModel<QuizGameApiModel>): QuizGame {
        return QuizGame(
            gameId = from.data?.gameId.orEmpty(),
            question = mapQuizGameQuestion(from.data?.question)
        )
    }

    /**
     * A null question still produces a QuizGameQuestion with id "", number 0, isLastQuestion false
     * and no answers, so a question is always present in the result.
     */
    private fun mapQuizGameQuestion(from: QuizGameQuestionApiModel?): QuizGameQuestion {
        return QuizGameQuestion(
            id = from?.id.orEmpty(),
            number = from?.number ?: 0,
            description = from?.description.orEmpty(),
            isLastQuestion = from?.isLastQuestion ?: false,
            answers = mapQuizGameAnswer(from?.answers)
        )
    }

    private fun mapQuizGameAnswer(from: List<QuizGameAnswerApiModel?>?): List<QuizGameAnswer> {
        // Null entries are kept as answers with empty id and text rather than dropped, unlike the
        // button mapping in the other mappers; for example [null, {id: a}] gives two answers, the
        // first blank and the second with id a and text "".
        return from?.map {
            QuizGameAnswer(
                id = it?.id.orEmpty(),
                text = it?.text.orEmpty()
            )
        } ?: emptyList()
    }
}
