/*
 * Gson request body for submitting survey answers: a list of answers, each tied to its question by
 * a question code.
 */
package kz.zalvafen.mfs.survey.impl.data.model

import com.google.gson.annotations.SerializedName

data class SurveyAnswersRequestApiModel(
    @SerializedName("answers")
    val answers: List<AnswerApiModel>,
) {
    /**
     * Only questionCode is required and the other fields default to null; followUpAnswer holds
     * another answer of this same type, so answers can nest to any depth.
     */
    data class AnswerApiModel(
        @SerializedName("questionCode")
        val questionCode: String,
        @SerializedName("selectedOption")
        val selectedOption: String? = null,
        @SerializedName("selectedOptions")
        val selectedOptions: List<String>? = null,
        @SerializedName("rating")
        val rating: Int? = null,
        @SerializedName("comment")
        val comment: String? = null,
        @SerializedName("followUpAnswer")
        val followUpAnswer: AnswerApiModel? = null,
    )
}
