/*
 * Gson shape of the event rule: a nullable title and text.
 */
package kz.zalvafen.loyalty.events.impl.data.model

import com.google.gson.annotations.SerializedName

data class EventFaqInfoApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("text")
    val text: String?,
)
