/*
 * Converts the domain answers into the request body for the API, with one answer model per answer
 * in the same order. Each answer kind fills only its own fields of the shared answer model. Rating
 * answers recurse, so a nested follow-up answer becomes a nested answer model.
 */
package kz.zalvafen.mfs.survey.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.survey.impl.data.model.SurveyAnswersRequestApiModel
import kz.zalvafen.mfs.survey.impl.domain.model.SurveyAnswer

class SurveyAnswerToRequestApiModelMapper : Mapper<List<SurveyAnswer>, SurveyAnswersRequestApiModel>() {

    override fun map(from: List<SurveyAnswer>): SurveyAnswersRequestApiModel {
        return SurveyAnswersRequestApiModel(
            answers = from.map(::mapAnswer),
        )
    }

    @Suppress("LongMethod")
    private fun mapAnswer(answer: SurveyAnswer): SurveyAnswersRequestApiModel.AnswerApiModel {
        // The when has no else branch, so it covers every SurveyAnswer subtype. Adding a new
        // subtype stops compilation here until that subtype is mapped.
        return when (answer) {
            is SurveyAnswer.Single -> {
                SurveyAnswersRequestApiModel.AnswerApiModel(
                    questionCode = answer.questionCode,
                    selectedOption = answer.selectedOption,
                    comment = answer.comment,
                )
            }

            is SurveyAnswer.Multiple -> {
                SurveyAnswersRequestApiModel.AnswerApiModel(
                    questionCode = answer.questionCode,
                    selectedOptions = answer.selectedOptions,
                    comment = answer.comment,
                )
            }

            is SurveyAnswer.Rating -> {
                // Rating answers send no comment. A follow-up answer, if present, goes through
                // this same function, so the nesting depth of the request follows the domain
                // object.
                SurveyAnswersRequestApiModel.AnswerApiModel(
                    questionCode = answer.questionCode,
                    rating = answer.rating,
                    followUpAnswer = answer.followUpAnswer?.let(::mapAnswer),
                )
            }
        }
    }
}
