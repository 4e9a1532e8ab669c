/*
 * Gson model of a FAQ question list, where every field is nullable, so absent JSON keys become
 * null.
 */
package kz.talrevia.tumar.impl.data.model.faq

import com.google.gson.annotations.SerializedName

data class TumarFaqQuestionsApiModel(
    @SerializedName("questions")
    val questions: List<TumarFaqApiResponse>?,
) {
    data class TumarFaqApiResponse(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("title")
        val question: String?,
        @SerializedName("answer")
        val answer: String?,
    )
}
