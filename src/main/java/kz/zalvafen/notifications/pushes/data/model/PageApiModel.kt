package kz.zalvafen.notifications.pushes.data.model

import com.google.gson.annotations.SerializedName

/**
 * One page of a category's push messages: the unread messages and the read ones in separate
 * lists, with the paging fields of the server's page.
 */
data class PageApiModel(
    @SerializedName("totalPages")
    val totalPages: Int? = null,
    @SerializedName("totalElements")
    val totalElements: Int? = null,
    @SerializedName("size")
    val size: Int? = null,
    @SerializedName("unreadMessages")
    val unreadMessages: List<ContentApiModel>? = null,
    @SerializedName("readMessages")
    val readMessages: List<ContentApiModel>? = null,
    @SerializedName("number")
    val number: Int? = null,
    @SerializedName("first")
    val first: Boolean? = null,
    @SerializedName("last")
    val last: Boolean? = null,
    @SerializedName("numberOfElements")
    val numberOfElements: Int? = null,
    @SerializedName("pageable")
    val pageable: PageableApiModel? = null,
    @SerializedName("empty")
    val empty: Boolean? = null,
)
