/*
 * Gson-mapped JSON feedback option holding only an id and a title.
 */
package kz.zalvafen.communication.faq.impl.data.model

import com.google.gson.annotations.SerializedName

data class FeedbackApiModel(
	@SerializedName("id") val id: Int?,
	@SerializedName("title") val title: String?
)
