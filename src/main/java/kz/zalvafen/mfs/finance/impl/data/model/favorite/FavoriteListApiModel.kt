/*
 * Models one page of a favorites list as Gson reads it: a list of item entries plus a pagination
 * block that gives a total count. The list and the block are both nullable, and so is every field
 * of an entry.
 */
package kz.zalvafen.mfs.finance.impl.data.model.favorite

import com.google.gson.annotations.SerializedName

data class FavoriteListApiModel(
    @SerializedName("items")
    val items: List<FavoriteApiModel>?,
    @SerializedName("pagination")
    val pagination: PaginationApiModel?
) {

    data class PaginationApiModel(
        @SerializedName("total")
        val total: Int?
    )

    data class FavoriteApiModel(
        @SerializedName("favoriteId")
        val id: Long?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subTitle")
        val subTitle: String?,
        @SerializedName("imgLink")
        val imgLink: String?,
        @SerializedName("code")
        val code: String?,
        @SerializedName("type")
        val type: String?
    )
}
