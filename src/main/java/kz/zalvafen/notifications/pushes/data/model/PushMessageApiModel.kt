/*
 * Holds a code, message, PageApiModel page, and a category name, icon link and unread count.
 */
package kz.zalvafen.notifications.pushes.data.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName keys equal the property names, so renaming a property keeps its JSON key.
 */
data class PushMessageApiModel(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("page")
    val page: PageApiModel?,
    @SerializedName("categoryName")
    val categoryName: String?,
    @SerializedName("categoryIconLink")
    val categoryIconLink: String?,
    @SerializedName("unreadCount")
    val unreadCount: Int?
)
