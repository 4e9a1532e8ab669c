/*
 * Gson model for product info; the JSON key details fills description, alongside an image link and
 * a title.
 */
package kz.zalvafen.mfs.finance.impl.data.model.insurance

import com.google.gson.annotations.SerializedName

class ProductInfoApiModel(
    @SerializedName("imgLink")
    val imageLink: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("details")
    val description: String?
)
