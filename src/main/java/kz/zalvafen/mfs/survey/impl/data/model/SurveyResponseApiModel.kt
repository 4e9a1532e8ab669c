/*
 * Gson model of the reply to submitted answers: a nullable status and a result screen that reuses
 * SurveyApiResponse's model.
 */
package kz.zalvafen.mfs.survey.impl.data.model

import com.google.gson.annotations.SerializedName

data class SurveyResponseApiModel(
    @SerializedName("status")
    val status: String?,
    @SerializedName("resultScreen")
    val resultScreen: SurveyApiResponse.ResultScreenApiModel?,
)
