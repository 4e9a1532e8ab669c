/*
 * Gson-mapped JSON question paired with its answer text; any field may be null.
 */
package kz.zalvafen.communication.faq.impl.data.model

import com.google.gson.annotations.SerializedName

data class QuestionApiModel(
	@SerializedName("id") val id: Int?,
	@SerializedName("title") val title: String?,
	@SerializedName("answer") val answer: String?
)
