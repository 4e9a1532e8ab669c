/*
 * One icon-and-title entry in an offer's blocks list; either field may be null.
 */
package kz.zalvafen.notifications.pushes.data.model.messages.offer

import com.google.gson.annotations.SerializedName

data class MessageOfferBlockApiModel(
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("title")
    val title: String?
)
