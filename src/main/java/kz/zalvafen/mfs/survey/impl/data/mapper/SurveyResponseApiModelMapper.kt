/*
 * Maps the survey response to a result Screen through the shared result-screen mapper. A null
 * response still yields a Screen, with an empty title.
 */
package kz.zalvafen.mfs.survey.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.survey.impl.data.model.SurveyResponseApiModel
import kz.zalvafen.result.api.domain.model.Screen

class SurveyResponseApiModelMapper(
    private val surveyResultScreenApiModelMapper: SurveyResultScreenApiModelMapper,
) : Mapper<SurveyResponseApiModel, Screen>() {
    override fun map(from: SurveyResponseApiModel?): Screen {
        return surveyResultScreenApiModelMapper.map(from?.resultScreen)
    }
}
