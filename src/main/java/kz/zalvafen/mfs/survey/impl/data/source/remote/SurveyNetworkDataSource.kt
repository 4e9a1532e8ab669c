/*
 * Declares two Retrofit HTTP calls for one survey, identified by its code in the URL path: one
 * fetches the survey template and one posts the user's answers. Both are suspend functions whose
 * parsed bodies come wrapped in DataApiModel.
 */
package kz.zalvafen.mfs.survey.impl.data.source.remote

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.mfs.survey.impl.data.model.SurveyAnswersRequestApiModel
import kz.zalvafen.mfs.survey.impl.data.model.SurveyApiResponse
import kz.zalvafen.mfs.survey.impl.data.model.SurveyResponseApiModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SurveyNetworkDataSource {

    @GET("mfs/contents/v1/surveys/{code}/templates")
    suspend fun getTemplate(
        @Path("code") code: String
    ): DataApiModel<SurveyApiResponse>

    /**
     * The request object becomes the HTTP body through the converter of the Retrofit instance that
     * creates this interface.
     */
    @POST("mfs/contents/v1/surveys/{code}/responses")
    suspend fun sendAnswers(
        @Path("code") code: String,
        @Body request: SurveyAnswersRequestApiModel
    ): DataApiModel<SurveyResponseApiModel>
}
