/*
 * Gson model that pairs a nullable long id with a nullable flag.
 */
package kz.zalvafen.mfs.finance.impl.data.model.favorite

import com.google.gson.annotations.SerializedName

class FavoriteInfoApiModel(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("exist")
    val exist: Boolean?
)
