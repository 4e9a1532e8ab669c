/*
 * Contract for loading a survey template by its code and for submitting answers for that code,
 * which returns a result Screen.
 */
package kz.zalvafen.mfs.survey.impl.domain.repository

import kz.zalvafen.mfs.survey.impl.domain.model.Survey
import kz.zalvafen.mfs.survey.impl.domain.model.SurveyAnswer
import kz.zalvafen.result.api.domain.model.Screen

interface SurveyRepository {

    suspend fun getTemplate(code: String): Survey

    suspend fun sendAnswers(code: String, answers: List<SurveyAnswer>): Screen
}
