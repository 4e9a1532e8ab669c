/*
 * Gson-mapped JSON entry for one contact with icon, contact text, title and description, each
 * possibly null.
 */
package kz.zalvafen.communication.faq.impl.data.model

import com.google.gson.annotations.SerializedName

data class ContactsApiModel(
	@SerializedName("id") val id: Int?,
	@SerializedName("icon") val icon: String?,
	@SerializedName("contact") val contact: String?,
	@SerializedName("title") val title: String?,
	@SerializedName("description") val description: String?
)
