/*
 * Request body that marks one category read, serialized by Gson as a single categorySlug field.
 */
package kz.zalvafen.communications.stories.impl.data.model

import com.google.gson.annotations.SerializedName

data class StoryCategoryReadApiModel(
    @SerializedName("categorySlug") val categorySlug: String,
)
