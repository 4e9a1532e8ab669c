/*
 * Gson-parsed category list response with its total unread count; either field may arrive null.
 */
package kz.zalvafen.notifications.pushes.data.model.categories

import com.google.gson.annotations.SerializedName

data class CategoriesApiModel(
    @SerializedName("categories")
    val categories: List<CategoryApiModel>?,
    @SerializedName("totalUnreadCount")
    val totalUnreadCount: Int?
)
