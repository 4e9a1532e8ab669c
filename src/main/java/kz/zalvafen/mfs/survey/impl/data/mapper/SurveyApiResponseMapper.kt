/*
 * Turns the survey fetch response into a domain Survey. It returns either a completed survey with
 * its result screen or a list of questions to answer. The injected mappers handle question and
 * result-screen conversion.
 */
package kz.zalvafen.mfs.survey.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.survey.impl.data.model.SurveyApiResponse
import kz.zalvafen.mfs.survey.impl.domain.model.Survey
import kz.zalvafen.mfs.survey.impl.domain.model.SurveyType

class SurveyApiResponseMapper(
    private val surveyQuestionApiModelMapper: SurveyQuestionApiModelMapper,
    private val surveyResultScreenApiModelMapper: SurveyResultScreenApiModelMapper,
) : Mapper<SurveyApiResponse, Survey>() {
    override fun map(from: SurveyApiResponse?): Survey {
        val code = from?.surveyCode.orEmpty()
        val type = SurveyType.getTypeOrDefault(from?.type)
        // Only an explicit true marks the survey completed. A null response or a null flag falls
        // through to the questions branch, which then gives an empty code, title and question
        // list. Questions that the question mapper rejects are dropped.
        return if (from?.isCompleted == true) {
            Survey.Completed(
                surveyCode = code,
                type = type,
                screen = surveyResultScreenApiModelMapper.map(from.resultScreen),
            )
        } else {
            Survey.Questions(
                surveyCode = code,
                type = type,
                topBarTitle = from?.topBarTitle.orEmpty(),
                questions = from?.questions?.mapNotNull(surveyQuestionApiModelMapper::map).orEmpty(),
            )
        }
    }
}
