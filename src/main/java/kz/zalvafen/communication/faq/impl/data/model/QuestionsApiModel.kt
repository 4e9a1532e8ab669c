/*
 * Gson-mapped JSON grouping questions and feedback options under a category title.
 */
package kz.zalvafen.communication.faq.impl.data.model

import com.google.gson.annotations.SerializedName

data class QuestionsApiModel(
	@SerializedName("questions") val questions: List<QuestionApiModel>?,
	@SerializedName("feedbacks") val feedback: List<FeedbackApiModel>?,
	@SerializedName("categoryTitle") val title: String?
)
