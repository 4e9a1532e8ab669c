/*
 * Gson maps one entry of the category list; every property is nullable, so missing JSON keys
 * become null.
 */
package kz.zalvafen.notifications.pushes.data.model.categories

import com.google.gson.annotations.SerializedName

/**
 * Timestamps such as createdAt stay raw strings; no date parsing happens in this model.
 */
data class CategoryApiModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("categoryInfoId")
    val categoryInfoId: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("iconLink")
    val iconLink: String?,
    @SerializedName("onMute")
    val onMute: Boolean?,
    @SerializedName("unreadCount")
    val unreadCount: Int?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("createdAt")
    val createdAt: String?,
    @SerializedName("senderName")
    val senderName: String?,
    @SerializedName("slug")
    val slug: String?,
)
