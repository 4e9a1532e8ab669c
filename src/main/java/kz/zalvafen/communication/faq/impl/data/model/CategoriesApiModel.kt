/*
 * Gson-mapped JSON with nullable category and contact lists and a banner string.
 */
package kz.zalvafen.communication.faq.impl.data.model

import com.google.gson.annotations.SerializedName

data class CategoriesApiModel(
	@SerializedName("categories") val categories: List<CategoryApiModel>?,
	@SerializedName("contacts") val contacts: List<ContactsApiModel>?,
	@SerializedName("mainBanner") val bannerImg: String?

)
