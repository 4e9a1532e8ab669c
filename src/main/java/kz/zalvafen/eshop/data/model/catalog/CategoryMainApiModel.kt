/*
 * Gson shape of one category, with an id, a web-visibility flag and a localized name, each
 * defaulting to null.
 */
package kz.zalvafen.eshop.data.model.catalog

import com.google.gson.annotations.SerializedName
import kz.zalvafen.libraries.common.data.model.TextApiModel

data class CategoryMainApiModel(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("isShownForWeb")
    val isShownForWeb: Boolean? = null,
    @SerializedName("name")
    val name: TextApiModel? = null,

)
