/*
 * Request body that Gson writes as JSON under the feedbackId and questionId keys.
 */
package kz.zalvafen.communication.faq.impl.data.model

import com.google.gson.annotations.SerializedName

data class MakeFeedbackApiModelRequest(
	@SerializedName("feedbackId")	val feedbackId: Int?,
	@SerializedName("questionId")val questionId: Int?,
	)
