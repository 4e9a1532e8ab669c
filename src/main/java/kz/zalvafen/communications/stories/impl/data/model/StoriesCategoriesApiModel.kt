/*
 * Response body read by Gson that splits story categories into read and unread lists, and either
 * list may be null.
 */
package kz.zalvafen.communications.stories.impl.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StoriesCategoriesApiModel(
    @SerializedName("read") val read: List<StoryCategoryApiModel>?,
    @SerializedName("unread") val unread: List<StoryCategoryApiModel>?,
)
