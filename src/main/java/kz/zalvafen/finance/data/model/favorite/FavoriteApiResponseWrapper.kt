/*
 * Gson model of a paged favorites reply: data holds the items and a pagination object with the
 * total count.
 */
package kz.zalvafen.finance.data.model.favorite

import com.google.gson.annotations.SerializedName

data class FavoriteApiResponseWrapper(
    val data: FavoriteApiResponseDataWrapper
) {
    data class FavoriteApiResponseDataWrapper(
        val items: List<FavoriteApiResponse>,
        val pagination: PaginationApiResponse
    ) {
        /**
         * JSON keys imgLink and favoriteId map to imageLink and id; the other properties use their
         * own names as keys.
         */
        data class FavoriteApiResponse(
            val title: String,
            val subTitle: String,
            @SerializedName("imgLink")
            val imageLink: String,
            val code: String,
            val type: String,
            @SerializedName("favoriteId")
            val id: String
        )
    }

    data class PaginationApiResponse(
        val total: Int
    )
}
