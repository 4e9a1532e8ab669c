/*
 * Implements SurveyRepository by calling the network data source and converting between API and
 * domain models through three injected mappers. Each call unwraps the response's data field before
 * mapping. No state or cache is kept between calls.
 */
package kz.zalvafen.mfs.survey.impl.data.repository

import kz.zalvafen.mfs.survey.impl.data.mapper.SurveyAnswerToRequestApiModelMapper
import kz.zalvafen.mfs.survey.impl.data.mapper.SurveyApiResponseMapper
import kz.zalvafen.mfs.survey.impl.data.mapper.SurveyResponseApiModelMapper
import kz.zalvafen.mfs.survey.impl.data.source.remote.SurveyNetworkDataSource
import kz.zalvafen.mfs.survey.impl.domain.model.Survey
import kz.zalvafen.mfs.survey.impl.domain.model.SurveyAnswer
import kz.zalvafen.mfs.survey.impl.domain.repository.SurveyRepository
import kz.zalvafen.result.api.domain.model.Screen

internal class DefaultSurveyRepository(
    private val dataSource: SurveyNetworkDataSource,
    private val surveyApiResponseMapper: SurveyApiResponseMapper,
    private val surveyResponseApiModelMapper: SurveyResponseApiModelMapper,
    private val surveyAnswerToRequestApiModelMapper: SurveyAnswerToRequestApiModelMapper,
) : SurveyRepository {
    /**
     * Exceptions thrown by the data source or the mapper are not caught here, so they reach the
     * caller.
     */
    override suspend fun getTemplate(code: String): Survey =
        surveyApiResponseMapper.map(dataSource.getTemplate(code).data)

    override suspend fun sendAnswers(
        code: String,
        answers: List<SurveyAnswer>,
    ): Screen {
        // The domain answers are turned into the request body first, because the data source only
        // accepts the API model.
        val requestApiModel = surveyAnswerToRequestApiModelMapper.map(answers)
        // The reply's data is mapped into a Screen from the result module.
        return surveyResponseApiModelMapper.map(dataSource.sendAnswers(code, requestApiModel).data)
    }
}
