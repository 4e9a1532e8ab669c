/*
 * Request body that pairs a favorite's id with an integer priority; neither field can be null.
 */
package kz.zalvafen.mfs.finance.impl.data.model.favorite

import com.google.gson.annotations.SerializedName

data class ReorderFavoriteApiRequest(
    @SerializedName("favoriteId")
    val favoriteId: Long,
    @SerializedName("priority")
    val priority: Int
)
