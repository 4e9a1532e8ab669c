/*
 * Gson-mapped JSON entry for one category; every field is nullable, and Gson leaves absent keys
 * null.
 */
package kz.zalvafen.communication.faq.impl.data.model

import com.google.gson.annotations.SerializedName

data class CategoryApiModel(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
	@SerializedName("icon") val icon: String?,
    @SerializedName("actionType") val actionType: String?,
    @SerializedName("slug") val slug: String?
)
