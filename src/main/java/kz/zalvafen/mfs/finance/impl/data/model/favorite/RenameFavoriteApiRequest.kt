package kz.zalvafen.mfs.finance.impl.data.model.favorite

import com.google.gson.annotations.SerializedName

/**
 * The new name of a favorite, sent as the body of the rename request.
 */
data class RenameFavoriteApiRequest(
    @SerializedName("title")
    val title: String
)
